package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class LoopShapeModifier implements IShapeModifier {
	private final IShapeModifier mShapeModifier;

	public LoopShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifier = pShapeModifier;
	}

	/** Repeats its part for ever, so it never finishes. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final Shape pShape) {
		float secondsLeft = pSecondsElapsed;
		while ((secondsLeft = this.mShapeModifier.onUpdate(secondsLeft, pShape)) >= 0) {
			this.mShapeModifier.reset();
		}
		return -1;
	}

	@Override
	public void reset() {
		this.mShapeModifier.reset();
	}
}
