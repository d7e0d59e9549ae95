/*
 * Makes texture regions sized from an asset's image and records each one on its texture.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class TextureRegionFactory {
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		return TextureRegionFactory.createFromSource(pTexture, new AssetTextureSource(pContext, pAssetPath), pTexturePositionX, pTexturePositionY);
	}

	/** The texture's builder checks that the region fits. */
	public static TextureRegion createFromAsset(final BuildableTexture pTexture, final Context pContext, final String pAssetPath) {
		return TextureRegionFactory.createFromAsset(pTexture, pContext, pAssetPath, 0, 0);
	}

	public static TextureRegion createFromSource(final Texture pTexture, final ITextureSource pTextureSource, final int pTexturePositionX, final int pTexturePositionY) {
		final TextureRegion textureRegion = new TextureRegion(pTexture, pTexturePositionX, pTexturePositionY, pTextureSource.getWidth(), pTextureSource.getHeight());
		// Only the size is recorded, unlike AndEngine, which also adds the source to the texture
		// so its pixels are loaded.
		pTexture.addTextureRegion(textureRegion);
		return textureRegion;
	}

	public static TiledTextureRegion createTiledFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final ITextureSource textureSource = new AssetTextureSource(pContext, pAssetPath);
		final TiledTextureRegion tiledTextureRegion = new TiledTextureRegion(pTexture, pTexturePositionX, pTexturePositionY, textureSource.getWidth(), textureSource.getHeight(), pTileColumns, pTileRows);
		pTexture.addTextureRegion(tiledTextureRegion);
		return tiledTextureRegion;
	}

	/** The texture's builder checks that the region fits. */
	public static TiledTextureRegion createTiledFromAsset(final BuildableTexture pTexture, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		return TextureRegionFactory.createTiledFromAsset(pTexture, pContext, pAssetPath, 0, 0, pTileColumns, pTileRows);
	}
}
