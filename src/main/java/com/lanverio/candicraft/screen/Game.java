/*
 * Runs a tap-to-stack game and then a tilt-controlled climb, as one AndEngine activity.
 * onLoadEngine, onLoadResources and onLoadScene set up the camera, packed textures, fonts, sounds
 * and the first swinging candi. Each tap in onAreaTouched drops the active candi and turns touch
 * off while onUpdate is on. onUpdate spawns obstacles and bonus sprites, checks collisions, and
 * turns touch back on once the drop has landed. When live reaches 0, onUpdate starts the climb:
 * the crafter rises up the stack, steered by onAccelerometerChanged, and either falls or finishes.
 * Both endings call initResult, which shows the result box, submits the score and updates a stored
 * top-ten table. score, live, curIndex, allCandi and touchSprite are shared by all of these steps.
 */
package com.lanverio.candicraft.screen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.io.IOException;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.modifier.AlphaModifier;
import org.anddev.andengine.entity.shape.modifier.LoopShapeModifier;
import org.anddev.andengine.entity.shape.modifier.MoveModifier;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;
import org.anddev.andengine.entity.shape.modifier.MoveYModifier;
import org.anddev.andengine.entity.shape.modifier.SequenceShapeModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.BuildableTexture;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.util.GLHelper;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Serves as its own scene touch listener, accelerometer listener and update handler. Registering
 * and unregistering this object as the scene's update handler switches between the tap phase and
 * the animation and checking phase.
 */
public class Game extends BaseGameActivity implements Scene.IOnAreaTouchListener, IAccelerometerListener, IUpdateHandler{

	/**
	 * Sets the logical screen size. It is used for the resolution ratio and for centering every
	 * sprite and text horizontally.
	 */
	private static final int CAMERA_WIDTH = 320;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Set to a new Random on each obstacle spawn and never reused between frames.
	 */
	public Random rand1;
	public Random rand2;

	/**
	 * The smooth camera moves toward a new center over several frames instead of jumping, at up to
	 * 200 units per second on each axis. The climb start depends on this, because it waits until
	 * the camera reports the exact start center.
	 */
	private SmoothCamera mCamera;

	private BuildableTexture bgTexture;
	private BuildableTexture candiTexture;
	private BuildableTexture crafterTexture;
	private BuildableTexture resultTexture;
	private BuildableTexture obstacleTexture;
	private BuildableTexture fontTexture1;
	private BuildableTexture fontTexture2;
	private BuildableTexture fontTexture3;
	private BuildableTexture fontTexture4;
	private Texture fontTexture5;
	private BuildableTexture fontTexture6;
	private BuildableTexture fontTexture7;
	private Texture fontTexture8;

	private Sprite bgAngkasaSprite;
	private SpriteBackground bgAngkasaSpriteSet;
	private Sprite bgGunungSprite;
	private Sprite bgPohonSprite;
	private Sprite resultTitleSprite;

	private TextureRegion candi1;
	private TextureRegion candi2;
	private TextureRegion candi3;
	private TextureRegion candi4;
	private TextureRegion candi5;
	private TextureRegion candi6;
	private TextureRegion bgGunung;
	private TextureRegion bgPohon;
	private TextureRegion resultTitle;
	private TextureRegion awan;

	/**
	 * Tiled regions hold the animation frames; the column and row counts are given when they are
	 * loaded in onLoadResources.
	 */
	private TiledTextureRegion petir;
	private TiledTextureRegion burung;
	private TiledTextureRegion gatotKaca;
	private TiledTextureRegion UFO;
	private TiledTextureRegion awanPecah;
	private TiledTextureRegion crafter;
	private TiledTextureRegion crafterFinish;
	private TiledTextureRegion crafterJatuh;
	private TiledTextureRegion burungJatuh;
	private TiledTextureRegion gkJatuh;
	private TiledTextureRegion ufoJatuh;
	private TiledTextureRegion exit;

	private AnimatedSprite awanPecahSprite;

	private Font hoboFont;
	private Font hoboFont1;
	private Font hoboFont2;
	private Font hoboFont3;
	private Font tutorialFont;
	private Font tutorialFont2;
	private Font scoreFont1;
	private Font scoreFont2;

	private Text tutorialText;
	private Text scoreplusText;
	private Text scoreminText;
	private Text scoreplusText1;
	private Text scoreResultText;
	private Text scoreResultTotal;
	private Text heightText;
	private Text heightTotal;
	private Text tapScreen;

	private ChangeableText liveText;
	private ChangeableText scoreText;

	private Sound bumpSound;
	private Sound boingSound;
	private Sound sparkSound;

	private Music gameBGM;

	private TextureRegion background;
	private TextureRegion result;
	private TextureRegion bgTransisi;
	private TextureRegion bgAngkasa;
	private Sprite bgTransisiSprite;

	private Sprite touchSprite;
	private AnimatedSprite crafterSprite;
	private Sprite activeCandiSprite;
	private Sprite bgSprite;
	private Sprite resultSprite;
	private Sprite trackSprite;

	private SpriteBackground bgSpriteSet;

	/**
	 * Kept so that a tap can remove exactly this swing loop from the active candi before starting
	 * its drop.
	 */
	private LoopShapeModifier activeCandiModifier;

	private AnimatedSprite crafterJatuhSprite;
	private AnimatedSprite crafterFinishSprite;
	private AnimatedSprite obstacleSprite;
	private AnimatedSprite jatuhSprite;
	private AnimatedSprite bonusSprite;

	/**
	 * Holds the placed candi in stacking order: index 0 is the base and curIndex is the top. Slots
	 * past curIndex stay null.
	 */
	private Sprite[] allCandi;

	private AchievementUnlock achievementUnlock;

	/**
	 * Starts at -1 until the first candi is placed, and each successful drop increments it.
	 */
	private int curIndex;
	/**
	 * Divisor for the swing duration. It grows by 10 on every tap, so each new candi crosses the
	 * screen faster.
	 */
	private int speedConst;

	/**
	 * Each HUD is built with two layers and is drawn fixed to the camera, so the score and chance
	 * texts stay put while the scene scrolls.
	 */
	public HUD hud = new HUD(2);
	public HUD hudTutorial = new HUD(2); 

	private int score;
	/**
	 * Chances left. A missed drop or an obstacle hit each takes one, and reaching 0 ends the
	 * stacking phase.
	 */
	private int live = 3;
	private int height;
	/**
	 * Counts successful drops only, so it stays equal to curIndex + 1 and limits the height sum in
	 * initResult.
	 */
	private int jumlahCandi;
	/**
	 * Y where the falling bonus sprite stops, 250 px below the point where it was hit.
	 */
	public float targetJatuhY;

