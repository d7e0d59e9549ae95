package org.anddev.andengine.util;

import android.util.Log;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Debug {
	public static void e(final Throwable pThrowable) {
		Debug.e("AndEngine", pThrowable);
	}

	public static void e(final String pMessage, final Throwable pThrowable) {
		Log.e("AndEngine", pMessage, pThrowable);
	}
}
