package com.openfeint.api.ui;

import android.util.Log;

import com.openfeint.api.OpenFeint;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class Dashboard {
	private static final String TAG = "OpenFeint";

	/** Opening the dashboard is where the player signs in. */
	public static void open() {
		OpenFeint.login();
		Log.i(TAG, "Dashboard: signed in");
	}

	public static void openLeaderboard(final String pLeaderboardID) {
		Log.i(TAG, "Leaderboard " + pLeaderboardID + ": best score " + OpenFeint.sBestScores.get(pLeaderboardID));
	}

	public static void openAchievements() {
		Log.i(TAG, "Achievements unlocked: " + OpenFeint.sUnlockedAchievements);
	}
}
