package org.anddev.andengine.audio.music;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
