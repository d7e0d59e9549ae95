package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class BuildableTexture extends Texture {
	public BuildableTexture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pWidth, pHeight, pTextureOptions);
	}

	/** Lets the builder check that every region fits. */
	public void build(final ITextureBuilder pTextureBuilder) throws ITextureBuilder.TextureSourcePackingException {
		pTextureBuilder.pack(this, this.mTextureRegions);
	}
}
