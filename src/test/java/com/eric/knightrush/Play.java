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

import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What a player does: launches the app, touches the screen and lets the engine's clock run. */
final class Play {
	private Play() {
	}

	/** The launcher entry of the manifest, started as the home screen starts it. */
	@SuppressWarnings("unchecked")
	static ActivityController<MenuActivity> launchMenu() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launcher, 0).get(0);
		Class<MenuActivity> menu = (Class<MenuActivity>) Class.forName(entry.activityInfo.name);
		return Robolectric.buildActivity(menu, launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup();
	}

	/** Runs the main looper, and with it the engine, for the given seconds. */
	static void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Presses (down) or releases (up) the screen at camera coordinates of the 800 by 480 view. */
	static void touch(BaseGameActivity activity, float x, float y, int action) {
		View view = (View) read(activity, "mRenderSurfaceView");
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 800f, y * view.getHeight() / 480f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		run(0.05);
	}

	/** A tap: a press and a release at the same place. */
	static void tap(BaseGameActivity activity, float x, float y) {
		touch(activity, x, y, MotionEvent.ACTION_DOWN);
		touch(activity, x, y, MotionEvent.ACTION_UP);
	}

	/** Reads a field of the object or of one of its classes, to see what the game shows. */
	static Object read(Object target, String name) {
		for (Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(target instanceof Class ? null : target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
