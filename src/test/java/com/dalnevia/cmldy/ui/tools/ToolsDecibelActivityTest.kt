/*
 * Sends scripted samples through the shadow audio record, opens the decibel screen, accepts its
 * consent dialog and grants the record-audio permission. It then polls the main looper until the
 * current reading shows 80, and checks the current, average, maximum and large value views. Last,
 * it opens the screen again to check that the consent dialog does not come back.
 */
package com.dalnevia.cmldy.ui.tools

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import com.dalnevia.cmldy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ToolsDecibelActivityTest {

    @After
    fun quiet() = ShadowAudioRecord.clearSource()

    @Test
    fun afterConsentAndPermissionTheMicrophoneGivesCurrentAverageAndMaxDecibels() {
        // Reads of ±1000 (60 dB), silence (dropped), ±10000 (80 dB), then nothing more.
        val amplitudes = ArrayDeque(listOf(1000, 0, 10000))
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(buffer: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // Each read takes the next amplitude; once the queue is empty, reads return no
                // samples.
                val amplitude = amplitudes.removeFirstOrNull() ?: return 0
                // Samples alternate between +amplitude and −amplitude.
                for (i in 0 until size) buffer[offset + i] = (if (i % 2 == 0) amplitude else -amplitude).toShort()
                return size
            }
        })
        val controller = Robolectric.buildActivity(ToolsDecibelActivity::class.java).setup()
        val activity = controller.get()
        // Confirming consent is what makes the screen request the permission.
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tv_confirm).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The grant is made in the shadow, then the result is delivered to the activity by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        val shown = { id: Int -> activity.requireViewById<TextView>(id).text.toString() }
        // Checks up to 100 times, 50 ms apart, which is about 5 s, for the current value to reach
        // 80.
        for (i in 0 until 100) {
            if (shown(R.id.tv_current_value) == "80") break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The average 70 is the mean of 60 and 80, with the silent read left out.
        assertEquals(listOf("80", "70", "80", "80"), listOf(R.id.tv_current_value, R.id.tv_ave_value, R.id.tv_max_value, R.id.tv_value).map(shown))
        controller.destroy()

        // The consent is asked once.
        ShadowDialog.reset()
        Robolectric.buildActivity(ToolsDecibelActivity::class.java).setup().destroy()
        assertNull(ShadowDialog.getLatestDialog())
    }
}
