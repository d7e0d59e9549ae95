/*
 * Shows a static credits screen in a 320x480 portrait AndEngine scene and returns to the Title
 * activity when its exit button is released. The engine calls onLoadEngine, onLoadResources and
 * onLoadScene in that order, so the camera, textures and font built in the first two exist when
 * the scene places its sprites and horizontally centered text blocks. The exit sprite is the only
 * registered touch area, and onAreaTouched switches its two frames between pressed and released.
 */
package com.lanverio.candicraft.screen;

import android.content.Intent;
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
import org.anddev.andengine.util.HorizontalAlign;

public class Credit extends BaseGameActivity implements IOnAreaTouchListener{

	private static final int FONT_SIZE_1 = 18;
	private static final int FONT_SIZE_2 = 26;
	private static final int CAMERA_WIDTH = 320;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	
	private Texture mTexture;
	private Texture font1Texture;
	private Texture font2Texture;
	
	private Font poplarFont;
	private Font poplarFont2;
	
	private TextureRegion background;
	private TextureRegion credit;
	private TiledTextureRegion exit;
	
	private Sprite backgroundSprite;
	private Sprite creditSprite;
	private AnimatedSprite exitSprite;
	
	@Override
	public Engine onLoadEngine() {
		// The camera covers exactly the 320x480 layout space that every position below is measured
		// in.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true flag requests fullscreen, and the ratio policy scales the view to keep the
		// 320:480 aspect on any display.
		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera));
	}

	@Override
	public void onLoadResources() {
		// One 1024x1024 atlas holds the background, exit strip and title, each at its own offset
		// so the images do not overlap.
		mTexture = new Texture(1024, 1024, TextureOptions.BILINEAR);
		
		font1Texture = new Texture(256, 256, TextureOptions.DEFAULT);
		
		// Font files are looked up under the font folder of the app assets.
		FontFactory.setAssetBasePath("font/");
		poplarFont = FontFactory.createFromAsset(font1Texture, this, "ARLRDBD.TTF", 20, true, Color.BLACK);
		poplarFont2 = FontFactory.createFromAsset(font1Texture, this, "ARLRDBD.TTF", 30, true, Color.BLACK);
		
		background = TextureRegionFactory.createFromAsset(mTexture, this, "graphic/creditScreen.jpg", 0, 0);
		// The exit image is cut into two columns and one row, giving a released frame at index 0
		// and a pressed frame at index 1.
		exit = TextureRegionFactory.createTiledFromAsset(mTexture, this, "graphic/button exit.png", 321, 0,2,1);
		credit = TextureRegionFactory.createFromAsset(mTexture, this, "graphic/creditTitle.png", 0, 490);
		
		// The regions and glyphs can only be drawn after their textures are loaded through the
		// engine's managers.
		mEngine.getTextureManager().loadTexture(mTexture);
		mEngine.getTextureManager().loadTexture(font1Texture);
		mEngine.getFontManager().loadFont(poplarFont);
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		final Scene scene = new Scene(1);
		scene.setBackground(new ColorBackground(0.09804f, 0.6274f, 0.8784f));
		scene.setOnAreaTouchListener(this);
		
		int centerX = (CAMERA_WIDTH-exit.getWidth())/2;
		backgroundSprite = new Sprite(0, 0, background);
		// If W is the full width of the two-frame strip, one frame is W/2 wide, and (320 - W)/2 +
		// W/4 equals (320 - W/2)/2, which centers that single frame; for example, W = 160 gives 80
		// + 40 = 120, so a frame 80 wide spans 120 to 200.
		centerX = (CAMERA_WIDTH -exit.getWidth())/2 + (exit.getWidth() / 4);
		exitSprite = new AnimatedSprite(centerX, 390, exit);
		centerX = (CAMERA_WIDTH - credit.getWidth())/2;
		creditSprite = new Sprite(centerX, 50, credit);
		
		// Entities draw in the order they are added, so the background goes first and the button
		// and title sit on top of it.
		scene.getTopLayer().addEntity(backgroundSprite);
		scene.getTopLayer().addEntity(exitSprite);
		scene.getTopLayer().addEntity(creditSprite);
		
		final Text production = new Text(0, 0, poplarFont, "A NorthPine\n  Production");
		// A text's width is known only after it is built with its string, so each block is created
		// at the origin and then moved to (320 - width)/2.
		production.setPosition((CAMERA_WIDTH - (int)production.getWidth())/2, 120);
		scene.getTopLayer().addEntity(production);
		
		final Text programmer = new Text(0, 0, poplarFont, "Programmer\nJordan Hale\nCasey Moreno",HorizontalAlign.CENTER);
		programmer.setPosition((CAMERA_WIDTH - (int)programmer.getWidth())/2, 190);
		scene.getTopLayer().addEntity(programmer);
		
		final Text music = new Text(0, 0, poplarFont, "Music\nRiley Stone",HorizontalAlign.CENTER);
		music.setPosition((CAMERA_WIDTH - (int)music.getWidth())/2, 270);
		scene.getTopLayer().addEntity(music);
		
		final Text art = new Text(0,0,poplarFont,"Art\nMorgan Vale",HorizontalAlign.CENTER);
		art.setPosition((CAMERA_WIDTH - (int)art.getWidth())/2, 330);
		scene.getTopLayer().addEntity(art);
		
		// Without this registration, touches on the button would never reach onAreaTouched.
		scene.registerTouchArea(exitSprite);
		return scene;
	}

	@Override
	public void onLoadComplete() {
		
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,ITouchArea pTouchArea, float pTouchAreaLocalX,float pTouchAreaLocalY) {
		// Returning true on down and up consumes those events, while other actions such as moves
		// fall through and return false.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			exitSprite.stopAnimation(1);
			return true;
		}
		else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			exitSprite.stopAnimation(0);
			// The Title screen is started before this activity is finished, so the credits screen
			// does not stay behind it in the back stack.
			startActivity(new Intent(this, Title.class));
			this.finish();
			return true;
		}
		else return false;
	}
}
