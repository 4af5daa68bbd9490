/*
 * Gives the device a camera "0" and logs each torch switch with its uptime. It also collects each
 * MediaPlayer created and lets players report media info, so the SOS tone can play. The main
 * looper's clock moves only through `idle`, so time differences in the log are exact milliseconds.
 * The tests cover the torch button, blinking at the top rate, SOS with its tone and volume and its
 * flash timing, and the needle's turn against the heading.
 */
package com.dalnevia.cmldy.ui.tools

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.SeekBar
import com.dalnevia.cmldy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LightActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cameraManager = context.getSystemService(CameraManager::class.java)!!
    /**
     * Players in creation order; `single()` checks that the screen made exactly one.
     */
    private val players = mutableListOf<MediaPlayer>()

    /** Each torch switch as (ms since the first one, on). */
    private val torch = mutableListOf<Pair<Long, Boolean>>()

    @Before
    fun device() {
        shadowOf(cameraManager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        cameraManager.registerTorchCallback(object : CameraManager.TorchCallback() {
            override fun onTorchModeChanged(cameraId: String, enabled: Boolean) {
                torch.add(SystemClock.uptimeMillis() to enabled)
            }
        }, Handler(Looper.getMainLooper()))
        // The player can play the tone in the assets.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
    }

    /**
     * `idleFor` moves the looper clock forward by `ms` and runs every task that falls due in that
     * span.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun <T : View> LightActivity.view(id: Int): T = requireViewById(id)

    @Test
    fun modesSwitchTheTorchAndSosPlaysTheToneAtTheChosenVolume() {
        // No compass sensors on this device: the screen opens all the same.
        val activity = Robolectric.buildActivity(LightActivity::class.java).setup().get()
        // `img_bot2` toggles the torch and shows its state through `isSelected`.
        activity.view<View>(R.id.img_bot2).performClick()
        idle(10)
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))
        assertTrue(activity.view<View>(R.id.img_bot2).isSelected)
        activity.view<View>(R.id.img_bot2).performClick()
        idle(10)
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))

        // The torch is switched on, then `view2` picks the blinking mode and shows its rate bar.
        activity.view<View>(R.id.img_bot2).performClick()
        activity.view<View>(R.id.view2).performClick()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.lin_rate).visibility)
        activity.view<SeekBar>(R.id.seek_bar_rate).progress = 100
        torch.clear()
        idle(1000)
        // Blinking at the top rate: 10 ms on, 10 ms off.
        assertTrue(torch.size > 40)
        assertEquals(10L, torch[2].first - torch[1].first)

        activity.view<View>(R.id.view3).performClick()
        idle(10)
        // Picking `view3` deselects the other two mode views.
        assertEquals(listOf(false, false, true), listOf(R.id.view1, R.id.view2, R.id.view3).map { activity.view<View>(it).isSelected })
        assertEquals(View.VISIBLE, activity.view<View>(R.id.lin_voice).visibility)
        assertTrue(players.single().isPlaying)
        activity.view<SeekBar>(R.id.seek_bar_voice).progress = 50
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Progress 50 of 100 sets the music stream to half its maximum, rounded down by integer
        // division.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        activity.view<View>(R.id.view1).performClick()
        // Going back to `view1` stops the tone.
        assertFalse(players.single().isPlaying)
    }

    @Test
    fun sosFlashesThreeShortThenThreeLongAndRepeats() {
        val activity = Robolectric.buildActivity(LightActivity::class.java).setup().get()
        // SOS is picked first, then the torch is switched on.
        activity.view<View>(R.id.view3).performClick()
        activity.view<View>(R.id.img_bot2).performClick()
        torch.clear()
        idle(6000)
        // Consecutive pairs give how long each state lasted: a pair starting with an on switch is
        // one flash, and one starting with off is one gap.
        val ons = torch.zipWithNext().filter { it.first.second }.map { it.second.first - it.first.first }
        val offs = torch.zipWithNext().filter { !it.first.second }.map { it.second.first - it.first.first }
        // The default SOS rate 30: short 250·0.7, long 1000·0.7; gaps 150 ms, 450 ms before the long flashes.
        assertEquals(listOf(175L, 175L, 175L, 700L, 700L, 700L, 175L), ons.take(7))
        // 150 ms gaps inside each group, and 450 ms before the long flashes.
        assertEquals(listOf(150L, 150L, 450L, 150L, 150L, 150L), offs.take(6))
    }

    @Test
    fun theNeedleTurnsAgainstTheAzimuth() {
        val sensorManager = context.getSystemService(SensorManager::class.java)!!
        val magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        val gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(magnetic)
        shadowOf(sensorManager).addSensor(gravity)
        val activity = Robolectric.buildActivity(LightActivity::class.java).setup().get()
        // The device lies flat, so the next magnetic reading alone sets the heading.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(gravity, floatArrayOf(0f, 0f, 9.81f)).build())
        // Flat, with magnetic north to the device's left: it points east.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetic, floatArrayOf(-30f, 0f, -40f)).build())
        // Facing east (90°) rotates the needle by −90.
        assertEquals(-90f, activity.view<View>(R.id.img_bot1).rotation, 0.01f)
    }
}
