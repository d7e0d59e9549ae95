package com.openfeint.internal.ui;

/** Stand-in for OpenFeint: no network and no dashboard screen; it keeps the sign-in, achievements and best scores here. */
public class WebViewCache {
	/** There is no web view to resync. */
	public static void resync() {
	}
}
