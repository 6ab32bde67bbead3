package com.eric.knightrush;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What a player does: launches the app, touches the screen and lets the engine's clock run. */
final class Play {
	/**
	 * Button places in the 800 by 480 camera: jump on the left, dash on the right, attack above
	 * dash.
	 */
	static final float JUMP_X = 60;
	static final float DASH_X = 725;
	static final float BUTTONS_Y = 420;
	static final float ATTACK_Y = 310;
	/**
	 * Seconds of clock between two checks of a condition.
	 */
	private static final double STEP = 0.05;

	private Play() {
	}

	/** The launcher entry of the manifest, started as the home screen starts it. */
	@SuppressWarnings("unchecked")
	static ActivityController<MenuActivity> launchMenu() throws Exception {
		// Limited to this app's package; the first matching activity is the one started.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		Class<MenuActivity> menu = (Class<MenuActivity>) Class.forName(entry.activityInfo.name);
		return Robolectric.buildActivity(menu, launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup();
	}

	/** Plays from the menu: releasing Play there starts the game that the menu asks for. */
	static ActivityController<gametest> launchGame() throws Exception {
		MenuActivity menu = launchMenu().get();
		run(0.1);
		tap(menu, 400, 245);
		// Robolectric only records the started intent, so the game is built here from that intent.
		Intent started = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(gametest.class, started).setup();
	}

	/** Runs the clock in short steps until the condition holds, within the given seconds. */
	static boolean runUntil(double seconds, BooleanSupplier condition) {
		// The condition is checked before each step and once more at the end; 1 s gives about 20
		// steps.
		for (double t = 0; t < seconds; t += STEP) {
			if (condition.getAsBoolean()) {
				return true;
			}
			run(STEP);
		}
		return condition.getAsBoolean();
	}

	/**
	 * Plays as a careful player until the condition holds, within the given seconds: jumps over a
	 * bomb or up to a pick-up as it comes near, and dashes into an enemy.
	 */
	static boolean playUntil(gametest game, double seconds, BooleanSupplier condition) {
		return playUntil(game, seconds, true, condition);
	}

	/** Plays as above, dashing into enemies only when asked to. */
	static boolean playUntil(gametest game, double seconds, boolean dash, BooleanSupplier condition) {
		Shape player = (Shape) read(game, "mPlayer");
		return runUntil(seconds, () -> {
			float front = player.getX() + player.getWidth();
			// A bomb 12 to 82 pixels ahead of the player's front is near; 82 to 500 is coming.
			boolean bombNear = near(game.mBombs, front + 12, front + 82);
			boolean bombComing = near(game.mBombs, front + 82, front + 500);
			boolean pickUpNear = near(game.mToolones, front + 12, front + 82) || near(game.mTooltwos, front + 12, front + 82);
			// A pick-up is jumped for only when no bomb is coming, so the player is not in the air
			// when one arrives.
			if (!game.mJumping && (bombNear || pickUpNear && !bombComing)) {
				tap(game, JUMP_X, BUTTONS_Y);
			}
			// An enemy 52 to 172 pixels ahead brings a dash.
			if (dash && !game.mForwarding && near((List<?>) read(game, "BoxObjects"), front + 52, front + 172)) {
				tap(game, DASH_X, BUTTONS_Y);
			}
			return condition.getAsBoolean();
		});
	}

	private static boolean near(List<?> sprites, float fromX, float toX) {
		for (Object sprite : sprites) {
			Shape shape = (Shape) sprite;
			// A bomb that has already hit is ignored even while it is still visible.
			if (shape.isVisible() && !(sprite instanceof BombSprite && ((BombSprite) sprite).isBombed) && shape.getX() >= fromX && shape.getX() <= toX) {
				return true;
			}
		}
		return false;
	}

	/** Runs the main looper, and with it the engine, for the given seconds. */
	static void run(double seconds) {
		// Moves the main looper's clock forward by the whole span, rounded down to a millisecond.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Presses (down) or releases (up) the screen at camera coordinates of the 800 by 480 view. */
	static void touch(BaseGameActivity activity, float x, float y, int action) {
		View view = (View) read(activity, "mRenderSurfaceView");
		long now = SystemClock.uptimeMillis();
		// Scales camera coordinates to view pixels: x 400 on a 1600-wide view becomes 800.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Lets the engine handle the touch before the next one comes.
		run(0.05);
	}

	/** A tap: a press and a release at the same place. */
	static void tap(BaseGameActivity activity, float x, float y) {
		touch(activity, x, y, MotionEvent.ACTION_DOWN);
		touch(activity, x, y, MotionEvent.ACTION_UP);
	}

	/** Reads a field of the object or of one of its classes, to see what the game shows. */
	static Object read(Object target, String name) {
		// A Class as target reads a static field; otherwise superclasses are searched too.
		for (Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				// A static field is read with a null receiver.
				return field.get(target instanceof Class ? null : target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// No class up the chain declares the field.
		throw new AssertionError("no field " + name);
	}
}
