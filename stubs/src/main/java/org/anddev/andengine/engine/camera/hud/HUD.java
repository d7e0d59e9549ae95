package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class HUD extends Scene {
	public HUD(final int pLayerCount) {
		super(pLayerCount);
	}
}
