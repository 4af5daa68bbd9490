/*
 * Drives the calculator screen by tapping keypad rows by key name, then reads the expression and
 * live result views. `keys` must list the keys in the adapter's order: it starts as the standard
 * list, and `scientific()` switches the keyboard and the list together. `press` looks up each
 * name's position there. The tests cover live results, the history line, division by zero,
 * malformed numbers, exponent output, sign minus, brackets, delete and the scientific functions.
 */
package com.dalnevia.cmldy.ui.tools

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dalnevia.cmldy.databinding.ActivityCalculatorKBinding
import com.dalnevia.cmldy.utils.CalculatorUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class CalculatorActivityKTest {
    private lateinit var activity: CalculatorActivityK
    private lateinit var binding: ActivityCalculatorKBinding
    /**
     * Positions in this list are the adapter positions `press` taps, so it must match the keyboard
     * on screen.
     */
    private var keys = CalculatorUtils.getStandardOperationNumBean()

    @Before
    fun open() {
        activity = Robolectric.buildActivity(CalculatorActivityK::class.java).setup().get()
        // The binding is recovered from the first child of the content view.
        binding = DataBindingUtil.getBinding(activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    private fun scientific() {
        binding.imgToggle.performClick()
        keys = CalculatorUtils.getScienceOperationNumBean()
        // Lets the keypad rebind to the scientific keys before the first press.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the keypad's keys, named as CalculatorUtils names them. */
    private fun press(vararg names: String) {
        for (name in names) {
            // Idling before each tap lets the previous tap's posted updates finish, so the holders
            // are current.
            idle()
            // An unknown name gives −1, which has no holder, so the `!!` fails the test.
            val position = keys.indexOfFirst { it.entityName == name }
            binding.rvKeyboard.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
    }

    private fun shown() = binding.editView.text.toString() to binding.tvResult.text.toString()

    @Test
    fun standardKeysShowTheLiveResultAndEqualsKeepsAHistoryLine() {
        // 12+3x4 shows 24, so multiplication binds tighter than addition.
        press("1", "2", "+", "3", "x", "4")
        assertEquals("12+3x4" to "24", shown())
        press("=")
        // Equals appends "=24" to the expression and empties the live result.
        assertEquals("12+3x4=24" to "", shown())
        press("c")
        assertEquals("12+3x4=24", (binding.llHistory.getChildAt(0) as TextView).text.toString())
        // Dividing 5 by 0 shows "Infinity" as the live result.
        press("5", "÷", "0")
        assertEquals("Infinity", shown().second)
        press("d", "d", "=")
        assertEquals("5=错误", shown().first)
        // A number with two decimal points gives an empty result instead of a value.
        press("c", "1", ".", "2", ".", "3", "+", "4")
        assertEquals("1.2.3+4" to "", shown())
        // A result in exponent notation keeps its exponent's zeros.
        press("c", "1", *Array(12) { "0" }, "%")
        assertEquals("1.0E10", shown().second)
    }

    @Test
    fun aLeadingMinusIsASignAndBracketsGroup() {
        // The "()" key opens a bracket, and the keys after it go inside until the bracket is left.
        press("-", "5", "x", "()", "2", "+", "3")
        assertEquals("-5x(2+3)" to "-25", shown())
        // A tap at the end of the text leaves the bracket.
        binding.editView.setSelection(binding.editView.text.length)
        // The cursor is placed at the text's end before the tap, which takes later keys outside
        // the bracket.
        binding.editView.performClick()
        press("-", "1")
        assertEquals("-5x(2+3)-1" to "-26", shown())
    }

    @Test
    fun insideBracketsAMinusIsASignAndDeleteTakesTheLastEntry() {
        // Inside the bracket a minus right after it is a sign: 2 × (−3) = −6.
        press("2", "x", "()", "-", "3")
        assertEquals("2x(-3)" to "-6", shown())
        // Delete removes "-3" as one entry, leaving the bracket open for the 4.
        press("d", "4")
        assertEquals("2x(4)" to "8", shown())
        // Clearing ends the bracket, so the next keys are appended again.
        press("c", "1", "+", "2")
        assertEquals("1+2" to "3", shown())
    }

    @Test
    fun scientificKeysComputePowersConstantsFactorialsAndDegrees() {
        scientific()
        // "pf_n" raises to a power: 2^3 = 8.
        press("2", "pf_n", "3")
        assertEquals("2^3" to "8", shown())
        press("c", "1", "2", "π", "+", "2", ".", "5", "π")
        // 12π + 2.5π = 14.5π ≈ 45.553.
        assertEquals("12π+2.5π" to "45.553093477052003", shown())
        // A digit typed after a computed π token joins the typed text.
        press("c", "1", "+", "2", "π", "3")
        // "2π3" is read as 2·π·3 = 6π ≈ 18.85, plus 1 gives ≈ 19.85.
        assertEquals("1+2π3" to "19.84955592153876", shown())
        press("c", "5", "x!")
        assertEquals("5!" to "120", shown())
        press("c", "arcsin", "0", ".", "5")
        // arcsin 0.5 = 30 and arctan 1 = 45, so inverse trigonometric results are in degrees.
        assertEquals("arcsin0.5" to "30", shown())
        press("c", "arctan", "1")
        assertEquals("45", shown().second)
        press("c", "lg", "1", "0", "0", "0")
        // "lg" is base-10: lg 1000 = 3.
        assertEquals("3", shown().second)
    }
}
