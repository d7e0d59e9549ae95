package org.anddev.andengine.opengl.texture.builder;

import java.util.List;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class BlackPawnTextureBuilder implements ITextureBuilder {
	private final int mSpacing;

	public BlackPawnTextureBuilder(final int pSpacing) {
		this.mSpacing = pSpacing;
	}

	/** Packs the regions in rows, left to right, with the spacing between them; throws where one does not fit. */
	@Override
	public void pack(final BuildableTexture pTexture, final List<TextureRegion> pTextureRegions) throws TextureSourcePackingException {
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (final TextureRegion textureRegion : pTextureRegions) {
			if (x > 0 && x + textureRegion.getWidth() > pTexture.getWidth()) {
				x = 0;
				y += rowHeight + this.mSpacing;
				rowHeight = 0;
			}
			if (x + textureRegion.getWidth() > pTexture.getWidth() || y + textureRegion.getHeight() > pTexture.getHeight()) {
				throw new TextureSourcePackingException("No room for a " + textureRegion.getWidth() + "x" + textureRegion.getHeight() + " region");
			}
			x += textureRegion.getWidth() + this.mSpacing;
			rowHeight = Math.max(rowHeight, textureRegion.getHeight());
		}
	}
}
