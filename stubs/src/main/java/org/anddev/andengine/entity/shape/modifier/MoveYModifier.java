package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class MoveYModifier extends DurationShapeModifier {
	private final float mFrom;
	private final float mTo;

	public MoveYModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	@Override
	protected void onSetValue(final Shape pShape, final float pPercentage) {
		pShape.setPosition(pShape.getX(), interpolate(this.mFrom, this.mTo, pPercentage));
	}
}
