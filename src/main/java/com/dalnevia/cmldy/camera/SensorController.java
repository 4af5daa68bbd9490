package com.dalnevia.cmldy.camera;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dalnevia.cmldy.MyApplication;

/**
 * Watches the accelerometer while started: once the phone has moved and comes to rest again,
 * it tells the focus listener, so the camera refocuses on what it now points at.
 */
public class SensorController implements SensorEventListener {

    public interface CameraFocusListener {
        void onFocus();
    }

    /** Change of acceleration (m/s², summed over the axes) between readings that counts as moving. */
    private static final float MOVING = 1.4f;
    /** Change below which the phone counts as still. */
    private static final float STILL = 0.3f;

    private static SensorController instance;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private CameraFocusListener cameraFocusListener;
    private float lastX, lastY, lastZ;
    private boolean hasLast;
    private boolean moving;

    private SensorController(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    /**
     * Synchronized so two threads can't each build an instance.
     */
    public static synchronized SensorController getInstance() {
        if (instance == null) {
            instance = new SensorController(MyApplication.getmInstance());
        }
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        cameraFocusListener = listener;
    }

    public void onStart() {
        // Reset so the first reading of a new session isn't compared with the last one of an
        // earlier session, and a leftover moving flag can't fire a focus at once.
        hasLast = false;
        moving = false;
        // Without an accelerometer no readings arrive, so the listener is never told to focus.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onStop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // Example: (0, 0, 9.8) then (0.5, 0.3, 9.2) gives 0.5 + 0.3 + 0.6 = 1.4, which is not
        // above MOVING.
        float change = Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ);
        lastX = x;
        lastY = y;
        lastZ = z;
        // The first reading only seeds the last values; its change was measured against old or
        // zero values.
        if (!hasLast) {
            hasLast = true;
            return;
        }
        if (change > MOVING) {
            moving = true;
        } else if (moving && change < STILL) {
            moving = false;
            if (cameraFocusListener != null) {
                cameraFocusListener.onFocus();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
