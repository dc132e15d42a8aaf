package com.dortezo.android.adds.freeHistory.util;

import java.util.Random;

public class RandomFactWhereClauseGenerator {

	StringBuffer factListWhereClause = new StringBuffer();

	public String getRandomFactWhereClause() {
		int[] factsToDisplay = { 0, 0, 0, 0, 0 };
		//Reset the StringBuffer to clear it
		factListWhereClause.setLength(0);

		// Builds, for example, "(app_section_id =12 OR app_section_id=7 OR app_section_id=905 OR
		// app_section_id=44 OR app_section_id=2301)".
		factListWhereClause.append("(").append("app_section_id").append(" =");

		for (int i = 0; i < factsToDisplay.length; i++) {
			// Ids range from 0 to 2580 inclusive. Draws can repeat, so fewer than five distinct
			// rows may match.
			factsToDisplay[i] = randInt(0, 2580);
			if (i != factsToDisplay.length - 1) {
				factListWhereClause.append(factsToDisplay[i]).append(" OR app_section_id=");
			} else {
				factListWhereClause.append(factsToDisplay[i]).append(")");
			}
		}
		return factListWhereClause.toString();
	}

	public static int randInt(int min, int max) {

		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive

		// With min 0 and max 2580 the bound is 2581, giving 0 through 2580.
		return new Random().nextInt((max - min) + 1) + min;
	}
}
