package com.eric.knightrush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ten best scores with their players' names, best first, kept in the app's preferences so
 * that they last from one run to the next.
 */
public class Highscore {

	private static final String PREFS = "Highscore";
	private static final int ROWS = 10;
	private final SharedPreferences mPreferences;

	public Highscore(Context context) {
		mPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** A row not yet filled reads as "-". */
	public String getName(int i) {
		return mPreferences.getString("name" + i, "-");
	}

	/** A row not yet filled reads as 0 points. */
	public int getScore(int i) {
		return mPreferences.getInt("score" + i, 0);
	}

	/** True when the score beats the lowest of the ten rows. */
	public boolean inHighscore(int score) {
		// A score equal to the tenth row stays out, so on an empty table 0 does not count.
		return score > getScore(ROWS - 1);
	}

	/**
	 * Puts the entry above the first row that it beats, moves the rows below it down one and drops
	 * the last.
	 */
	public void addScore(String name, int score) {
		int place = 0;
		// ">=" puts a new score below any equal one already listed, so the older entry keeps its
		// place.
		while (place < ROWS && getScore(place) >= score) {
			place++;
		}
		// Beats no row: nothing is written.
		if (place == ROWS) {
			return;
		}
		SharedPreferences.Editor editor = mPreferences.edit();
		// Reads go to the stored rows, so each row copies its old neighbour. Adding 550 to
		// 1000..100 moves rows 5 to 8 down and drops the old row 9.
		for (int i = ROWS - 1; i > place; i--) {
			editor.putString("name" + i, getName(i - 1));
			editor.putInt("score" + i, getScore(i - 1));
		}
		editor.putString("name" + place, name);
		editor.putInt("score" + place, score);
		// All the moves and the new row are written together.
		editor.commit();
	}
}
