package org.anddev.andengine.sensor.accelerometer;

/** Stand-in for the AndEngine engine: no OpenGL, no drawing; it keeps the state the screens read. */
public class AccelerometerData {
	private final float mX;
	private final float mY;
	private final float mZ;

	public AccelerometerData(final float[] pValues) {
		this.mX = pValues[0];
		this.mY = pValues[1];
		this.mZ = pValues[2];
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public float getZ() {
		return this.mZ;
	}
}
