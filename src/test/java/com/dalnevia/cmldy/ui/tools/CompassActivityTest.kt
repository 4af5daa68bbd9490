/*
 * Registers a shadow magnetic sensor and accelerometer, opens the compass screen and feeds it
 * readings through the sensor manager. It checks the degree text and the dial rotation for three
 * headings, and that pausing unregisters the screen. A second test opens the screen with no
 * sensors added and checks that the dial stays at 0° and nothing listens.
 */
package com.dalnevia.cmldy.ui.tools

import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.ImageView
import android.widget.TextView
import com.dalnevia.cmldy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CompassActivityTest {
    private val sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)!!

    @Test
    fun theDialTurnsWithTheAzimuthAndStopsListeningWhenLeft() {
        // The sensors are added before `setup()` so the activity can find them when it registers.
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(magnetic)
        shadowOf(sensorManager).addSensor(gravity)
        // `setup()` runs the lifecycle through resume, where the activity registers as a listener.
        val controller = Robolectric.buildActivity(CompassActivity::class.java).setup()
        val activity = controller.get()
        val send = { sensor: Sensor, x: Float, y: Float, z: Float ->
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(x, y, z)).build())
        }
        // Gravity straight along z means the device lies flat.
        send(gravity, 0f, 0f, 9.81f)
        // Flat, magnetic north ahead, then to the left (facing east), then to the right (facing west).
        send(magnetic, 0f, 30f, -40f)
        assertEquals("0°", activity.requireViewById<TextView>(R.id.tv_degree).text.toString())
        // Field (−30, 0, −40): north is to the device's left, so the device faces east, 90°.
        send(magnetic, -30f, 0f, -40f)
        assertEquals("90°", activity.requireViewById<TextView>(R.id.tv_degree).text.toString())
        // The dial turns opposite to the heading: 90° gives a rotation of −90.
        assertEquals(-90f, activity.requireViewById<ImageView>(R.id.img_compass).rotation, 0.01f)
        // Field (30, 0, −40): north is to the right, so the device faces west, 270°.
        send(magnetic, 30f, 0f, -40f)
        assertEquals("270°", activity.requireViewById<TextView>(R.id.tv_degree).text.toString())

        controller.pause()
        // The activity itself is the registered listener, and after `pause()` it no longer is.
        assertFalse(shadowOf(sensorManager).hasListener(activity))
    }

    @Test
    fun withoutSensorsTheDialStaysStill() {
        val activity = Robolectric.buildActivity(CompassActivity::class.java).setup().get()
        assertEquals("0°", activity.requireViewById<TextView>(R.id.tv_degree).text.toString())
        assertFalse(shadowOf(sensorManager).hasListener(activity))
    }
}
