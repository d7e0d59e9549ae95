package org.anddev.andengine.engine;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class Engine implements View.OnTouchListener {
	/** One update step: 20 ms, posted on the main Looper so that any clock that drives it drives the game. */
	private static final long STEP_MILLISECONDS = 20;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager;
	private final SoundManager mSoundManager;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			Engine.this.mHandler.postDelayed(this, STEP_MILLISECONDS);
			// Each step reports a fixed 0.02 seconds on the main thread, however much time really
			// passed, where AndEngine's Engine runs updates on its own update thread with the
			// measured time since the last one.
			Engine.this.onUpdate(STEP_MILLISECONDS / 1000f);
		}
	};
	private Scene mScene;
	private boolean mRunning;
	private SensorEventListener mAccelerometerListener;

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
		this.mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mHandler.postDelayed(this.mStep, STEP_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mStep);
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		return this.mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		this.mUpdateThreadRunnables.add(pRunnable);
	}

	public boolean enableVibrator(final Context pContext) {
		return pContext.getSystemService(Context.VIBRATOR_SERVICE) != null;
	}

	/** Registers with the accelerometer once; false where the device has none. */
	public boolean enableAccelerometerSensor(final Context pContext, final IAccelerometerListener pAccelerometerListener) {
		final SensorManager sensorManager = (SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE);
		final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer == null) {
			return false;
		}
		if (this.mAccelerometerListener == null) {
			this.mAccelerometerListener = new SensorEventListener() {
				@Override
				public void onSensorChanged(final SensorEvent pEvent) {
					pAccelerometerListener.onAccelerometerChanged(new AccelerometerData(pEvent.values));
				}

				@Override
				public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				}
			};
			sensorManager.registerListener(this.mAccelerometerListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
		return true;
	}

	/** Unregisters from the accelerometer; false where it was not registered. */
	public boolean disableAccelerometerSensor(final Context pContext) {
		if (this.mAccelerometerListener == null) {
			return false;
		}
		((SensorManager) pContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.mAccelerometerListener);
		this.mAccelerometerListener = null;
		return true;
	}

	/** A touch on the render surface view, mapped through the camera's current bounds into the scene. */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (this.mScene == null || pView.getWidth() == 0 || pView.getHeight() == 0) {
			return false;
		}
		final float sceneX = this.mCamera.getMinX() + pMotionEvent.getX() * this.mCamera.getWidth() / pView.getWidth();
		final float sceneY = this.mCamera.getMinY() + pMotionEvent.getY() * this.mCamera.getHeight() / pView.getHeight();
		// Touches go only to the scene, so a HUD set on the camera gets none here, unlike
		// AndEngine, which offers each touch to the camera's HUD before the scene.
		return this.mScene.onSceneTouchEvent(new TouchEvent(sceneX, sceneY, pMotionEvent.getActionMasked()));
	}

	private void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
		this.mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}
}
