package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class MusicFactory {
	/** Opens the asset so that a missing file fails here, as on a device; no audio device is driven. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
