package com.eric.knightrush;

/**
 * The run's score, kept beside the HUD's: each tick of the game adds the same 50 points to both.
 */
public class HudScore {

	/**
	 * Three ticks give 150 points.
	 */
	private static final int POINTS_PER_TICK = 50;
	private int mScore = 0;

	public void addPoints() {
		mScore += POINTS_PER_TICK;
	}

	public int getScore() {
		return mScore;
	}

	public void reset() {
		mScore = 0;
	}
}
