/*
 * Shows the ten stored high scores on a 320x480 portrait AndEngine scene and returns to the Title
 * activity when the exit button is released. The resources loaded in onLoadResources are used by
 * onLoadScene, which reads the scores from private shared preferences and renders them as one
 * multi-line text. The exit sprite is the only registered touch area, and onAreaTouched swaps its
 * pressed and released frames before switching screens.
 */
package com.lanverio.candicraft.screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnAreaTouchListener;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Highscore extends BaseGameActivity implements IOnAreaTouchListener{

	private static final int FONT_SIZE = 24;
	private static final int CAMERA_WIDTH = 320;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	
	private Texture mTexture;
	private Texture fontTexture;
	
	private Font poplarFont;
	
	private TextureRegion background;
	private TextureRegion highscoreTitle;
	private TextureRegion title;
	private TiledTextureRegion exit;
	
	private Sprite backgroundSprite;
	private Sprite highscoreSprite;
	private AnimatedSprite exitSprite;
	
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The ratio policy keeps the 320:480 aspect, so the fixed coordinates below hold on any
		// screen size.
		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));
	}

	@Override
	public void onLoadResources() {
		mTexture = new Texture(1024, 1024, TextureOptions.BILINEAR);
		
		fontTexture = new Texture(256, 256, TextureOptions.BILINEAR);
		
		FontFactory.setAssetBasePath("font/");
		poplarFont = FontFactory.createFromAsset(fontTexture, this, "ARLRDBD.TTF", FONT_SIZE, true, Color.BLACK);
		
		background = TextureRegionFactory.createFromAsset(mTexture, this, "graphic/creditScreen.jpg", 0, 0);
		highscoreTitle = TextureRegionFactory.createFromAsset(mTexture, this, "graphic/Title highscore.png", 350, 0);
		// Two columns and one row give frame 0 for released and frame 1 for pressed.
		exit = TextureRegionFactory.createTiledFromAsset(mTexture, this, "graphic/button exit.png", 350, 200,2,1);
		
		// Both the atlas and the font texture must be loaded through the managers before their
		// regions and glyphs can be drawn.
		mEngine.getTextureManager().loadTexture(mTexture);
		mEngine.getTextureManager().loadTexture(fontTexture);
		mEngine.getFontManager().loadFont(poplarFont);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		final Scene scene = new Scene(1);
		scene.setBackground(new ColorBackground(0.09804f, 0.6274f, 0.8784f));
		scene.setOnAreaTouchListener(this);

		backgroundSprite = new Sprite(0, 0, background);
		int centerX = (CAMERA_WIDTH - highscoreTitle.getWidth())/2;
		highscoreSprite = new Sprite(centerX, 40, highscoreTitle);
		// Subtracting the full strip width W and adding W/4 gives (320 - W/2)/2, which centers one
		// frame of width W/2; for example, W = 160 puts the button at x = 120.
		centerX = (CAMERA_WIDTH -exit.getWidth())/2 + (exit.getWidth() / 4);
		exitSprite = new AnimatedSprite(centerX, 400, exit);
		
		Text highscore = new Text(0, 20, poplarFont, "HIGHSCORE");
		int highscoreX = (CAMERA_WIDTH -(int) highscore.getWidth())/2;
		highscore.setPosition(highscoreX, 20);
		
		
		// Drawing order follows the order of adding, so the background is drawn beneath the title
		// and the button.
		scene.getTopLayer().addEntity(backgroundSprite);
		scene.getTopLayer().addEntity(highscoreSprite);
		scene.getTopLayer().addEntity(exitSprite);
		
		
		// Scores are read from the private preferences file under the keys score0 through score9,
		// so the keys must match whatever code writes the scores.
		SharedPreferences score = getSharedPreferences("CandiCraft-Score",MODE_PRIVATE);
		
		String highscoreBoard = new String();
		// Each slot becomes one numbered line, and any missing key reads as 0; for example, if
		// score0 holds 1500 and nothing else is stored, the board reads "1. 1500" followed by nine
		// lines from "2. 0" to "10. 0".
		for(int i = 0; i < 10; i++){
			int highscoreValue = score.getInt("score"+i, 0);
			highscoreBoard = highscoreBoard + (i+1) + ". " + highscoreValue + "\n";
		}
		
		// The whole board is one left-aligned text starting at (60, 100), with one line per rank.
		Text highscoreText = new Text(60, 100, poplarFont, highscoreBoard);
		scene.getTopLayer().addEntity(highscoreText);
		
		scene.registerTouchArea(exitSprite);
		return scene;
	}

	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		// The pressed frame is shown on down, and the screen only changes on up, so the button
		// stays visibly pressed while the finger is held on it.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			exitSprite.stopAnimation(1);
			return true;
		}
		else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			exitSprite.stopAnimation(0);
			// Finishing after starting Title removes this screen from the back stack.
			startActivity(new Intent(this, Title.class));
			this.finish();
			return true;
		}
		else return false;
	}
}
