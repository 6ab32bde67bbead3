package com.eric.knightrush;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * A physics world stepped by the time elapsed, but never by more than one step of
 * 1 / pStepsPerSecond seconds, so a slow frame can't throw the bodies too far.
 */
public class MaxStepPhysicsWorld extends PhysicsWorld {

	private final float mMaxStepLength;

	public MaxStepPhysicsWorld(int pStepsPerSecond, Vector2 pGravity, boolean pAllowSleep) {
		super(pGravity, pAllowSleep);
		// At 60 steps per second the longest step is about 0.0167 s.
		mMaxStepLength = 1.0f / pStepsPerSecond;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Time beyond one step is dropped, not made up later, so the world runs slower than the
		// clock.
		super.onUpdate(Math.min(pSecondsElapsed, mMaxStepLength));
	}
}
