package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public interface IShapeModifier {
	/** Advances by pSecondsElapsed; returns the seconds left over once finished, or -1 while it runs. */
	float onUpdate(float pSecondsElapsed, Shape pShape);

	void reset();
}
