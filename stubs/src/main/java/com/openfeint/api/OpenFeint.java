package com.openfeint.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.HashSet;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class OpenFeint {
	/** The achievement ids unlocked so far. */
	public static final HashSet<String> sUnlockedAchievements = new HashSet<String>();
	/** The best score of each leaderboard id. */
	public static final HashMap<String, Long> sBestScores = new HashMap<String, Long>();

	private static Context sContext;
	private static boolean sUserLoggedIn;

	/** Signs nobody in; a player who has signed in stays signed in. */
	public static void initializeWithoutLoggingIn(final Context pContext, final OpenFeintSettings pSettings, final OpenFeintDelegate pDelegate) {
		OpenFeint.sContext = pContext;
	}

	/** Whether the device's active network is connected; false before initialize. */
	public static boolean isNetworkConnected() {
		if (OpenFeint.sContext == null) {
			return false;
		}
		final NetworkInfo networkInfo = ((ConnectivityManager) OpenFeint.sContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public static boolean isUserLoggedIn() {
		return OpenFeint.sUserLoggedIn;
	}

	/** The player signs in on the dashboard. */
	public static void login() {
		OpenFeint.sUserLoggedIn = true;
	}
}
