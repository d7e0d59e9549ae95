package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private long mFrameDuration;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mMillisecondsInFrame;

	/** One tile of the region wide and high. */
	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
		this.mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		this.animate(pFrameDurationEach, true);
	}

	/** Steps through the tiles from the first; without looping it stops on the last. */
	public void animate(final long pFrameDurationEach, final boolean pLoop) {
		this.mFrameDuration = pFrameDurationEach;
		this.mLoop = pLoop;
		this.mCurrentTileIndex = 0;
		this.mMillisecondsInFrame = 0;
		this.mAnimationRunning = true;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.mCurrentTileIndex = pTileIndex;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if (!this.mAnimationRunning) {
			return;
		}
		this.mMillisecondsInFrame += pSecondsElapsed * 1000;
		while (this.mAnimationRunning && this.mMillisecondsInFrame >= this.mFrameDuration) {
			this.mMillisecondsInFrame -= this.mFrameDuration;
			if (this.mCurrentTileIndex + 1 < this.mTileCount) {
				this.mCurrentTileIndex++;
			} else if (this.mLoop) {
				this.mCurrentTileIndex = 0;
			} else {
				this.mAnimationRunning = false;
			}
		}
	}
}
