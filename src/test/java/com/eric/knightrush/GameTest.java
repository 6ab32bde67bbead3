/*
 * Drives whole games as a player would, through Play: each test launches the game from the menu,
 * runs the engine's clock, taps the on-screen buttons and reads the game's private fields by
 * reflection to check what it shows. Robolectric gives each test a fresh application, so the saved
 * preferences and high-score table start empty unless a test fills them. Times are upper bounds:
 * most waits poll in steps of 0.05 seconds until a condition holds.
 */
package com.eric.knightrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.badlogic.gdx.physics.box2d.Body;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Read by reflection, since the game keeps its hearts count in a private field.
	 */
	private static int life(gametest game) {
		return (Integer) Play.read(game, "life");
	}

	private static int tile(gametest game, String name) {
		return ((AnimatedSprite) Play.read(game, name)).getCurrentTileIndex();
	}

	private static Shape shape(gametest game, String name) {
		return (Shape) Play.read(game, name);
	}

	@SuppressWarnings("unchecked")
	private static List<EnemySprite> enemies(gametest game) {
		return (List<EnemySprite>) Play.read(game, "BoxObjects");
	}

	private static Music music(gametest game) {
		return (Music) Play.read(game, "backgroundMusic");
	}

	/**
	 * The tests compare this with 380, where a player standing on the ground ends, within one
	 * pixel.
	 */
	private static float playerBottom(gametest game) {
		return shape(game, "mPlayer").getY() + shape(game, "mPlayer").getHeight();
	}

	/** The scene and HUD are built, the player lands on the ground and runs, the music plays, the banner hides. */
	@Test
	public void startBuildsTheGameAndThePlayerLands() throws Exception {
		gametest game = Play.launchGame().get();
		assertEquals("0", ((ChangeableText) Play.read(game, "scoretext")).getText());
		// The product of three non-negative tile indexes is 1 only when each is 1, so this checks
		// that all three hearts show the lit tile; a lost heart shows tile 0.
		assertEquals(1, tile(game, "mlifeonoff1") * tile(game, "mlifeonoff2") * tile(game, "mlifeonoff3"));
		assertEquals(0, tile(game, "men"));
		assertEquals(0, tile(game, "mMenuSound"));
		assertTrue(music(game).isPlaying());
		assertSame(game.getWindow().getDecorView(), game.adView.getRootView());
		assertEquals(View.INVISIBLE, game.adView.getVisibility());

		// Checked twice a second apart, so the player must have come to rest at 380 and not merely
		// be passing it.
		Play.run(1);
		assertEquals(380, playerBottom(game), 1);
		Play.run(1);
		assertEquals(380, playerBottom(game), 1);
		assertTrue(((AnimatedSprite) Play.read(game, "mPlayer")).isAnimationRunning());
	}

	/** 50 points each second show in the HUD. */
	@Test
	public void scoreCountsFiftyEachSecond() throws Exception {
		gametest game = Play.launchGame().get();
		Play.run(3.1);
		// Three ticks have passed by 3.1 seconds: 3 × 50 = 150. The HUD pads a non-zero score with
		// a leading space, while the start shows a bare "0".
		assertEquals(" 150", ((ChangeableText) Play.read(game, "scoretext")).getText());
	}

	/** Past 3000, 6000 and 10000 points the game speeds up, and the banner shows once. */
	@Test
	public void gameSpeedsUpPastEachTier() throws Exception {
		gametest game = Play.launchGame().get();
		Shape banner = shape(game, "mImgSpeedup");
		// The careful player keeps the run alive long enough; each tier is checked 0.1 seconds
		// after the score crosses it so that the game has had a tick to react.
		assertTrue(Play.playUntil(game, 70, () -> (Integer) Play.read(game, "mScore") > 3000));
		Play.run(0.1);
		assertEquals(2.5f, game.speedup, 0);
		assertEquals(200, banner.getX(), 0);
		assertTrue(Play.playUntil(game, 70, () -> (Integer) Play.read(game, "mScore") > 6000));
		Play.run(0.1);
		assertEquals(2.2f, game.speedup, 0);
		assertEquals(1.38f, (Float) Play.read(game, "mFirstLauncherInterval"), 0);
		assertTrue(Play.playUntil(game, 90, () -> (Integer) Play.read(game, "mScore") > 10000));
		Play.run(0.1);
		assertEquals(1.27f, (Float) Play.read(game, "mFirstLauncherInterval"), 0);
		// After the last tier the banner is expected at y -200, above the view.
		assertEquals(-200, banner.getY(), 0);
	}

	/** Bombs, enemies and pick-ups come in from the right; one gone off the left edge goes back to its pool and comes out again, a taken pick-up ready to be taken again. */
	@Test
	public void spawnsComeFromTheRightAndAreReused() throws Exception {
		gametest game = Play.launchGame().get();
		// seen holds each spawn in the order it was first found right of x 600, reused those found
		// there again, and taken the pick-ups that were ever picked up.
		List<Object> seen = new ArrayList<>();
		List<Object> reused = new ArrayList<>();
		List<Object> taken = new ArrayList<>();
		assertTrue(Play.playUntil(game, 90, () -> {
			List<Shape> now = new ArrayList<>(game.mBombs);
			now.addAll(enemies(game));
			now.addAll(game.mToolones);
			now.addAll(game.mTooltwos);
			for (Shape spawn : now) {
				if (spawn instanceof ToolSprite && ((ToolSprite) spawn).isTaken && !taken.contains(spawn)) {
					taken.add(spawn);
					// A pick-up that is taken must come round again after this to count as reused.
					reused.remove(spawn);
				}
				if (spawn.getX() > 600 && !seen.contains(spawn)) {
					seen.add(spawn);
				} else if (spawn.getX() > 600 && seen.indexOf(spawn) < seen.size() - 1 && !reused.contains(spawn)) {
					assertTrue(spawn.isVisible());
					assertFalse(spawn instanceof EnemySprite ? ((EnemySprite) spawn).isTaken
							: spawn instanceof ToolSprite ? ((ToolSprite) spawn).isTaken : ((BombSprite) spawn).isBombed);
					reused.add(spawn);
				}
			}
			// The search ends when at least one bomb, one enemy and one previously taken pick-up
			// have each come back.
			return reused.stream().anyMatch(BombSprite.class::isInstance) && reused.stream().anyMatch(EnemySprite.class::isInstance)
					&& reused.stream().anyMatch(taken::contains);
		}));
	}

	/** The first bomb or enemy brings a hint sign over the button that beats it. */
	@Test
	public void firstSpawnBringsAHint() throws Exception {
		gametest game = Play.launchGame().get();
		Shape sign = shape(game, "sign");
		assertTrue(Play.runUntil(5, () -> !game.mBombs.isEmpty() || !enemies(game).isEmpty()));
		Play.run(1);
		// With no bomb yet, the first spawn was an enemy, beaten by the dash button; otherwise a
		// bomb, beaten by jump.
		Shape button = shape(game, game.mBombs.isEmpty() ? "mMenuForward" : "mMenuUp");
		assertEquals(button.getX() + 15, sign.getX(), 0);
		// The sign sits 15 pixels right of the button and within a 30-pixel band between 93 and 63
		// pixels above its top.
		assertTrue(sign.getY() > button.getY() - 93 && sign.getY() < button.getY() - 63);
		Play.run(0.6);
		// 0.6 seconds later the sign is parked off the left edge at x -200.
		assertEquals(-200, sign.getX(), 0);
	}

	/** Jump lifts the player; a second press in the air does nothing; the player lands again. */
	@Test
	public void jumpLiftsThePlayerOnce() throws Exception {
		gametest game = Play.launchGame().get();
		Body body = (Body) Play.read(game, "mPlayerBody");
		// The player is given a second to land first, so the jump starts from the ground.
		Play.run(1);
		Play.tap(game, Play.JUMP_X, Play.BUTTONS_Y);
		Play.run(0.2);
		assertTrue(playerBottom(game) < 340);
		assertTrue(game.mJumping);
		// The expected rotation of the jumping player is anything but 10 degrees, within one
		// degree.
		assertNotEquals(10, shape(game, "mPlayer").getRotation(), 1);
		float rising = body.getLinearVelocity().y;
		Play.tap(game, Play.JUMP_X, Play.BUTTONS_Y);
		// Y grows downwards, so a larger vertical velocity means the body is still slowing under
		// gravity: the second tap added no new upward push.
		assertTrue(body.getLinearVelocity().y > rising);
		Play.run(0.7);
		assertTrue(playerBottom(game) < 370);
		Play.run(0.7);
		// Back on the ground 1.6 seconds after the jump.
		assertEquals(380, playerBottom(game), 1);
		assertFalse(game.mJumping);
	}

	/** An enemy met during a dash is destroyed and costs no heart. */
	@Test
	public void dashDestroysTheEnemy() throws Exception {
		gametest game = Play.launchGame().get();
		// Waits until the first enemy is left of x 400, near enough for the dash to meet it.
		assertTrue(Play.playUntil(game, 30, () -> !enemies(game).isEmpty() && enemies(game).get(0).getX() < 400));
		EnemySprite enemy = enemies(game).get(0);
		int lives = life(game);
		Play.tap(game, Play.DASH_X, Play.BUTTONS_Y);
		assertTrue(game.mForwarding);
		assertTrue(Play.runUntil(1, () -> enemy.isTaken));
		Play.run(0.1);
		// By then the enemy is either moved off the left edge or gone from the game's list.
		assertTrue(enemy.getX() < 0 || !enemies(game).contains(enemy));
		assertEquals(lives, life(game));
		// The hit sound is a static field, so it is read from the class, not from the game.
		assertTrue(((Sound) Play.read(gametest.class, "sHitSound")).isPlaying());
	}

	/** An enemy met without a dash costs a heart; on the last heart the game ends. */
	@Test
	public void hitsCostHeartsUntilTheGameEnds() throws Exception {
		gametest game = Play.launchGame().get();
		// Playing without dashes lets the first enemy reach the player.
		assertTrue(Play.playUntil(game, 30, false, () -> !enemies(game).isEmpty() && enemies(game).get(0).isTaken));
		int lives = life(game);
		// The heart may already have been lost earlier in the run, in which case fewer than three
		// remain and no drop is awaited.
		assertTrue(Play.runUntil(0.2, () -> life(game) < lives) || lives < 3);
		assertEquals(0, tile(game, "mlifeonoff1"));
		// With no careful play the run goes on losing hearts until the game-over dialog appears.
		assertTrue(Play.runUntil(30, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		assertEquals(0, tile(game, "mlifeonoff3"));
	}

	/** A life pick-up gives back a lost heart; energy pick-ups charge the meter to a full charge that lets Attack clear the field. */
	@Test
	public void pickUpsRestoreAHeartAndChargeTheAttack() throws Exception {
		gametest game = Play.launchGame().get();
		// Without any jumps the player takes hits until two hearts are left, so a life pick-up has
		// a heart to give back.
		assertTrue(Play.runUntil(30, () -> life(game) == 2));
		boolean[] restored = new boolean[1];
		List<Integer> meter = new ArrayList<>();
		assertTrue(Play.playUntil(game, 200, () -> {
			restored[0] |= life(game) == 3;
			// Records each new meter tile only when it differs from the last one, so the list
			// shows the charge stages in order.
			if (meter.isEmpty() || meter.get(meter.size() - 1) != tile(game, "men")) {
				meter.add(tile(game, "men"));
			}
			return restored[0] && (Boolean) Play.read(game, "mening");
		}));
		// The meter must rise through tiles 0, 1 and 2 before the full charge is reached.
		assertEquals(List.of(0, 1, 2), meter.subList(0, 3));
		assertTrue(((AnimatedSprite) Play.read(game, "men")).isAnimationRunning());
		Play.run(0.1);
		assertTrue(shape(game, "sign2").isVisible());
		assertEquals(200, shape(game, "mImgCharge").getX(), 0);

		// Waits for the newest enemy to be right of x 400, so an enemy is on the field when Attack
		// is pressed.
		assertTrue(Play.playUntil(game, 30, () -> !enemies(game).isEmpty() && enemies(game).get(enemies(game).size() - 1).getX() > 400));
		// Attack is pressed with a single down event; no release is needed.
		Play.touch(game, Play.DASH_X, Play.ATTACK_Y, MotionEvent.ACTION_DOWN);
		Play.run(0.05);
		for (EnemySprite enemy : enemies(game)) {
			assertTrue(enemy.getX() < 0);
		}
		for (BombSprite bomb : game.mBombs) {
			assertTrue(bomb.isBombed && !bomb.isVisible());
		}
		assertTrue(shape(game, "mKO").isVisible());
		assertFalse((Boolean) Play.read(game, "mening"));
		assertEquals(0, tile(game, "men"));
		Play.run(1.1);
		Camera camera = game.getEngine().getCamera();
		// The resting view is centred at (400, 240), the middle of the 800 by 480 view; a full
		// attack moves it away, still away 1.1 seconds later.
		assertTrue(camera.getCenterX() != 400 || camera.getCenterY() != 240);
	}

	/** Attack without a charge shakes the view and says so; then the view is back where it was. */
	@Test
	public void attackWithoutChargeShakesTheView() throws Exception {
		gametest game = Play.launchGame().get();
		Camera camera = game.getEngine().getCamera();
		Play.touch(game, Play.DASH_X, Play.ATTACK_Y, MotionEvent.ACTION_DOWN);
		// The shake starts at once, with the press itself.
		assertTrue(camera.getCenterX() != 400 || camera.getCenterY() != 240);
		ChangeableText message = (ChangeableText) Play.read(game, "mScoreText1");
		assertEquals("Lack of power!!", message.getText());
		assertTrue(message.isVisible());
		Play.run(0.3);
		// After 0.3 seconds the view is exactly back at its resting centre.
		assertEquals(400, camera.getCenterX(), 0);
		assertEquals(240, camera.getCenterY(), 0);
	}

	/** The sound toggle mutes the game, saves the choice, and the next game starts with it. */
	@Test
	public void soundChoiceHoldsInTheNextGame() throws Exception {
		gametest game = Play.launchGame().get();
		// The sound toggle sits near the top-right corner of the 800 by 480 view.
		Play.tap(game, 762, 37);
		assertFalse(music(game).isPlaying());
		assertEquals(1, tile(game, "mMenuSound"));
		// The default of true means a false here was written by the toggle.
		assertFalse(game.getSharedPreferences("Runner", Context.MODE_PRIVATE).getBoolean("mMusic", true));

		// A second game, launched afresh, must read the saved choice and start muted.
		gametest next = Play.launchGame().get();
		assertEquals(1, tile(next, "mMenuSound"));
		assertFalse(music(next).isPlaying());
		Play.tap(next, 762, 37);
		assertTrue(music(next).isPlaying());
		assertEquals(0, tile(next, "mMenuSound"));
	}

	/** A score that makes the table asks for a name and saves it; the game closes; an ad is offered. */
	@Test
	public void topScoreAsksForANameAndSavesIt() throws Exception {
		gametest game = Play.launchGame().get();
		// Without careful play the game ends within 40 seconds; the table is empty, so any
		// positive score makes it.
		assertTrue(Play.runUntil(40, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog shown = shadowOf(dialog);
		assertEquals("HIGHSCORE", shown.getTitle().toString());
		String message = shown.getMessage().toString();
		// The message starts "Score : " followed by the points up to the first line break.
		int points = Integer.parseInt(message.substring("Score : ".length(), message.indexOf('\n')));
		assertTrue(points > 0);
		((EditText) ((LinearLayout) shown.getView()).getChildAt(0)).setText("Ann");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Play.run(0.1);

		Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		assertEquals("Ann", table.getName(0));
		assertEquals(points, table.getScore(0));
		assertTrue(game.isFinishing());
		Play.run(1);
		InterstitialAd interstitial = (InterstitialAd) Play.read(game, "interstitialAd");
		// Either the banner is shown or the interstitial was checked once for being loaded, never
		// both and never neither.
		assertTrue(game.adView.getVisibility() == View.VISIBLE ^ interstitial.getLoadedCheckCount() == 1);
	}

	/** A score below the table shows "Your Score!" with Replay, which closes the game. */
	@Test
	public void lowScoreOffersReplay() throws Exception {
		Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		// Fills all ten rows with scores from 1000000 down to 999991, so no score of this run
		// beats the lowest row.
		for (int i = 0; i < 10; i++) {
			table.addScore("P" + i, 1000000 - i);
		}
		gametest game = Play.launchGame().get();
		assertTrue(Play.runUntil(40, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your Score!", shadowOf(dialog).getTitle().toString());
		assertEquals("Replay", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Play.run(0.1);
		assertTrue(game.isFinishing());
		// The last row is unchanged, so nothing was saved for this run.
		assertEquals("P9", table.getName(9));
	}

	/** Pausing saves the sound setting, pauses the music and the game; resuming plays on; Back leaves, and its points stay out of the next game. */
	@Test
	public void pauseResumeAndBack() throws Exception {
		ActivityController<gametest> controller = Play.launchGame();
		gametest game = controller.get();
		controller.pause();
		assertFalse(music(game).isPlaying());
		// The default of false means a true here was written on pause.
		assertTrue(game.getSharedPreferences("Runner", Context.MODE_PRIVATE).getBoolean("mMusic", false));
		ChangeableText score = (ChangeableText) Play.read(game, "scoretext");
		Play.run(2);
		// While paused the clock runs two seconds and no points are added.
		assertEquals("0", score.getText());
		controller.resume();
		assertTrue(music(game).isPlaying());
		Play.run(1.1);
		// One tick after resuming gives 50 points, shown with the leading space.
		assertEquals(" 50", score.getText());
		game.onBackPressed();
		assertTrue(game.isFinishing());
		controller.pause().stop().destroy();

		gametest next = Play.launchGame().get();
		assertTrue(Play.runUntil(40, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
		String shown = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		// The HUD text starts with a space, so this matches "Score : N"; the next game's final
		// score equals its own HUD score, without the points of the game left by Back.
		assertEquals("Score :" + ((ChangeableText) Play.read(next, "scoretext")).getText(), shown.split("\n")[0]);
	}
}
