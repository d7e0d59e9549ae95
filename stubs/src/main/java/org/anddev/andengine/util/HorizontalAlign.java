package org.anddev.andengine.util;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public enum HorizontalAlign {
	CENTER
}
