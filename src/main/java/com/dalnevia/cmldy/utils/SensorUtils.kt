/*
 * Streams phone orientation angles to a callback. The listener registers itself on the default
 * orientation sensor at game rate as soon as it is constructed. Every orientation event then
 * passes its first three values to angleCallBack until unregister is called.
 */
package com.dalnevia.cmldy.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class SensorUtils(
    val context: Context,
    val angleCallBack: (Float, Float, Float) -> Unit
) : SensorEventListener {

    val sensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    init {
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    override fun onSensorChanged(event: SensorEvent) {
        event.values.let {

            // Only orientation events are forwarded. Other sensor types that reach this listener
            // are ignored.
            if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                //返回的手机的三个方向的值
                val x = it[0]
                val y = it[1]
                val z = it[2]
                // For this sensor type the three values are azimuth, pitch and roll, in degrees.
                angleCallBack.invoke(x, y, z)
            }
        }
    }
    /**
     * Stops all callbacks. Without this call the listener stays registered with the SensorManager.
     */
    fun unregister(){
        sensorManager.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
