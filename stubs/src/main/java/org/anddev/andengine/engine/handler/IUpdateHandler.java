package org.anddev.andengine.engine.handler;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
