package org.anddev.andengine.entity.shape;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.IShapeModifier;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Shape implements Scene.ITouchArea {
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private final ArrayList<IShapeModifier> mShapeModifiers = new ArrayList<IShapeModifier>();

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.setSize(pWidth, pHeight);
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	protected void setSize(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	/** There is no renderer, so alpha is not kept. */
	public void setAlpha(final float pAlpha) {
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= this.mX && pX < this.mX + this.mWidth && pY >= this.mY && pY < this.mY + this.mHeight;
	}

	/** True when the two rectangles overlap with a positive area; touching edges do not collide. */
	public boolean collidesWith(final Shape pOtherShape) {
		return pOtherShape != null
				&& this.mX < pOtherShape.mX + pOtherShape.mWidth && pOtherShape.mX < this.mX + this.mWidth
				&& this.mY < pOtherShape.mY + pOtherShape.mHeight && pOtherShape.mY < this.mY + this.mHeight;
	}

	public void addShapeModifier(final IShapeModifier pShapeModifier) {
		this.mShapeModifiers.add(pShapeModifier);
	}

	public boolean removeShapeModifier(final IShapeModifier pShapeModifier) {
		return this.mShapeModifiers.remove(pShapeModifier);
	}

	/** Runs the modifiers; a finished one is dropped. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IShapeModifier shapeModifier : new ArrayList<IShapeModifier>(this.mShapeModifiers)) {
			if (this.mShapeModifiers.contains(shapeModifier) && shapeModifier.onUpdate(pSecondsElapsed, this) >= 0) {
				this.mShapeModifiers.remove(shapeModifier);
			}
		}
	}

	/** Called before drawing; there is no renderer, so never reached. */
	protected void onInitDraw(final GL10 pGL) {
	}
}
