/*
 * Shows the game's title menu: a background, a bobbing logo and six two-frame buttons over looping
 * background music. The engine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete
 * in that order, so the textures and music loaded first exist when the scene builds sprites and
 * when playback starts. Touches on the buttons reach onAreaTouched, which shows frame 1 on press
 * and frame 0 on release. On press it launches another activity, opens an OpenFeint dashboard or
 * closes the screen. onPause and onResume share the pauseMusic flag so the music restarts only
 * after this screen paused it.
 */
package com.lanverio.candicraft.screen;

import android.content.Intent;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.OpenFeintDelegate;
import com.openfeint.api.OpenFeintSettings;
import com.openfeint.api.ui.Dashboard;
import com.openfeint.internal.ui.WebViewCache;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveYModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Acts both as the activity hosting the render surface and as the scene's area-touch listener, so
 * every registered button reports its touches back to this object.
 */
public class Title extends LayoutGameActivity implements
		Scene.IOnAreaTouchListener {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 320;
	/**
	 * The 320 by 430 camera defines the scene's coordinate space; RatioResolutionPolicy keeps this
	 * aspect ratio when scaling to the screen, and all sprite positions below are given in these
	 * units.
	 */
	private static final int CAMERA_HEIGHT = 430;
	
	// ===========================================================
	// Fields
	// ===========================================================

	private Texture mTexture;
	private Camera mCamera;

	/**
	 * Holds only the logo, separate from mTexture, which carries the background and every button
	 * strip.
	 */
	private Texture titleTexture;

	private TextureRegion title;
	private TextureRegion background;
	private TiledTextureRegion play;
	private TiledTextureRegion highscore;
	private TiledTextureRegion credit;
	private TiledTextureRegion exit;
	private TiledTextureRegion achievement;
	private TiledTextureRegion openFeint;

	private Sprite backgroundSprite;
	private Sprite titleSprite;
	private AnimatedSprite playSprite;
	private AnimatedSprite highscoreSprite;
	private AnimatedSprite achievementSprite;
	private AnimatedSprite creditSprite;
	private AnimatedSprite exitSprite;
	private AnimatedSprite openFeintSprite;

	private Music titleBGM;
	/**
	 * Set in onPause and cleared in onResume.
	 */
	private Boolean pauseMusic = false;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, Title.CAMERA_WIDTH, Title.CAMERA_HEIGHT);
		// The leading true requests fullscreen; portrait orientation matches the tall camera.
		final EngineOptions engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(
						Title.CAMERA_WIDTH, Title.CAMERA_HEIGHT),
				this.mCamera);

		// Music must be enabled here for the engine's music manager used in onLoadResources.
		engineOptions.setNeedsMusic(true);
		return new Engine(engineOptions);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xml_rendersurfaceview;
	}

	@Override
	public void onLoadResources() {
		// mTexture is an atlas: the background sits at the origin and each button strip at its own
		// y offset from 540 to 850, so any new or resized image needs an offset that keeps regions
		// apart within the 1024 rows.
		this.mTexture = new Texture(512, 1024, TextureOptions.BILINEAR);
		this.titleTexture = new Texture(512, 512, TextureOptions.BILINEAR);

		this.background = TextureRegionFactory.createFromAsset(this.mTexture, this, "graphic/opening.jpg", 0, 0);
		this.title = TextureRegionFactory.createFromAsset(this.titleTexture, this, "graphic/logo.png", 0, 0);
		// Two columns by one row splits each button image into two frames: frame 0 is idle, frame
		// 1 is shown while pressed.
		this.play = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "graphic/button play.png", 0, 540, 2, 1);
		this.highscore = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "graphic/button highscore.png", 0, 590, 2, 1);
		this.credit = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "graphic/button credit.png", 0, 640, 2, 1);
		this.exit = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "graphic/button exit.png", 0, 690, 2, 1);
		this.achievement = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "graphic/button achievement.png", 0, 750, 2, 1);
		this.openFeint = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "graphic/openfeint icon.png", 0, 850, 2, 1);

		// A failed music load is logged rather than thrown, so the rest of the screen still loads.
		try {
			this.titleBGM = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "audio/TitleBGM.mp3");
			this.titleBGM.setLooping(true);
		} catch (final IOException e) {
			Debug.e("Error", e);
		}

		// Regions only render once their textures are loaded into the texture manager.
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
		this.mEngine.getTextureManager().loadTexture(this.titleTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		// A single layer: entities are drawn in the order added, so the background added first
		// lies beneath everything else.
		final Scene scene = new Scene(1);
		scene.setBackground(new ColorBackground(0.458f, 0.647f, 0.835f));
		scene.setOnAreaTouchListener(this);
		
		// Centres the logo horizontally with integer division; a 280-pixel-wide logo gives (320 -
		// 280) / 2 = 20.
		final int titleX = (Title.CAMERA_WIDTH - this.title.getWidth()) / 2;
		
		this.backgroundSprite = new Sprite(0, 0, this.background);
		this.titleSprite = new Sprite(titleX, 30, this.title);
		// Loops forever, moving y from -10 to 0 over one second and back, so once it runs the
		// starting y of 30 is replaced by this range.
		this.titleSprite.addShapeModifier(new LoopShapeModifier(new SequenceShapeModifier(new MoveYModifier(1, -10, 0), new MoveYModifier(1, 0, -10))));

		// Buttons stack at x 15, 50 units apart from y 170; the OpenFeint icon shares the exit row
		// at x 260.
		this.playSprite = new AnimatedSprite(15, 170, this.play);
		
		this.highscoreSprite = new AnimatedSprite(15, 220, this.highscore);
		
		this.achievementSprite = new AnimatedSprite(15, 270, this.achievement);
		
		this.creditSprite = new AnimatedSprite(15, 320, this.credit);

		this.exitSprite = new AnimatedSprite(15, 370, this.exit);

		this.openFeintSprite = new AnimatedSprite(260, 370, this.openFeint);

		scene.getTopLayer().addEntity(this.backgroundSprite);
		scene.getTopLayer().addEntity(this.titleSprite);
		scene.getTopLayer().addEntity(this.playSprite);
		scene.getTopLayer().addEntity(this.highscoreSprite);
		scene.getTopLayer().addEntity(this.creditSprite);
		scene.getTopLayer().addEntity(this.exitSprite);
		scene.getTopLayer().addEntity(this.achievementSprite);
		scene.getTopLayer().addEntity(this.openFeintSprite);

		// Only these six sprites get touches; the background and logo are never registered, which
		// keeps the cast in onAreaTouched valid.
		scene.registerTouchArea(this.playSprite);
		scene.registerTouchArea(this.highscoreSprite);
		scene.registerTouchArea(this.creditSprite);
		scene.registerTouchArea(this.exitSprite);
		scene.registerTouchArea(this.achievementSprite);
		scene.registerTouchArea(this.openFeintSprite);

		return scene;
	}

	@Override
	public void onLoadComplete() {
		// Music starts only after loading completes; OpenFeint is set up without signing the user
		// in.
		this.titleBGM.play();
		OpenFeintSettings settings = new OpenFeintSettings("Candi Craft", "YOUR_PRODUCT_KEY", "YOUR_PRODUCT_SECRET", "YOUR_APP_ID");
		OpenFeint.initializeWithoutLoggingIn(this, settings, new OpenFeintDelegate() {
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each sprite field is set only by onLoadScene, hence the null checks; resetting to frame
		// 0 clears a button still showing pressed when this screen was left.
		if (this.playSprite != null)
			this.playSprite.stopAnimation(0);
		if (this.highscoreSprite != null)
			this.highscoreSprite.stopAnimation(0);
		if (this.creditSprite != null)
			this.creditSprite.stopAnimation(0);
		if (this.achievementSprite != null)
			this.achievementSprite.stopAnimation(0);
		if (this.openFeintSprite != null)
			this.openFeintSprite.stopAnimation(0);
		if (this.exitSprite != null)
			this.exitSprite.stopAnimation(0);
		// Restarts the music only if onPause paused it, then clears the flag so a second resume
		// does not replay.
		if (this.pauseMusic) {
			this.pauseMusic = false;
			this.titleBGM.play();
		}
		WebViewCache.resync();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses rather than stops so playback continues from the same point on resume.
		this.titleBGM.pause();
		this.pauseMusic = true;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final Scene.ITouchArea pTouchArea, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		// Every registered touch area is an AnimatedSprite, so this cast holds for any touch
		// delivered here.
		final AnimatedSprite face = (AnimatedSprite) pTouchArea;
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			if (face == this.playSprite) {
				this.playSprite.stopAnimation(1);
				// Music is stopped and the activity finished so the menu does not stay behind the
				// game.
				startActivity(new Intent(this, Game.class));
				this.titleBGM.stop();
				finish();
				return true;
			} else if (face == this.highscoreSprite) {
				this.highscoreSprite.stopAnimation(1);
				// Online, the OpenFeint leaderboard opens over this screen, which stays alive;
				// offline, the local Highscore screen replaces it.
				if(OpenFeint.isNetworkConnected())
				{
					Dashboard.openLeaderboard("546324");
				}
				else if(!OpenFeint.isNetworkConnected())
				{
					startActivity(new Intent(this, Highscore.class));
					finish();
				}
				return true;
			} else if (face == this.achievementSprite) {
				this.achievementSprite.stopAnimation(1);
				// Dashboards open over this screen without finishing it, so onPause and onResume
				// handle the music around them.
				Dashboard.openAchievements();
				return true;
			} else if (face == this.creditSprite) {
				this.creditSprite.stopAnimation(1);
				startActivity(new Intent(this, Credit.class));
				finish();
				return true;
			} else if (face == this.exitSprite) {
				this.exitSprite.stopAnimation(1);
				finish();
				return true;
			} else if (face == this.openFeintSprite) {
				this.openFeintSprite.stopAnimation(1);
				Dashboard.open();
				return true;
			}
		}
		// Release restores the idle frame and consumes the event for whichever button was pressed.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			if (face == this.playSprite) {
				this.playSprite.stopAnimation(0);
				return true;
			} else if (face == this.highscoreSprite) {
				this.highscoreSprite.stopAnimation(0);
				return true;
			} else if (face == this.achievementSprite) {
				this.achievementSprite.stopAnimation(0);
				return true;
			} else if (face == this.creditSprite) {
				this.creditSprite.stopAnimation(0);
				return true;
			} else if (face == this.exitSprite) {
				this.exitSprite.stopAnimation(0);
				return true;
			} else if (face == this.openFeintSprite) {
				this.openFeintSprite.stopAnimation(0);
				return true;
			}
		}
		// Other actions, such as moves, are left unconsumed.
		return false;
	}
}
