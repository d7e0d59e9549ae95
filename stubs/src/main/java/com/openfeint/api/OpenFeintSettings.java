package com.openfeint.api;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class OpenFeintSettings {
	public OpenFeintSettings(final String pName, final String pKey, final String pSecret, final String pId) {
	}
}
