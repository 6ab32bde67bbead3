package com.eric.knightrush;

import android.app.Activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The menu's exit board: it waits below the screen, show() brings it up along the bottom edge,
 * and a release on it leaves the activity.
 */
public class ADBoard10 extends Rectangle {

	/**
	 * Half a second for the slide up from wherever the board waits.
	 */
	private static final float SHOW_DURATION = 0.5f;
	private Engine mEngine;
	private Activity mActivity;

	public ADBoard10(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Call before the first touch or show(): both use the engine and activity stored here.
	 */
	public void init(HUD hud, Engine engine, Activity activity) {
		mEngine = engine;
		mActivity = activity;
		hud.registerTouchArea(this);
	}

	/** Slides the board up until its bottom meets the bottom edge of the camera, and leaves it there. */
	public void show() {
		// With a 480-high camera and a 128-high board, shownY is 480 - 128 = 352.
		float shownY = mEngine.getCamera().getHeight() - getHeight();
		// Drops a slide still running, so a second show() restarts the move rather than adding
		// another.
		clearEntityModifiers();
		registerEntityModifier(new MoveModifier(SHOW_DURATION, getX(), getX(), getY(), shownY));
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only a release finishes; a press alone does nothing.
		if (pSceneTouchEvent.isActionUp()) {
			mActivity.finish();
		}
		// Every touch on the board counts as handled, press or release.
		return true;
	}
}
