/*
 * Checks the table's ranking on a fresh application: empty rows read as "-" and 0, a new score
 * takes its place, and a full table drops its last row.
 */
package com.eric.knightrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HighscoreTest {

	/** The ranking rule: empty rows, a score landing between two others, the last row dropping off a full table. */
	@Test
	public void scoresTakeTheirPlaceAndTheLastDrops() {
		Highscore table = new Highscore(RuntimeEnvironment.getApplication());
		assertEquals("-", table.getName(0));
		assertEquals(0, table.getScore(9));
		// A score must be strictly higher than the last row, so 0 does not enter an empty table.
		assertFalse(table.inHighscore(0));
		for (int i = 1; i <= 10; i++) {
			table.addScore("P" + i, i * 100);
		}
		assertFalse(table.inHighscore(100));
		assertTrue(table.inHighscore(101));

		// The rows hold 1000 down to 100; 550 goes below P6's 600 and above P5's 500, and P1's 100
		// drops off.
		table.addScore("New", 550);
		// A new instance reads the same rows, so the change was committed to the preferences.
		Highscore reread = new Highscore(RuntimeEnvironment.getApplication());
		assertEquals("P6", reread.getName(4));
		assertEquals("New", reread.getName(5));
		assertEquals(550, reread.getScore(5));
		assertEquals("P5", reread.getName(6));
		assertEquals("P2", reread.getName(9));
		assertEquals(200, reread.getScore(9));
	}
}
