package org.anddev.andengine.opengl.texture.source;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public interface ITextureSource {
	int getWidth();

	int getHeight();
}
