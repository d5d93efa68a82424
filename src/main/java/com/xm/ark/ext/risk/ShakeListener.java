/*
 * Listens to the gyroscope and adds each sample's rate times its elapsed time to running x and y
 * angles in radians. When the x angle, truncated to whole degrees, differs from the last reported
 * value, it reads the orientation and calls OnAngleChangedListener. create() supplies the context
 * and SensorManager, and the caller registers the listener.
 */
package com.xm.ark.ext.risk;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;

/**
 * Integrates the gyroscope's rates into angles and reports each change of the x angle.
 */
public class ShakeListener implements SensorEventListener {

    /**
     * Sensor timestamps are in nanoseconds, and this factor turns a gap into seconds.
     */
    private static final float NANOS_TO_SECONDS = 1.0f / 1_000_000_000.0f;

    public WeakReference<Context> contextRef;

    public SensorManager sensorManager;

    private final OnAngleChangedListener listener;

    private long lastTimestamp;

    private float angleX;

    private float angleY;

    /**
     * Starts at 0, so a first x angle that truncates to 0 is never reported.
     */
    private int lastAngleX;

    private ShakeListener(OnAngleChangedListener listener) {
        this.listener = listener;
    }

    public static ShakeListener create(Context context, OnAngleChangedListener listener) {
        ShakeListener shakeListener = new ShakeListener(listener);
        shakeListener.contextRef = new WeakReference<>(context);
        shakeListener.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return shakeListener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_GYROSCOPE) {
            return;
        }
        // The first sample only sets the timestamp, because there is no gap to integrate yet.
        if (lastTimestamp != 0) {
            float seconds = (event.timestamp - lastTimestamp) * NANOS_TO_SECONDS;
            angleX += event.values[0] * seconds;
            angleY += event.values[1] * seconds;
            // Truncates toward zero. For example, 1 rad/s for 1 s gives 1 rad, which is 57.29
            // degrees and is reported as 57; 0.5 rad/s on y gives 28.
            int degreesX = (int) Math.toDegrees(angleX);
            if (degreesX != lastAngleX) {
                lastAngleX = degreesX;
                Context context = contextRef.get();
                // If the context has been collected, orientation falls back to undefined.
                int orientation = context == null ? Configuration.ORIENTATION_UNDEFINED
                        : context.getResources().getConfiguration().orientation;
                listener.onAngleXChanged(degreesX, orientation, (int) Math.toDegrees(angleY));
            }
        }
        lastTimestamp = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
