package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.shape.Shape;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Camera {
	protected float mCenterX;
	protected float mCenterY;
	private final float mWidth;
	private final float mHeight;
	private HUD mHUD;
	private Shape mChaseShape;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mCenterX = pX + pWidth / 2;
		this.mCenterY = pY + pHeight / 2;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getCenterX() {
		return this.mCenterX;
	}

	public float getCenterY() {
		return this.mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mCenterX = pCenterX;
		this.mCenterY = pCenterY;
	}

	public float getMinX() {
		return this.mCenterX - this.mWidth / 2;
	}

	public float getMinY() {
		return this.mCenterY - this.mHeight / 2;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public void setChaseShape(final Shape pChaseShape) {
		this.mChaseShape = pChaseShape;
	}

	/** Follows the chased shape's centre, then updates the HUD's entities. */
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mChaseShape != null) {
			this.setCenter(this.mChaseShape.getX() + this.mChaseShape.getWidth() / 2, this.mChaseShape.getY() + this.mChaseShape.getHeight() / 2);
		}
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
	}
}
