package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class TextureManager {
	private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

	public void loadTexture(final Texture pTexture) {
		this.mTextures.add(pTexture);
	}
}