	/**
	 * Index of the next candi the climbing crafter must touch to score. The fall check also looks
	 * at the candi just below and just above it.
	 */
	public int idx = 0;
	/**
	 * Summed height of all placed candi divided by 30, shown as metres and used for the height
	 * achievements.
	 */
	public int jumlahTinggi = 0;
	public int bonusRand;

	/**
	 * Set only by a successful drop and cleared again within the same touch call, after the candi
	 * has been stored.
	 */
	public boolean blockStatus = false;
	public boolean crafterStatus = false;

	/**
	 * X1 and X2 are the left and right edges of the top candi for the overlap test. Y1 is a point
	 * one screen height below the camera center, where a missed candi falls to.
	 */
	public float X1;
	public float X2;
	public float Y1;
	public float craftStartX;
	public float craftStartY;

	/**
	 * Duration in seconds of the crafter's climb, derived from the stack height.
	 */
	public float speedUp = 0;
	public boolean registerTouch = false;
	/**
	 * Ensures that the crafter is created only once, on the first frame the reset camera reaches
	 * its start center.
	 */
	public boolean startUp = true;
	/**
	 * Cleared by the first obstacle hit. With gameFinish and at least one spawned obstacle, it
	 * unlocks the matching achievement.
	 */
	public boolean cloudAvoider = true;
	public boolean accomplished = false;
	public boolean gameFinish = false;
	/**
	 * Only one of these three flags is set at a time, naming the kind of the current bonusSprite.
	 * The collision code uses them to pick the falling sprite and the hit counter.
	 */
	public boolean gkStatus = false;
	public boolean birdStatus = false;
	public boolean ufoStatus = false;
	/**
	 * Set only by onPause, so onResume restarts the music only after an actual pause.
	 */
	public boolean pauseMusic = false;

	private ChangeableText accX;
	private ChangeableText accY;
	private ChangeableText accZ;

