/*
 * Implements a compass page. Each accelerometer or magnetometer event updates that sensor's latest
 * reading. The newest pair is turned into a rotation matrix and then an azimuth, which turns the
 * dial and sets the degree label. Listeners are registered in onResume and removed in onPause, so
 * the sensors only run while the page is visible.
 */
package com.dalnevia.cmldy.ui.tools

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.databinding.ActivityCompassBinding
import com.dalnevia.cmldy.utils.Utils
import kotlin.math.roundToInt

/**
 * 指南针页: the dial turns by the azimuth from the magnetometer and the accelerometer, as the
 * needle of LightActivity does, and the azimuth is shown in degrees.
 */
class CompassActivity : AppCompatActivity(), SensorEventListener {

    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, CompassActivity::class.java))
        }
    }

    private lateinit var binding: ActivityCompassBinding
    private lateinit var sensorManager: SensorManager
    /**
     * Latest three-axis reading of each sensor; each event overwrites only its own array.
     */
    private val accelerometerValues = FloatArray(3)
    private val magneticFieldValues = FloatArray(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityCompassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { finish() }
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    override fun onResume() {
        super.onResume()
        // A device without one of the sensors keeps a still dial.
        for (type in intArrayOf(Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ACCELEROMETER)) {
            sensorManager.getDefaultSensor(type)?.let {
                sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
            }
        }
    }

    override fun onPause() {
        // One call removes the listener from both sensors.
        sensorManager.unregisterListener(this)
        super.onPause()
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> System.arraycopy(event.values, 0, accelerometerValues, 0, 3)
            Sensor.TYPE_MAGNETIC_FIELD -> System.arraycopy(event.values, 0, magneticFieldValues, 0, 3)
        }
        // Both arrays are used on each event, so a dial update pairs the new reading with the
        // other sensor's last one.
        val rotation = FloatArray(9)
        // getRotationMatrix returns false when it cannot form a frame, as while one array still
        // holds its initial zeros or in free fall, and then nothing on screen changes.
        if (SensorManager.getRotationMatrix(rotation, null, accelerometerValues, magneticFieldValues)) {
            val azimuth = SensorManager.getOrientation(rotation, FloatArray(3))[0]
            // getOrientation gives the azimuth in radians from -π to π; adding 360 and taking the
            // remainder maps it to 0..360, e.g. -90° becomes 270°.
            val degree = (Math.toDegrees(azimuth.toDouble()).toFloat() + 360f) % 360f
            // The dial turns against the azimuth, so its north keeps pointing north.
            binding.imgCompass.rotation = -degree
            // Rounding can reach 360 (359.6 rounds to 360), so % 360 shows 0° instead.
            binding.tvDegree.text = "${degree.roundToInt() % 360}°"
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
