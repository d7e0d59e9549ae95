package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class SequenceShapeModifier implements IShapeModifier {
	private final IShapeModifier[] mShapeModifiers;
	private int mCurrentIndex;

	public SequenceShapeModifier(final IShapeModifier... pShapeModifiers) {
		this.mShapeModifiers = pShapeModifiers;
	}

	/** Runs the parts one after another; a part's left-over time goes to the next. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final Shape pShape) {
		float secondsLeft = pSecondsElapsed;
		while (this.mCurrentIndex < this.mShapeModifiers.length) {
			secondsLeft = this.mShapeModifiers[this.mCurrentIndex].onUpdate(secondsLeft, pShape);
			if (secondsLeft < 0) {
				return -1;
			}
			this.mCurrentIndex++;
		}
		return secondsLeft;
	}

	@Override
	public void reset() {
		this.mCurrentIndex = 0;
		for (final IShapeModifier shapeModifier : this.mShapeModifiers) {
			shapeModifier.reset();
		}
	}
}
