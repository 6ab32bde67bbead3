package com.eric.knightrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/** J1: the menu, started from the launcher, shows its title and three buttons over its background. */
	@Test
	public void startShowsTitleAndThreeButtons() throws Exception {
		MenuActivity menu = Play.launchMenu().get();
		Play.run(1);
		Scene scene = menu.getEngine().getScene();
		StringBuilder shown = new StringBuilder("The menu holds:");
		for (String name : new String[] {"gamename", "playbutton", "scorebutton", "exitbutton"}) {
			Sprite sprite = (Sprite) Play.read(menu, name);
			shown.append(String.format("%n  %s at (%.0f, %.0f), %.0f x %.0f", name, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight()));
		}
		System.out.println(shown);
		assertNotNull(scene.getBackground());
		assertEquals(277, ((Sprite) Play.read(menu, "playbutton")).getX(), 0);
		assertEquals(246, ((Sprite) Play.read(menu, "exitbutton")).getWidth(), 0);
	}
}
