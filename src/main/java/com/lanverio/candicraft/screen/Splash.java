/*
 * Configures the AndEngine splash activity to show the splash image in portrait mode. The image
 * grows from 0.8 to full scale over a duration of 3, after which the base class opens the Title
 * activity.
 */
package com.lanverio.candicraft.screen;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class Splash extends BaseSplashActivity {

	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}

	@Override
	protected ITextureSource onGetSplashTextureSource() {
		// The image path is relative to the app assets folder.
		return new AssetTextureSource(this, "graphic/splash.png");
	}

	@Override
	protected float getSplashDuration() {
		return 3;
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		// Title is the screen that the splash hands control to once the duration has passed.
		return Title.class;
	}
	@Override
	protected float getSplashScaleFrom() {
		return 0.8f;
	}

	@Override
	protected float getSplashScaleTo() {
		return 1.0f;
	}
	
}
