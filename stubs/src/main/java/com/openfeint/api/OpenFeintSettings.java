package com.openfeint.api;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class OpenFeintSettings {
	private final String name;
	private final String key;
	private final String secret;
	private final String id;

	public OpenFeintSettings(final String pName, final String pKey, final String pSecret, final String pId) {
		this.name = pName;
		this.key = pKey;
		this.secret = pSecret;
		this.id = pId;
	}
}
