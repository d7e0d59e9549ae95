package com.openfeint.api.resource;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class Leaderboard {
	public final String resourceID;

	public Leaderboard(final String pResourceID) {
		this.resourceID = pResourceID;
	}
}
