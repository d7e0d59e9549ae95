package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class SpriteBackground extends ColorBackground {
	/** The sprite is drawn over black. */
	public SpriteBackground(final Sprite pSprite) {
		super(0, 0, 0);
	}
}
