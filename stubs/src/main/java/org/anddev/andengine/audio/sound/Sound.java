package org.anddev.andengine.audio.sound;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Sound {
	private int mPlayCount;

	Sound() {
	}

	public void play() {
		this.mPlayCount++;
	}
}
