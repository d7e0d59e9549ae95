package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class AccelerometerData {
	private final float mX;

	public AccelerometerData(final float[] pValues) {
		this.mX = pValues[0];
	}

	public float getX() {
		return this.mX;
	}
}
