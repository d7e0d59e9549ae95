package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public abstract class DurationShapeModifier implements IShapeModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationShapeModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** Goes linearly from start to end over the duration and ends exactly on the end value. */
	@Override
	public float onUpdate(final float pSecondsElapsed, final Shape pShape) {
		this.mSecondsElapsed += pSecondsElapsed;
		if (this.mSecondsElapsed < this.mDuration) {
			this.onSetValue(pShape, this.mSecondsElapsed / this.mDuration);
			return -1;
		}
		this.onSetValue(pShape, 1);
		return this.mSecondsElapsed - this.mDuration;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
	}

	protected abstract void onSetValue(Shape pShape, float pPercentage);

	protected static float interpolate(final float pFrom, final float pTo, final float pPercentage) {
		return pFrom * (1 - pPercentage) + pTo * pPercentage;
	}
}
