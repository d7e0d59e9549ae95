package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Texture {
	private final int mWidth;
	private final int mHeight;
	protected final ArrayList<TextureRegion> mTextureRegions = new ArrayList<TextureRegion>();

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void addTextureRegion(final TextureRegion pTextureRegion) {
		this.mTextureRegions.add(pTextureRegion);
	}
}
