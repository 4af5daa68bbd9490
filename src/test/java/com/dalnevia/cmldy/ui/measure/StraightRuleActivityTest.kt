package com.dalnevia.cmldy.ui.measure

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dalnevia.cmldy.ui.mine.BecomeVipActivity
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.hhjz.adlib.HHADSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** mdpi: 1 px = 1 dp, so a 0.1 cm tick of an uncalibrated ruler is 160 / 25.4 = 6.299 px; the ruler starts at 16 px. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StraightRuleActivityTest {
    /**
     * Pixels per millimetre at 160 dpi, so start + 30 * mm lands exactly on the 3.0 cm tick of an
     * uncalibrated ruler.
     */
    private val mm = 160f / 25.4f
    private val start = 16f

    @After
    fun signOut() = HHADSDK.setTestUser("", false)

    private fun touch(view: View, action: Int, x: Float, y: Float = 100f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /** Presses the divider at x `from` (the ruler's start after continue/reset) and moves it to each x. */
    private fun drag(view: View, from: Float, vararg to: Float) {
        touch(view, MotionEvent.ACTION_DOWN, from)
        to.forEach { touch(view, MotionEvent.ACTION_MOVE, it) }
        // The release is sent at the last x, so the divider stays where the last move left it.
        touch(view, MotionEvent.ACTION_UP, to.last())
    }

    /**
     * Runs the main looper's pending work so the ruler is ready before the first touch.
     */
    private fun ruler() = Robolectric.buildActivity(StraightRuleActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun dragShowsCmContinueSumsAndAVisitorIsStoppedAt10Cm() {
        val activity = ruler()
        val b = activity.binding
        drag(b.ruleView, start, start + 30 * mm)
        assertEquals("3.0cm", b.scale.text.toString())
        b.continueSum.performClick()
        // Continue keeps the 3.0 cm and puts the divider back at start, so this 4 cm drag reads
        // 7.0 cm.
        drag(b.ruleView, start, start + 40 * mm)
        assertEquals("7.0cm", b.scale.text.toString())
        b.continueSum.performClick()
        drag(b.ruleView, start, start + 40 * mm)
        assertEquals("11.0cm", b.scale.text.toString())
        // 3 + 4 + 4 = 11.0 cm, reached in one drag, is still shown to a visitor and opens no VIP
        // page.
        assertNull(shadowOf(activity).nextStartedActivity)

        // The next step past 10 cm is refused: back to 9.5 cm and the VIP page opens.
        drag(b.ruleView, start + 40 * mm, start + 41 * mm)
        assertEquals("9.5cm", b.scale.text.toString())
        assertEquals(BecomeVipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        b.reset.performClick()
        // Reset clears the kept sum as well as the current drag.
        assertEquals("0.0cm", b.scale.text.toString())
    }

    @Test
    fun aVipMeasuresPast10Cm() {
        // A VIP flag lifts the 10 cm cap.
        HHADSDK.setTestUser("u1", true)
        val b = ruler().binding
        // Two rounds of 5 cm leave 10.0 cm kept.
        repeat(2) {
            drag(b.ruleView, start, start + 50 * mm)
            b.continueSum.performClick()
        }
        // Two moves in one drag end 2 cm past the kept 10, giving 12.0 cm, beyond a visitor's cap.
        drag(b.ruleView, start, start + 10 * mm, start + 20 * mm)
        assertEquals("12.0cm", b.scale.text.toString())
    }

    @Test
    fun eachReferenceObjectCalibratesTheRulerAndResetStoresOne() {
        // (card button, object length in mm, scale set by the slider, cm the ruler shows for 126 px)
        val cases = listOf(
            Triple({ a: CalibrationActivity -> a.binding.ivBankCard }, 85.6f, 0.8f) to "2.5cm",
            Triple({ a: CalibrationActivity -> a.binding.ivStraightRule }, 30f, 1.25f) to "1.6cm",
            Triple({ a: CalibrationActivity -> a.binding.ivCoin }, 25f, 2f) to "1.0cm",
        )
        // 126 px is 20 mm on an uncalibrated ruler, and the stored scale divides it: 0.8 gives 2.5
        // cm, 1.25 gives 1.6 cm and 2 gives 1.0 cm.
        val controller = Robolectric.buildActivity(CalibrationActivity::class.java).setup()
        val calibration = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The calibration page holds exactly one fragment; single() fails if that changes.
        val fragment = calibration.supportFragmentManager.fragments.single() as CalibrationFragment
        for ((pick, cm) in cases) {
            val (button, objectMm, scale) = pick
            button(calibration).performClick()
            assertEquals(View.VISIBLE, calibration.binding.fragmentCalibration.visibility)
            // The slider is laid against the object's far end, 24 px from the view's start (vertical view: y).
            touch(fragment.binding.calibrationView, MotionEvent.ACTION_DOWN, 100f, 24f + objectMm * mm * scale)
            // Confirm stores the scale and hides the panel as INVISIBLE, not GONE. For the coin, a
            // touch at 24 + 25 * 6.299 * 2 px yields scale 2.
            fragment.binding.tvConfirm.performClick()
            assertEquals(View.INVISIBLE, calibration.binding.fragmentCalibration.visibility)
            assertEquals(scale, SharePreferenceUtils.getCalibrationScale(calibration), 1e-4f)

            // A new ruler is opened per case to show the scale just stored.
            val b = ruler().binding
            drag(b.ruleView, start, start + 126f)
            assertEquals(cm, b.scale.text.toString())
        }

        // No action bar lies over the page's own header: a tap where 重置 shows reaches it.
        assertNull(calibration.supportActionBar)
        val reset = calibration.binding.reset
        // The tap goes through the decor view at the reset button's window centre, so anything
        // lying over it would take the touch instead.
        val at = IntArray(2).also { reset.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            touch(calibration.window.decorView, action, at[0] + reset.width / 2f, at[1] + reset.height / 2f)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Reset stores scale 1 and closes the page.
        assertEquals(1f, SharePreferenceUtils.getCalibrationScale(calibration))
        assertTrue(calibration.isFinishing)
        val b = ruler().binding
        drag(b.ruleView, start, start + 126f)
        // At scale 1 the same 126 px reads 2.0 cm again.
        assertEquals("2.0cm", b.scale.text.toString())
    }
}
