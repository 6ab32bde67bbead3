/*
 * Starts the menu from its launcher entry and drives it with touches through Play, checking its
 * layout, that Play starts the game, that the high-score dialog lists the saved table, and that
 * Exit and Back bring up the exit board. Touch positions are camera coordinates of the 800 by 480
 * view.
 */
package com.eric.knightrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/** The menu, started from the launcher, shows its title and three buttons over its background. */
	@Test
	public void startShowsTitleAndThreeButtons() throws Exception {
		MenuActivity menu = Play.launchMenu().get();
		// A second of engine time lets the scene be built and laid out before its sprites are
		// read.
		Play.run(1);
		Scene scene = menu.getEngine().getScene();
		// The positions and sizes are printed for a reader of the test output; only a few of them
		// are asserted below.
		StringBuilder shown = new StringBuilder("The menu holds:");
		for (String name : new String[] {"gamename", "playbutton", "scorebutton", "exitbutton"}) {
			Sprite sprite = (Sprite) Play.read(menu, name);
			shown.append(String.format("%n  %s at (%.0f, %.0f), %.0f x %.0f", name, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight()));
		}
		System.out.println(shown);
		assertNotNull(scene.getBackground());
		assertEquals(277, ((Sprite) Play.read(menu, "playbutton")).getX(), 0);
		assertEquals(246, ((Sprite) Play.read(menu, "exitbutton")).getWidth(), 0);
		// The board waits at y 480, just below the 480-high view.
		assertEquals(480, ((ADBoard10) Play.read(menu, "mADboard")).getY(), 0);
	}

	/** Releasing Play opens the game. */
	@Test
	public void playOpensTheGame() throws Exception {
		MenuActivity menu = Play.launchMenu().get();
		Play.touch(menu, 400, 245, MotionEvent.ACTION_DOWN);
		// A press alone starts nothing; only the release starts the game.
		assertNull(shadowOf(menu).getNextStartedActivity());
		Play.touch(menu, 400, 245, MotionEvent.ACTION_UP);
		assertEquals(gametest.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	/** Highscore lists ten numbered rows of the saved table, best first. */
	@Test
	public void highscoreListsTheSavedTable() throws Exception {
		Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		table.addScore("Bob", 300);
		// Ann's 500 beats Bob's 300, so Ann is listed first though added second.
		table.addScore("Ann", 500);
		MenuActivity menu = Play.launchMenu().get();
		Play.tap(menu, 400, 330);
		ShadowAlertDialog dialog = shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("HIGHSCORE", dialog.getTitle().toString());
		String[] rows = dialog.getMessage().toString().split("\n");
		assertEquals(10, rows.length);
		assertEquals("1  .  Ann  (500 points)", rows[0]);
		assertEquals("2  .  Bob  (300 points)", rows[1]);
		// Row ten has no padding before its dot, unlike the single-digit rows, and an empty row
		// shows "-" with 0 points.
		assertEquals("10.  -  (0 points)", rows[9]);
	}

	/** Exit, or Back, brings the board up along the bottom; a release on it leaves the menu. */
	@Test
	public void exitAndBackShowTheBoardThatLeaves() throws Exception {
		MenuActivity menu = Play.launchMenu().get();
		ADBoard10 board = (ADBoard10) Play.read(menu, "mADboard");
		Play.tap(menu, 400, 415);
		Play.run(1);
		// show() moves the board to the camera height minus its own height: 480 − 128 = 352.
		assertEquals(352, board.getY(), 0);
		assertFalse(menu.isFinishing());
		// A release at (100, 420) falls on the board, which now spans y 352 to 480.
		Play.tap(menu, 100, 420);
		assertTrue(menu.isFinishing());

		MenuActivity again = Play.launchMenu().get();
		again.onBackPressed();
		Play.run(1);
		assertEquals(352, ((ADBoard10) Play.read(again, "mADboard")).getY(), 0);
		// Back only brings up the board; the menu stays open until the board is touched.
		assertFalse(again.isFinishing());
	}
}
