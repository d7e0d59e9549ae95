/*
 * Sets the camera to the splash image's size, shows that image, and after the splash duration
 * opens the follow-up activity.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public abstract class BaseSplashActivity extends BaseGameActivity {
	private ITextureSource mSplashTextureSource;
	private TextureRegion mSplashTextureRegion;

	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

	protected abstract ITextureSource onGetSplashTextureSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected abstract float getSplashScaleFrom();

	protected abstract float getSplashScaleTo();

	/** A camera the size of the splash image. */
	@Override
	public Engine onLoadEngine() {
		this.mSplashTextureSource = this.onGetSplashTextureSource();
		final int width = this.mSplashTextureSource.getWidth();
		final int height = this.mSplashTextureSource.getHeight();
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new RatioResolutionPolicy(width, height), new Camera(0, 0, width, height)));
	}

	@Override
	public void onLoadResources() {
		final Texture texture = new Texture(1024, 1024, TextureOptions.BILINEAR);
		this.mSplashTextureRegion = TextureRegionFactory.createFromSource(texture, this.mSplashTextureSource, 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture);
	}

	/** The splash image; there is no renderer, so its scale from getSplashScaleFrom() to getSplashScaleTo() is not kept. */
	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene(1);
		scene.getTopLayer().addEntity(new Sprite(0, 0, this.mSplashTextureRegion));
		return scene;
	}

	/** After the splash duration, starts the follow-up activity and finishes. */
	@Override
	public void onLoadComplete() {
		// The delay is counted in wall-clock time on the main looper, so 2.5 s gives 2500 ms even
		// while the engine is stopped, unlike AndEngine, which times it on the engine's updates.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
				BaseSplashActivity.this.finish();
			}
		}, (long) (this.getSplashDuration() * 1000));
	}
}
