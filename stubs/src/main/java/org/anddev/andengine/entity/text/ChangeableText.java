package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class ChangeableText extends Text {
	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText);
	}

	@Override
	public void setText(final String pText) {
		super.setText(pText);
	}
}