	@Override    
	public Engine onLoadEngine() {

		// SmoothCamera arguments are the initial position, size, maximum X and Y velocity, and
		// maximum zoom change.
		this.mCamera = new SmoothCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 200, 200, 10);
		// Requests fullscreen portrait mode, scaled to keep the 320:480 ratio.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera);
		// Without these flags, the engine's music and sound managers used by the factories below
		// are not available.
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {

		// Regions added to a BuildableTexture get their positions only when build() packs them, so
		// build must run before the textures are used.
		bgTexture = new BuildableTexture(1024, 1024, TextureOptions.NEAREST);
		candiTexture = new BuildableTexture(1024, 1024, TextureOptions.NEAREST);
		resultTexture = new BuildableTexture(512, 512, TextureOptions.NEAREST);
		crafterTexture = new BuildableTexture(512, 512, TextureOptions.NEAREST);
		obstacleTexture = new BuildableTexture(512, 512, TextureOptions.NEAREST);
		fontTexture1 = new BuildableTexture(512, 512, TextureOptions.BILINEAR);
		fontTexture2 = new BuildableTexture(512, 512, TextureOptions.BILINEAR);
		fontTexture3 = new BuildableTexture(512, 512, TextureOptions.BILINEAR);
		fontTexture5 = new Texture(256, 256, TextureOptions.BILINEAR);
		fontTexture6 = new BuildableTexture(512, 512, TextureOptions.BILINEAR);
		fontTexture7 = new BuildableTexture(512, 512, TextureOptions.BILINEAR);
		fontTexture8 = new Texture(256, 256, TextureOptions.BILINEAR);


		background = TextureRegionFactory.createFromAsset(bgTexture, this, "graphic/langit.png");
		bgTransisi = TextureRegionFactory.createFromAsset(bgTexture, this, "graphic/langit transisi.jpg");
		bgAngkasa = TextureRegionFactory.createFromAsset(bgTexture, this, "graphic/langit bintang.jpg");
		bgGunung = TextureRegionFactory.createFromAsset(bgTexture, this, "graphic/gunung.png");
		bgPohon = TextureRegionFactory.createFromAsset(bgTexture, this, "graphic/pohon.png");
		result = TextureRegionFactory.createFromAsset(resultTexture, this, "graphic/result-box.png");
		resultTitle = TextureRegionFactory.createFromAsset(resultTexture, this, "graphic/Title result.png");
		candi1 = TextureRegionFactory.createFromAsset(candiTexture, this, "graphic/balok1.png");
		candi2 = TextureRegionFactory.createFromAsset(candiTexture, this, "graphic/balok2.png");
		candi3 = TextureRegionFactory.createFromAsset(candiTexture, this, "graphic/balok3.png");
		candi4 = TextureRegionFactory.createFromAsset(candiTexture, this, "graphic/balok4.png");
		candi5 = TextureRegionFactory.createFromAsset(candiTexture, this, "graphic/balok5.png");
		candi6 = TextureRegionFactory.createFromAsset(candiTexture, this, "graphic/balok6.png");
		// The last two arguments are columns and rows of frames. For example, 2, 1 gives a
		// two-frame horizontal strip.
		crafter = TextureRegionFactory.createTiledFromAsset(crafterTexture, this, "graphic/orang stupa.png", 2, 1);
		crafterFinish = TextureRegionFactory.createTiledFromAsset(crafterTexture, this, "graphic/orang taro stupa.png", 4, 1);
		crafterJatuh = TextureRegionFactory.createTiledFromAsset(crafterTexture, this, "graphic/orang jatuh animate.png", 2, 1);
		petir = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/petir.png", 3, 1);
		burung = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/burung.png", 2, 1);
		gatotKaca = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/gatotkaca.png", 2, 1);
		UFO = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/UFO.png", 2, 1);
		awanPecah = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/awan pecah.png", 4, 1);

		burungJatuh = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/burung jatoh.png", 2, 1);
		gkJatuh = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/GK jatoh.png", 2, 1);
		ufoJatuh = TextureRegionFactory.createTiledFromAsset(obstacleTexture, this, "graphic/UFO jatoh.png", 2, 1);		

		// Later font asset names are resolved under this folder.
		FontFactory.setAssetBasePath("font/");
		// Arguments are size, anti-aliasing and color. Each font gets its own texture, because a
		// font draws its glyphs into that texture.
		this.hoboFont = FontFactory.createFromAsset(this.fontTexture1, this, "ARLRDBD.TTF", 24f, true, Color.GRAY);
		this.hoboFont1 = FontFactory.createFromAsset(this.fontTexture2, this, "ARLRDBD.TTF", 30f, true, Color.BLACK);
		this.hoboFont2 = FontFactory.createFromAsset(this.fontTexture3, this, "ARLRDBD.TTF", 30f, true, Color.BLACK);
		this.tutorialFont = FontFactory.createFromAsset(this.fontTexture5, this, "ARLRDBD.TTF", 20f, true, Color.BLACK);
		this.tutorialFont2 = FontFactory.createFromAsset(this.fontTexture8, this, "ARLRDBD.TTF", 20f, true, Color.BLACK);
		this.scoreFont1 = FontFactory.createFromAsset(this.fontTexture6, this, "ARLRDBD.TTF", 20f, true, Color.GREEN);
		this.scoreFont2 = FontFactory.createFromAsset(this.fontTexture7, this, "ARLRDBD.TTF", 20f, true, Color.RED);

		// Packs each texture's sources with 1 px of padding. A packing failure is only logged, and
		// loading continues.
		try {
			bgTexture.build(new BlackPawnTextureBuilder(1));
			candiTexture.build(new BlackPawnTextureBuilder(1));
			resultTexture.build(new BlackPawnTextureBuilder(1));
			crafterTexture.build(new BlackPawnTextureBuilder(1));
			obstacleTexture.build(new BlackPawnTextureBuilder(1));
			fontTexture1.build(new BlackPawnTextureBuilder(1));
			fontTexture2.build(new BlackPawnTextureBuilder(1));
			fontTexture3.build(new BlackPawnTextureBuilder(1));
			fontTexture6.build(new BlackPawnTextureBuilder(1));
			fontTexture7.build(new BlackPawnTextureBuilder(1));	
		} catch (final ITextureBuilder.TextureSourcePackingException e) {
			Debug.e(e);
		}

		// An IOException here is logged, and it leaves this field and every audio field after it
		// unassigned.
		try {
			gameBGM = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "audio/GameBGM.mp3");
			gameBGM.setLooping(true);

			bumpSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "audio/tumbukan.wav");
			boingSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "audio/boing.wav");
			sparkSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "audio/TSMALL.wav");
		} catch (final IOException e) {
			Debug.e("Error", e);
		}

		// Hands each texture to the engine's texture manager so it is uploaded for drawing. This
		// includes the two plain font textures that are not built above.
		this.mEngine.getTextureManager().loadTexture(this.bgTexture);
		this.mEngine.getTextureManager().loadTexture(this.resultTexture);
		this.mEngine.getTextureManager().loadTexture(this.candiTexture);
		this.mEngine.getTextureManager().loadTexture(this.crafterTexture);
		this.mEngine.getTextureManager().loadTexture(this.obstacleTexture);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture1);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture2);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture3);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture5);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture6);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture7);
		this.mEngine.getTextureManager().loadTexture(this.fontTexture8);

		this.mEngine.getFontManager().loadFont(this.hoboFont);
		this.mEngine.getFontManager().loadFont(this.hoboFont1);
		this.mEngine.getFontManager().loadFont(this.hoboFont2);
		this.mEngine.getFontManager().loadFonts(this.tutorialFont, this.tutorialFont2);
		this.mEngine.getFontManager().loadFont(this.scoreFont1);
		this.mEngine.getFontManager().loadFont(this.scoreFont2);
		this.mEngine.enableVibrator(this);
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate periodically while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The scene has a single layer, so getTopLayer and getBottomLayer return the same layer.
		// An entity added through one can therefore be removed through the other.
		final Scene scene = new Scene(1);
		scene.setOnAreaTouchListener(this);

		this.bgSprite = new Sprite(0, 0, this.background);
		
		this.bgAngkasaSprite = new Sprite(0, 0, this.bgAngkasa);
		
		// Starts 2000 px above the sky image, so it only comes into view as the camera climbs with
		// the stack.
		this.bgTransisiSprite = new Sprite(0, -2000, this.bgTransisi) {
			@Override
			protected void onInitDraw(final GL10 pGL){
				super.onInitDraw(pGL);
				GLHelper.enableTextures(pGL);
				GLHelper.enableTexCoordArray(pGL);
				GLHelper.enableDither(pGL);
			}
		};
		
		// Backdrop used once the camera passes high enough, swapped in by onUpdate.
		this.bgAngkasaSpriteSet = new SpriteBackground(bgAngkasaSprite);
		this.bgGunungSprite = new Sprite(0, 0, this.bgGunung);
		this.bgPohonSprite = new Sprite(0, 0, this.bgPohon);
		this.bgSpriteSet = new SpriteBackground(this.bgSprite);

		//register touch area
		this.touchSprite = new Sprite(0, 0, this.background);
		this.touchSprite.setAlpha(0);
		scene.registerTouchArea(this.touchSprite);
		this.registerTouch=true;

		scene.setBackground(this.bgSpriteSet);
		scene.getTopLayer().addEntity(bgTransisiSprite);
		scene.getTopLayer().addEntity(this.bgGunungSprite);
		scene.getTopLayer().addEntity(this.bgPohonSprite);
		scene.getTopLayer().addEntity(this.touchSprite);

		// The last argument reserves room for the longest text, here "Score: " plus six digits.
		this.scoreText = new ChangeableText(10, 10, this.hoboFont, "Score: "+this.score, "Score: XXXXXX".length());
		this.hud.getTopLayer().addEntity(this.scoreText);

		// Room is reserved for a single digit after "Chance: ", which covers the starting value of
		// 3.
		this.liveText = new ChangeableText(180, 10, this.hoboFont, "Chance: "+this.live, "Chance: X".length());
		this.hud.getTopLayer().addEntity(this.liveText);

		this.tutorialText = new Text(50, 50, tutorialFont, "Stack the candi\nas high as possible\nby tapping the screen", HorizontalAlign.CENTER);
		this.hud.getTopLayer().addEntity(this.tutorialText);
		
		// Fades the tutorial from fully visible to invisible over 15 seconds.
		tutorialText.addShapeModifier(new AlphaModifier(15,1,0));

		this.gameBGM.play();
		// Fixes the stack capacity at 1000 candi.
		this.allCandi = new Sprite[1000];
		this.curIndex = -1;
		this.speedConst=200;
		createNewCandi(scene);

		// Attaching the HUD to the camera draws score and chances in screen space instead of scene
		// space.
		mCamera.setHUD(this.hud);

		return scene;
	}

	/**********************************************************	
	 *	Create new candi
	 **********************************************************/
	public void createNewCandi(final Scene scene){
		// Picks one of six candi images with equal chance. Every value from nextInt(6) matches one
		// branch.
		Random rand=new Random();
		int candiRand=rand.nextInt(6);
		if(candiRand==0){
			this.activeCandiSprite = new Sprite(0,0,this.candi1);	
		}
		else if (candiRand==1){
			this.activeCandiSprite = new Sprite(0,0,this.candi2);
		}
		else if (candiRand==2){
			this.activeCandiSprite = new Sprite(0,0,this.candi3);
		}
		else if (candiRand==3){
			this.activeCandiSprite = new Sprite(0,0,this.candi4);
		}
		else if(candiRand==4){
			this.activeCandiSprite = new Sprite(0,0,this.candi5);
		}
		else if (candiRand ==5){
			this.activeCandiSprite = new Sprite(0,0,this.candi6);
		}
		float posY;
		// Places the new candi above the stack relative to the camera center, one top-candi height
		// plus its own height above it. The very first candi starts at Y 240, half the screen
		// height.
		if (this.curIndex != -1){
			posY = mCamera.getCenterY() - (this.allCandi[this.curIndex].getHeight() + this.activeCandiSprite.getHeight()); 
		}else{
			posY = CAMERA_HEIGHT/2;		
		}
		// Centers it horizontally. The swing modifier sets X itself from its first update.
		final int beginningX = (int)(CAMERA_WIDTH-this.activeCandiSprite.getWidth())/2;

		this.activeCandiSprite.setPosition(beginningX, posY);

		// This is the duration in seconds of one pass across the free width. For example, a 120 px
		// wide candi has 200 px to travel: with speedConst 200 a pass takes 1 s, and after ten
		// taps (speedConst 300) about 0.67 s.
		float speed = (CAMERA_WIDTH-this.activeCandiSprite.getWidth())/this.speedConst;
		// Chooses at random whether the swing starts from the left or the right edge.
		int directionRand = rand.nextInt(2);

		if(directionRand==0){
			// Loops forever between X 0 and the rightmost X that keeps the candi on screen, until
			// a tap removes this modifier.
			this.activeCandiModifier = new LoopShapeModifier(
					new SequenceShapeModifier(
							new MoveXModifier(speed,0,CAMERA_WIDTH-this.activeCandiSprite.getWidth()),
							new MoveXModifier(speed,CAMERA_WIDTH-this.activeCandiSprite.getWidth(),0)));
		}
		else {
			activeCandiModifier = new LoopShapeModifier(
					new SequenceShapeModifier(
							new MoveXModifier(speed,CAMERA_WIDTH-this.activeCandiSprite.getWidth(),0),
							new MoveXModifier(speed,0,CAMERA_WIDTH-this.activeCandiSprite.getWidth())));
		}

		this.activeCandiSprite.addShapeModifier(this.activeCandiModifier);
		scene.getTopLayer().addEntity(this.activeCandiSprite);
	}

	/**********************************************************	
	 *	Create Crafter
	 **********************************************************/
	public void createCrafter(){
		// Each bonus achievement needs every spawned sprite of that kind to have been hit, and at
		// least one to have been spawned.
		if(birdCount == birdHit){
			if(birdCount>=1){
			achievementUnlock.Unlock("683792", "Bird Killer", this);
			}
		}
		if(gkCount == gkHit){
			if(gkCount>=1){
			achievementUnlock.Unlock("683802", "Gatot Kaca Killer", this);
			}
		}
		if(ufoCount == ufoHit){
			if(ufoCount>=1){
			achievementUnlock.Unlock("727902", "UFO Crasher", this);
			}
		}
		// The crafter starts from the base candi, one crafter height below its top.
		this.craftStartY = allCandi[0].getY();
		this.craftStartX = allCandi[0].getX();

		this.crafterSprite = new AnimatedSprite(craftStartX,craftStartY+this.crafter.getHeight(),this.crafter);
		// Cycles the crafter frames every 100 ms.
		this.crafterSprite.animate(100);
		// Centered using the first candi image's width, which makes the invisible track sprite
		// line up with the middle of the screen.
		int centerX = (CAMERA_WIDTH - this.candi1.getWidth()) / 2;
		int centerY = (CAMERA_HEIGHT - this.candi1.getHeight()) / 2;

		// An invisible copy that moves up in step with the crafter. It gives the camera a chase
		// target that tilting does not shift sideways.
		this.trackSprite = new Sprite(centerX,crafterSprite.getY(),this.candi1);
		this.trackSprite.setAlpha(0);
		
		// With the single-layer scene this is the same layer as getTopLayer, where later removals
		// look for the crafter.
		mEngine.getScene().getBottomLayer().addEntity(crafterSprite);
		mEngine.getScene().getTopLayer().addEntity(this.trackSprite);
	}

	/**********************************************************	
	 *	Inisialisasi result screen
	 **********************************************************/
	private void initResult(){
		// Stops the stacking tap area for good. From here only the result box is made touchable,
		// after the score step.
		this.mEngine.getScene().unregisterTouchArea(this.touchSprite);
		this.registerTouch = false;
		// Scene and HUD changes are queued on the update thread so that they are not made while
		// the engine is updating the entity lists.
		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				hud.getTopLayer().removeEntity(tutorialText2);
			}
		});
		// Sums the heights of the placed candi in pixels, then divides by 30 with integer
		// division. For example, five 60 px candi give 300 / 30 = 10 m.
		for (int i=0;i<this.jumlahCandi;i++){
			this.jumlahTinggi = (int) (this.jumlahTinggi + this.allCandi[i].getHeight());
		}
		this.jumlahTinggi = this.jumlahTinggi/30;

		// Centers the result box on the camera's current center, wherever the stack or climb left
		// it.
		this.resultSprite = new Sprite(mCamera.getCenterX()-this.result.getWidth()/2, mCamera.getCenterY()-this.result.getHeight()/2, this.result);
		// Places the title 140 px above the center of the result box.
		this.resultTitleSprite = new Sprite(mCamera.getCenterX()-this.resultTitle.getWidth()/2, mCamera.getCenterY()-this.resultTitle.getHeight()/2-140, this.resultTitle);

		this.scoreResultText = new Text(0,0,this.hoboFont2, "Score", HorizontalAlign.CENTER);
		// Each text is created first so that its width is known, then moved so that it is centered
		// on the 320 px screen.
		int centerX = (CAMERA_WIDTH - (int)this.scoreResultText.getWidth()) / 2;
		this.scoreResultText.setPosition(centerX, mCamera.getCenterY()-20);

		this.scoreResultTotal = new Text(0,0,this.hoboFont1, ""+this.score, HorizontalAlign.CENTER);
		centerX = (CAMERA_WIDTH - (int)this.scoreResultTotal.getWidth()) / 2;
		this.scoreResultTotal.setPosition(centerX, mCamera.getCenterY()+20);
		
		this.heightText = new Text(0,0,this.hoboFont2, "Height", HorizontalAlign.CENTER);
		centerX = (CAMERA_WIDTH - (int)this.heightText.getWidth()) / 2;
		this.heightText.setPosition(centerX, mCamera.getCenterY()-90);
		
		this.heightTotal = new Text(0,0,this.hoboFont1, jumlahTinggi+" m", HorizontalAlign.CENTER);
		centerX = (CAMERA_WIDTH - (int)this.heightTotal.getWidth()) / 2;
		this.heightTotal.setPosition(centerX, mCamera.getCenterY()-60);

		this.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				hud.getTopLayer().removeEntity(scoreText);
				hud.getTopLayer().removeEntity(liveText);
			}
		});

		this.mEngine.getScene().getTopLayer().addEntity(this.resultSprite);
		this.mEngine.getScene().getTopLayer().addEntity(this.resultTitleSprite);
		this.mEngine.getScene().getTopLayer().addEntity(this.scoreResultText);
		this.mEngine.getScene().getTopLayer().addEntity(this.scoreResultTotal);
		this.mEngine.getScene().getTopLayer().addEntity(this.heightText);
		this.mEngine.getScene().getTopLayer().addEntity(this.heightTotal);

		// Submits only when online and logged in. The callbacks run outside the update thread, so
		// they queue their scene changes, and the result box becomes tappable only once a callback
		// has run.
		if(OpenFeint.isNetworkConnected() && OpenFeint.isUserLoggedIn() ){
			Score s = new Score (score);
			Leaderboard leaderboard = new Leaderboard("546324");
			s.submitTo(leaderboard, new Score.SubmitToCB() {
				@Override
				public void onSuccess(boolean newHighScore) {
					Toast.makeText(Game.this, "Score submitted!", Toast.LENGTH_SHORT).show();
					Game.this.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							Game.this.mEngine.getScene().registerTouchArea(Game.this.resultSprite);
							tapScreen = new Text(mCamera.getCenterX()-85, mCamera.getCenterY()+130, tutorialFont, "Tap the screen\nto continue.",HorizontalAlign.CENTER);
							Game.this.mEngine.getScene().getTopLayer().addEntity(tapScreen);		
						}
					});
				}
				@Override
				public void onFailure(String exceptionMessage) {
					Toast.makeText(Game.this, "Error ("+exceptionMessage+") posting score.", Toast.LENGTH_SHORT).show();
					Game.this.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							Game.this.mEngine.getScene().registerTouchArea(Game.this.resultSprite);
							tapScreen= new Text(mCamera.getCenterX()-85, mCamera.getCenterY()+130, tutorialFont, "Tap the screen\nto continue.",HorizontalAlign.CENTER);	
							Game.this.mEngine.getScene().getTopLayer().addEntity(tapScreen);		
						}
					});
				}
			});
		}else{
			// Without submission the result box is tappable at once, and a longer prompt is
			// shifted up to fit the extra lines.
			tapScreen= new Text(mCamera.getCenterX()-105, mCamera.getCenterY()+75, tutorialFont, "Tap the screen\nto continue.\nLogin to openFeint\nto submit your score.",HorizontalAlign.CENTER);	
			this.mEngine.getScene().getTopLayer().addEntity(tapScreen);
			this.mEngine.getScene().registerTouchArea(this.resultSprite);
		}

		// Keeps a top-ten table in preferences as "score0" to "score9", highest first, by carrying
		// the displaced entry down. Example: with 50, 30, 20, 0 stored and a score of 40, slot 1
		// becomes 40, slot 2 becomes 30 and slot 3 becomes 20. Only changed slots are written. A
		// score equal to an entry goes below it, and a score of 0 is not inserted.
		int tempScore = this.score;
		int[] scoreArr = new int[10];
		SharedPreferences highscore = getSharedPreferences("CandiCraft-Score", MODE_PRIVATE);
		SharedPreferences.Editor editor = highscore.edit();
		for(int i=0;i<10;i++){
			scoreArr[i] = highscore.getInt("score"+i, 0);
		}
		int tempScore2;
		for(int i=0;i<10;i++){
			if(tempScore>scoreArr[i]){
				tempScore2 = scoreArr[i];
				scoreArr[i]=tempScore;
				tempScore=tempScore2;
				editor.putInt("score"+i, scoreArr[i]);
			}
		}
		editor.commit();		
	}
	/**********************************************************	
	 *	Achievement
	 **********************************************************/
	
	public int gkHit = 0;
	/**
	 * These counters are read by createCrafter: the spawn counts are raised by the bonus spawner
	 * and the hit counts by bonus collisions.
	 */
	public int birdHit = 0;
	public int ufoHit = 0;
	public int birdCount=0;
	public int gkCount=0;
	public int ufoCount = 0;
	/**
	 * Counts spawned obstacles rather than hits. The cloud achievement needs at least one.
	 */
	public int cloudCount = 0;
	public int gkStamper = 0;
	public int birdStamper = 0;
	
	/**
	 * Runs at the start of every onUpdate and creates a new AchievementUnlock on each call. It
	 * checks height bands, finishing without an obstacle hit, and reaching the top.
	 */
	private void achievement(){
		
		achievementUnlock = new AchievementUnlock();
		// The two height achievements cover separate ranges, so at most one of them unlocks on a
		// call: 50 to 149 m or 150 m and more.
		if (jumlahTinggi>=50 && jumlahTinggi<=149){
			achievementUnlock.Unlock("683762", "Prambanan", this);
		}
		if (jumlahTinggi>=150){
			achievementUnlock.Unlock("683772", "Borobudur", this);
		}
		if (cloudAvoider==true && gameFinish==true){
			if(cloudCount>=1){
			achievementUnlock.Unlock("683782", "Cloud Avoider", this);
			}
		}
		if (accomplished ==true){
			achievementUnlock.Unlock("683752", "Accomplishment", this);
		}
	}

	/**
	 * Nothing runs after loading; gameplay starts from onLoadScene.
	 */
	@Override
	public void onLoadComplete() {}

	/**********************************************************	
	 *	Update handler
	 **********************************************************/
	private Text tutorialText2;

	@Override
	public void onUpdate(final float pSecondsElapsed) {

		// Achievement checks run every frame while this handler is registered.
		achievement();
		
		// Y grows downward, so -1520 means high above the start. Above that point the starry
		// background replaces the sky.
		if(this.mCamera.getCenterY()<=-1520){
			this.mEngine.getScene().setBackground(this.bgAngkasaSpriteSet);
		}
		// During the climb, the sky backdrop returns while the camera is below the -1520 mark.
		if(this.mCamera.getCenterY() >=-1520 && this.live==0){
			this.mEngine.getScene().setBackground(this.bgSpriteSet);
		}
	/**********************************************************	
	 * 		Bonus & Obstacle random spawner	
	 **********************************************************/
		if(this.mCamera.getCenterY() <=-150){
			
			if(this.crafterSprite==null){
				/**********************************************************	
				 * 		Obstacle random spawner	
				 **********************************************************/	
				if(this.obstacleSprite==null){
					this.cloudCount++;
					this.rand1 = new Random();
					// X is 0 to 249 and Y is 200 to 699 px above the active candi, so the obstacle
					// appears ahead of the stack.
					int randX = this.rand1.nextInt(250);
					int randY = this.rand1.nextInt(500);
					this.obstacleSprite = new AnimatedSprite(randX,activeCandiSprite.getY()-randY-200,this.petir);
					this.obstacleSprite.animate(100);
					this.mEngine.getScene().getTopLayer().addEntity(this.obstacleSprite);
				} 
				else if (this.obstacleSprite != null &&
						(this.obstacleSprite.getY() >= mCamera.getCenterY()+300)){
					this.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							mEngine.getScene().getTopLayer().removeEntity(obstacleSprite);
							obstacleSprite=null;
						}
					});
				}
				
				/**********************************************************	
				 * 		Bonus random spawner	
				 **********************************************************/	
				if (bonusSprite==null){
					// Below the -2000 camera mark the bonus is a bird or a Gatot Kaca with equal
					// chance. Higher up it is always a UFO.
					if (this.mCamera.getCenterY()>=-2000){
						rand2 = new Random();
						this.bonusRand = rand2.nextInt(2);
								if(bonusRand==0){
									bonusSprite = new AnimatedSprite(0,0,this.burung);
									birdCount++;
									birdStatus = true;
								}
								else if(bonusRand==1){
									bonusSprite = new AnimatedSprite(0,0,this.gatotKaca);
									gkCount++;
									gkStatus = true;
								} 
							} else{
									ufoCount++;
									this.bonusSprite = new AnimatedSprite (0,0, this.UFO);
									ufoStatus = true;
								}
								this.bonusSprite.animate(100);
								this.mEngine.getScene().getTopLayer().addEntity(this.bonusSprite);
								// Flies level from X 400 to X -200 in 5 seconds, with its bottom
								// at the top edge of the highest placed candi.
								this.bonusSprite.addShapeModifier(new MoveModifier(5, 400, -200, this.allCandi[this.curIndex].getY()-this.bonusSprite.getHeight(), this.allCandi[this.curIndex].getY()-this.bonusSprite.getHeight()));
						} else if (this.bonusSprite.getX()<=-200){
							this.runOnUpdateThread(new Runnable() {
								@Override
								public void run() {
									mEngine.getScene().getTopLayer().removeEntity(bonusSprite);
									bonusSprite=null;
									birdStatus=false;
									gkStatus=false;
									ufoStatus = false;
								}
							});
						}
					}
				}
			/**********************************************************	
			 *	Collision detection bonus / obstacle
			 **********************************************************/
		if (this.allCandi[this.curIndex].collidesWith(this.bonusSprite) && jatuhSprite==null){
			this.boingSound.play();
			this.score+=10;
			this.scoreText.setText("Score: "+this.score);
			// Removes any previous "+10" text before a new one is created.
			if(this.scoreplusText !=null){
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					mEngine.getScene().getTopLayer().removeEntity(scoreplusText);
				}
			});
			}
			// The current kind flag picks the falling image and the hit counter. Clearing the flag
			// ties each hit to one count.
			if(birdStatus || gkStatus){
				Log.d("LOG", "BonusRandom = "+bonusRand);
				Log.d("LOG", "bird Status = "+birdStatus);
				Log.d("LOG", "GK Status = "+gkStatus);
				if(birdStatus){
					this.jatuhSprite = new AnimatedSprite(0,0,this.burungJatuh);
					birdHit++;
					birdStatus = false;
				}
				else if(gkStatus){
					this.jatuhSprite = new AnimatedSprite(0,0,this.gkJatuh);
					gkHit++;
					gkStatus = false;
				}
			} 
			else {
				if(ufoStatus){
					ufoHit++;
					this.jatuhSprite = new AnimatedSprite(0,0,this.ufoJatuh);
					ufoStatus = false;
				}
			}
			// The falling copy starts where the bonus was hit and drops 250 px straight down in
			// one second.
			this.targetJatuhY = bonusSprite.getY()+250;
			this.scoreplusText = new Text(bonusSprite.getX(), bonusSprite.getY(), this.scoreFont1, "+10");
			this.mEngine.getScene().getTopLayer().addEntity(this.scoreplusText);
			this.scoreplusText.addShapeModifier(new MoveYModifier(1, bonusSprite.getY(), bonusSprite.getY()-10));
			this.scoreplusText.addShapeModifier(new AlphaModifier(1, 1, 0));
			Log.d("LOG", "Bonus Sprite X = "+bonusSprite.getX());
			Log.d("LOG", "Bonus Sprite Y = "+bonusSprite.getY());
			Log.d("LOG", "Target Jatuh Y = "+targetJatuhY);
			this.jatuhSprite.addShapeModifier(new MoveModifier(1, this.bonusSprite.getX(), this.bonusSprite.getX(), this.bonusSprite.getY(), this.targetJatuhY));
			this.jatuhSprite.animate(100);
			this.mEngine.getScene().getTopLayer().addEntity(this.jatuhSprite);
			// Only the scene entity is removed here. bonusSprite keeps its value, which blocks a
			// new spawn until the fall ends.
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					Log.d("LOG","HAPUSSSSS bonusSprite1");
					mEngine.getScene().getTopLayer().removeEntity(bonusSprite);
					Log.d("LOG","HAPUSSSSS bonusSprite2");
				}
			});
		}
		else if (jatuhSprite != null && this.jatuhSprite.getY()>=this.targetJatuhY){
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					Log.d("LOG","HAPUSSSSS jatuhSprite1");
					mEngine.getScene().getTopLayer().removeEntity(jatuhSprite);
					Log.d("LOG","HAPUSSSSS jatuhSprite2");
					bonusSprite=null;
					jatuhSprite= null;
				}
			});
		}
		
		// An obstacle hit shows "-1" and costs a chance, while the score stays unchanged. The
		// burst animation plays once at 300 ms per frame where the obstacle was.
		if(this.allCandi[this.curIndex].collidesWith(obstacleSprite)){
			this.sparkSound.play();
			if (this.scoreminText!=null){
				this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mEngine.getScene().getTopLayer().removeEntity(scoreminText);
					}
				});
			}
			this.scoreminText=new Text(this.obstacleSprite.getX(), this.obstacleSprite.getY(), this.scoreFont2, "-1");
			this.mEngine.getScene().getTopLayer().addEntity(this.scoreminText);
			this.scoreminText.addShapeModifier(new MoveYModifier(1, this.obstacleSprite.getY(), this.obstacleSprite.getY()-10));
			this.scoreminText.addShapeModifier(new AlphaModifier(1, 1, 0));
			this.awanPecahSprite = new AnimatedSprite(obstacleSprite.getX(),obstacleSprite.getY(),this.awanPecah);
			this.awanPecahSprite.animate(300,false);
			this.live--;
			this.liveText.setText("Chance: "+this.live);
			this.mEngine.getScene().getTopLayer().addEntity(this.awanPecahSprite);
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					mEngine.getScene().getTopLayer().removeEntity(obstacleSprite);
					obstacleSprite=null;
					cloudAvoider = false;
				}
			});
		}
	/**********************************************************	
	 *	Build inisialization
	 **********************************************************/
		if(this.curIndex == 0){
			if(this.allCandi[this.curIndex].getY()+this.allCandi[this.curIndex].getHeight()>=CAMERA_HEIGHT ){
				this.mEngine.getScene().unregisterUpdateHandler(this);
				this.mEngine.getScene().registerTouchArea(this.touchSprite);
				this.registerTouch=true;
			}
		}else if(this.curIndex >= 1){		
			// A later candi counts as landed within 10 px of the one below it. For example, with
			// the previous candi at Y 300 and a 60 px candi falling, its target is 240, and the
			// test passes from Y 230 on. After a miss the two compared candi are already at rest,
			// so tapping resumes on the next frame.
			final float blockY =  (this.allCandi[this.curIndex].getY()+ this.allCandi[this.curIndex].getHeight())+10;
			if(this.allCandi[this.curIndex-1].getY()<= blockY && this.live >=1){
				this.mEngine.getScene().unregisterUpdateHandler(this);
				this.mEngine.getScene().registerTouchArea(this.touchSprite);
				this.registerTouch=true;
			}		
		}
	/**********************************************************	
	 *	Game over inisialization
	 **********************************************************/
		if (this.live==0){
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					mEngine.getScene().getTopLayer().removeEntity(activeCandiSprite);
				}
			});
			// The first game-over frame swaps the stacking tutorial for the tilt tutorial, which
			// fades out over 10 seconds.
			if(this.tutorialText2==null){
				this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						hud.getTopLayer().removeEntity(tutorialText);
					}
				});
				this.tutorialText2 = new Text(70, 200, this.tutorialFont2, "Tilt the phone \nto move the crafter \nleft or right \non candi", HorizontalAlign.CENTER);
				this.hud.getTopLayer().addEntity(tutorialText2);
				tutorialText2.addShapeModifier(new AlphaModifier(10,1,0));
			}

			this.mEngine.getScene().unregisterTouchArea(this.touchSprite);
			this.registerTouch=false;
			// Sends the smooth camera back to the start center, where the crafter begins its
			// climb.
			this.mCamera.setCenter(160, 240);
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					mEngine.getScene().getTopLayer().removeEntity(bonusSprite);
				}
			});
		/**********************************************************	
		 *	Crafter inisialization
		 **********************************************************/
			if (this.mCamera.getCenterX()==160 && this.mCamera.getCenterY() == 240 && this.startUp){
				createCrafter();
				// Unregisters first, so that the handler stays registered once: with two or more blocks
				// placed, it is still registered here.
				this.mEngine.getScene().unregisterUpdateHandler(this);
				this.mEngine.getScene().registerUpdateHandler(this);
				// Climb duration at 100 px per second. For example, with the top candi at Y -520
				// the crafter climbs for (520 + 480) / 100 = 10 s.
				this.speedUp=(-this.allCandi[this.curIndex].getY()+CAMERA_HEIGHT)/100;
				// Both the crafter and its track sprite rise to 95 px above the top candi's Y over
				// the same duration.
				this.crafterSprite.addShapeModifier(new MoveYModifier(this.speedUp, this.crafterSprite.getY(), this.allCandi[this.curIndex].getY()-95));
				this.trackSprite.addShapeModifier(new MoveYModifier(this.speedUp, this.trackSprite.getY(), this.allCandi[this.curIndex].getY()-95));
				this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mEngine.getScene().getTopLayer().removeEntity(activeCandiSprite);
						mEngine.getScene().getTopLayer().removeEntity(obstacleSprite);
					}
				});
				this.startUp=false;
			}
		/**********************************************************	
		 *	Crafter movement & collision detection
		 **********************************************************/
			if(trackSprite != null){
 				// Once the track sprite has risen to Y 200, the camera follows it and tilt control
 				// starts. Both calls repeat on every later frame.
 				if (this.trackSprite.getY()<=200){
					this.mCamera.setChaseShape(this.trackSprite);
					this.mEngine.enableAccelerometerSensor(this, this);
				}
			}
			if(this.crafterSprite!=null){
			// Each time the crafter overlaps the next candi up, it scores 10 and moves idx to the
			// one above.
			if (this.crafterSprite.collidesWith(this.allCandi[idx])){
				this.score+=10;
				this.idx++;
				this.scoreText.setText("Score: "+this.score);
			}
			// The crafter falls when it touches none of the current candi, the one below or the
			// one above. The falling copy drops to 300 px below the camera center over 3 s, and
			// the result screen opens.
			if (this.idx>=1 && this.crafterJatuhSprite==null
					&&!this.crafterSprite.collidesWith(this.allCandi[this.idx])
					&&!this.crafterSprite.collidesWith(this.allCandi[this.idx-1])
					&&!this.crafterSprite.collidesWith(this.allCandi[this.idx+1])
					){
				this.crafterJatuhSprite = new AnimatedSprite(this.crafterSprite.getX(),this.crafterSprite.getY(),this.crafterJatuh);
				this.crafterJatuhSprite.animate(200);
				this.crafterJatuhSprite.addShapeModifier(new MoveModifier (3,this.crafterJatuhSprite.getX(),this.crafterJatuhSprite.getX(),this.crafterSprite.getY(),mCamera.getCenterY()+300));
				this.mEngine.getScene().getTopLayer().addEntity(this.crafterJatuhSprite);
				this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mEngine.getScene().getTopLayer().removeEntity(crafterSprite);
						mEngine.getScene().getTopLayer().removeEntity(trackSprite);
					}
				});
				initResult();
				this.mEngine.getScene().unregisterUpdateHandler(this);
			}
			// The finish test sits 90 px above the top candi, 5 px short of the climb target. For
			// example, with the top at Y -520 it passes at -610, before the climb ends at -615.
			if (this.crafterSprite.getY()<= this.allCandi[this.curIndex].getY()-90){
				accomplished  = true;
				this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mEngine.getScene().getTopLayer().removeEntity(crafterSprite);
					}
				});
				// The finishing sprite stands on the top candi, sunk 5 px into it. Its animation
				// plays once at 500 ms per frame.
				this.crafterFinishSprite = new AnimatedSprite(this.allCandi[this.curIndex].getX(),this.allCandi[this.curIndex].getY()-this.crafterFinish.getHeight()+5,this.crafterFinish);
				this.crafterFinishSprite.animate(500,false);
				this.mEngine.getScene().getTopLayer().addEntity(crafterFinishSprite);
				initResult();
				this.mEngine.getScene().unregisterUpdateHandler(this);
				gameFinish=true;
			}
			// With only the base candi placed, there is no stack to climb, so the finish is shown
			// on the base at once.
			if (this.curIndex==0)
			{
				this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						mEngine.getScene().getTopLayer().removeEntity(crafterSprite);
					}
				});
				this.crafterFinishSprite = new AnimatedSprite(this.allCandi[0].getX(),this.allCandi[0].getY()-this.crafterFinish.getHeight()+5,this.crafterFinish);
				this.crafterFinishSprite.animate(500,false);
				this.mEngine.getScene().getTopLayer().addEntity(crafterFinishSprite);
				initResult();
				this.mEngine.getScene().unregisterUpdateHandler(this);
				gameFinish=true;
			}
			
			}
		}
	}
	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		int moveXpos=0;
		int newXpos=0;
		// The reading is truncated toward zero, so any tilt between -1 and 1 counts as 0. For
		// example, 0.8 becomes 0 and moves the crafter right.
		final int x = (int) pAccelerometerData.getX();
		// Zero and negative readings move the crafter 3 px right, as long as it is at X 255 or
		// less. Positive readings move it 3 px left, as long as it is at X 0 or more.
		if (x<=0){
			if (this.crafterSprite.getX() <= 255) {
				moveXpos = 3;
				newXpos = (int) (crafterSprite.getX() + moveXpos);
				crafterSprite.setPosition(newXpos, crafterSprite.getY());
			}
		} else if (x>0){
			if (this.crafterSprite.getX() >= 0) {
			moveXpos = -3;
			newXpos = (int) (crafterSprite.getX() + moveXpos);
			crafterSprite.setPosition(newXpos, crafterSprite.getY());
			}
		}
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, Scene.ITouchArea pTouchArea,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Both the invisible tap area and the result box are touch areas, so face tells them apart
		// when live is 0.
		final Sprite face = (Sprite) pTouchArea;
		// Only the initial press acts, so a single tap drops one candi.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			this.activeCandiSprite.removeShapeModifier(this.activeCandiModifier);
			int targetY;
			// The first candi always counts: it drops to the bottom of the screen in 0.2 s and
			// scores 10.
			if (this.curIndex == -1){
				this.bumpSound.play();
				targetY = (int)(CAMERA_HEIGHT-this.activeCandiSprite.getHeight());
				this.activeCandiSprite.addShapeModifier(new MoveYModifier(0.2f, this.activeCandiSprite.getY(), targetY));
				this.blockStatus = true;
				this.score+=10;
				this.scoreText.setText("Score: "+this.score);
			}
			else{
				// The resting Y puts the active candi directly on top of the current top candi.
				targetY = (int)(this.allCandi[this.curIndex].getY()-this.activeCandiSprite.getHeight());

				X1 = this.allCandi[this.curIndex].getX();
				X2 = this.allCandi[this.curIndex].getX() + this.allCandi[this.curIndex].getWidth();
				Y1 = mCamera.getCenterY()+mCamera.getHeight();

				MoveYModifier moveModifierY =new MoveYModifier(1f, this.activeCandiSprite.getY(), Y1);
				MoveXModifier moveModifierX = new MoveXModifier(0.2f,this.activeCandiSprite.getX(), 400);
				// A miss means no horizontal overlap at all. For example, with the top spanning
				// 100 to 220, a candi whose left edge is 225 misses, while touching edges still
				// land.
				if( this.activeCandiSprite.getX() + this.activeCandiSprite.getWidth() < X1 ||
						this.activeCandiSprite.getX() > X2){
					// A missed candi falls off the view in 1 s, then slides off to the right in
					// 0.2 s. It is never stored in allCandi.
					this.activeCandiSprite.addShapeModifier(new SequenceShapeModifier(moveModifierY,moveModifierX));
					this.live--;		
					this.liveText.setText("Chance: "+this.live);
				}
				else{
					this.bumpSound.play();
					this.activeCandiSprite.addShapeModifier(new MoveYModifier(0.2f, this.activeCandiSprite.getY(), targetY));
					this.score+=10;
					this.scoreText.setText("Score: "+this.score);
					this.blockStatus = true;
					
					this.scoreplusText1 = new Text(this.activeCandiSprite.getX() + this.activeCandiSprite.getWidth() / 2 - 10, this.activeCandiSprite.getY()+this.activeCandiSprite.getWidth(), this.scoreFont1, "+10");
					this.mEngine.getScene().getTopLayer().addEntity(this.scoreplusText1);
					this.scoreplusText1.addShapeModifier(new MoveYModifier(1,this.activeCandiSprite.getY()+this.activeCandiSprite.getWidth(), this.activeCandiSprite.getY()+this.activeCandiSprite.getWidth()-10));
					this.scoreplusText1.addShapeModifier(new AlphaModifier(1,1,0));
				}
			}
			// Only a landed candi becomes the new top. A miss leaves curIndex and allCandi
			// unchanged.
			if(this.blockStatus){
				this.curIndex++;
				this.allCandi[this.curIndex]=this.activeCandiSprite;

				// Scrolls up when the landing spot is less than 100 px below the camera center.
				// For example, with center 240 and landing 300 (60 below), the center moves to 240
				// - 40 = 200, which leaves the landing 100 below it.
				if ((targetY - mCamera.getCenterY())<100)
				{
					targetY =(int)(mCamera.getCenterY() -( 100-(targetY - mCamera.getCenterY())));
					mCamera.setCenter(mCamera.getCenterX(), targetY);
				}
				this.touchSprite=(Sprite)pTouchArea;
				// When the camera has scrolled, targetY is the new camera center, so the
				// screen-high tap area is centered on the view.
				this.touchSprite.setPosition(0, targetY-this.touchSprite.getHeight()/2);
				this.blockStatus=false;
				this.jumlahCandi+=1;
			}
			// Hands control to onUpdate, which turns this tap area back on once the drop has
			// landed.
			this.mEngine.getScene().registerUpdateHandler(this);
			this.mEngine.getScene().unregisterTouchArea(this.touchSprite);
			this.registerTouch=false;
			// Each tap, hit or miss, makes the next swing faster.
			this.speedConst +=10;
			// While chances remain, a new swinging candi is created for the next tap. With none
			// left, only a tap on the result box leaves for the title screen. Such a tap also
			// passes through the drop steps above first.
			if(this.live>=1){
				createNewCandi(this.mEngine.getScene());
				return true;
			}else{
				if (face == resultSprite){
					startActivity(new Intent(this, Title.class));
					this.finish();
					return true;
				}
			}	
		}
		return false;
	}

	private void Log(String string, String string2) {
	}

	/**
	 * Required by IUpdateHandler; this handler keeps no state to reset.
	 */
	@Override
	public void reset() {}

	@Override
	protected void onPause() {
		super.onPause();
		// The climb enables the sensor again on each step once the game runs again.
		this.mEngine.disableAccelerometerSensor(this);
		// Pauses the music and sets pauseMusic, so that onResume restarts only music that this
		// method paused.
		this.gameBGM.pause();
		pauseMusic = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// On the first resume, pauseMusic is still false, so nothing plays here; the music first
		// starts in onLoadScene.
		if(pauseMusic){
			pauseMusic = false;
			this.gameBGM.play();
		}
	}
}
