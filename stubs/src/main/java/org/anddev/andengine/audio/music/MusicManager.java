package org.anddev.andengine.audio.music;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class MusicManager {
}
