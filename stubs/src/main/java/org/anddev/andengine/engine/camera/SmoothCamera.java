package org.anddev.andengine.engine.camera;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class SmoothCamera extends Camera {
	private final float mMaxVelocityX;
	private final float mMaxVelocityY;
	private float mTargetCenterX;
	private float mTargetCenterY;

	/**
	 * pMaxZoomFactorChange is ignored and there is no zoom here, while AndEngine's SmoothCamera
	 * uses it to limit how fast the zoom changes.
	 */
	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		this.mMaxVelocityX = pMaxVelocityX;
		this.mMaxVelocityY = pMaxVelocityY;
		this.mTargetCenterX = this.mCenterX;
		this.mTargetCenterY = this.mCenterY;
	}

	/** Sets where the centre glides to; onUpdate moves it there. */
	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		this.mTargetCenterX = pCenterX;
		this.mTargetCenterY = pCenterY;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		this.mCenterX = SmoothCamera.approach(this.mCenterX, this.mTargetCenterX, this.mMaxVelocityX * pSecondsElapsed);
		this.mCenterY = SmoothCamera.approach(this.mCenterY, this.mTargetCenterY, this.mMaxVelocityY * pSecondsElapsed);
	}

	private static float approach(final float pValue, final float pTarget, final float pMaxStep) {
		return Math.abs(pTarget - pValue) <= pMaxStep ? pTarget : pValue + Math.signum(pTarget - pValue) * pMaxStep;
	}
}
