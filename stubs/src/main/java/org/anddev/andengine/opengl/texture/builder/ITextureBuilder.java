package org.anddev.andengine.opengl.texture.builder;

import java.util.List;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public interface ITextureBuilder {
	void pack(BuildableTexture pTexture, List<TextureRegion> pTextureRegions) throws TextureSourcePackingException;

	public static class TextureSourcePackingException extends Exception {
		public TextureSourcePackingException(final String pMessage) {
			super(pMessage);
		}
	}
}
