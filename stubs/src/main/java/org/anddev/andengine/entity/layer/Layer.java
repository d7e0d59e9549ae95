package org.anddev.andengine.entity.layer;

import java.util.ArrayList;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Layer {
	private final ArrayList<Shape> mEntities = new ArrayList<Shape>();

	public void addEntity(final Shape pEntity) {
		this.mEntities.add(pEntity);
	}

	public boolean removeEntity(final Shape pEntity) {
		return this.mEntities.remove(pEntity);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (final Shape entity : new ArrayList<Shape>(this.mEntities)) {
			entity.onUpdate(pSecondsElapsed);
		}
	}
}
