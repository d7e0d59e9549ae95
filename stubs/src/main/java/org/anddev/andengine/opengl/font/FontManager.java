package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class FontManager {
	private final ArrayList<Font> mFonts = new ArrayList<Font>();

	public void loadFont(final Font pFont) {
		this.mFonts.add(pFont);
	}

	public void loadFonts(final Font... pFonts) {
		Collections.addAll(this.mFonts, pFonts);
	}
}
