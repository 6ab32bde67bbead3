package com.eric.knightrush;

import java.util.Random;

import org.anddev.andengine.engine.camera.Camera;

/**
 * A camera that can shake: for a while its view moves about at random on every update, and then
 * it goes back to where it was.
 */
public class ShakeCamera extends Camera {

	private final Random mRandom = new Random();
	private boolean mShaking = false;
	private float mDuration;
	private float mIntensity;
	private float mTimeElapsed;
	private float mRestCenterX;
	private float mRestCenterY;

	public ShakeCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	/**
	 * Moves the view by up to pIntensity pixels each way for pDuration seconds. A shake that comes
	 * during another starts it over from the same resting place.
	 */
	public void shake(float pDuration, float pIntensity) {
		// Rest is recorded only when still, so the place left mid-shake never becomes the rest
		// point.
		if (!mShaking) {
			mRestCenterX = getCenterX();
			mRestCenterY = getCenterY();
		}
		mShaking = true;
		mDuration = pDuration;
		mIntensity = pIntensity;
		// A new shake runs its own full duration from now.
		mTimeElapsed = 0;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (mShaking) {
			mTimeElapsed += pSecondsElapsed;
			if (mTimeElapsed < mDuration) {
				// Each offset lies between -intensity and +intensity; with intensity 5 and a rest
				// X of 400, X falls from 395 up to 405.
				setCenter(mRestCenterX + (mRandom.nextFloat() * 2 - 1) * mIntensity,
						mRestCenterY + (mRandom.nextFloat() * 2 - 1) * mIntensity);
			} else {
				// Back exactly to the rest point, not just near it.
				setCenter(mRestCenterX, mRestCenterY);
				mShaking = false;
			}
		}
	}
}
