/*
 * Opens the conversion screen once for each listed type, with the type in the "type" extra. Each
 * pass checks the title against ConversionUtils.initPairDatas, types a value and picks the from
 * and to units through the popup list. It then reads the result, swaps the units and reads it
 * again. The unit positions come from ConversionUtils.dataMaps, so the popup must list that type's
 * units in the same order.
 */
package com.dalnevia.cmldy.ui.tools

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.utils.ConversionUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp")
class ConversionActivityTest {

    private fun ConversionActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** Opens the unit picker from the given unit view and taps the unit of that name. */
    private fun ConversionActivity.pick(id: Int, unit: String) {
        requireViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = popup.contentView.requireViewById<RecyclerView>(R.id.rv_list)
        val position = ConversionUtils.dataMaps[intent.getIntExtra("type", -1)]!!.indexOfFirst { it.beanName == unit }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertEquals(false, popup.isShowing)
        assertEquals(unit, text(id))
    }

    @Test
    fun eachTypeConvertsATypedValueBetweenPickedUnitsBothWays() {
        // Each list holds the value, unit a, unit b, the result from a to b, and the result from b
        // to a. Example: 2 ha = 20000 m², and 2 m² = 0.0002 ha.
        val cases = mapOf(
            ConversionUtils.TYPE_OF_AREA to listOf("2", "公顷（ha）", "平方米（m²）", "20000", "0.0002"),
            ConversionUtils.TYPE_OF_VOLUME to listOf("3", "升（l）", "毫升（ml）", "3000", "0.003"),
            ConversionUtils.TYPE_OF_WEIGHT to listOf("2", "公吨（t）", "千克（kg）", "2000", "0.002"),
            ConversionUtils.TYPE_OF_SPEED to listOf("36", "毫米/时（mm/h）", "微米/秒（um/s）", "10.0008", "129.5896328"),
            ConversionUtils.TYPE_OF_CURRENCY to listOf("100", "美元（USD）", "人民币（CNY）", "724.84", "13.79614812"),
        )
        for ((type, case) in cases) {
            // List destructuring reaches `component5`, so each case needs at least five entries.
            val (value, a, b, aToB, bToA) = case
            val intent = Intent(RuntimeEnvironment.getApplication(), ConversionActivity::class.java).putExtra("type", type)
            val activity = Robolectric.buildActivity(ConversionActivity::class.java, intent).setup().get()
            assertEquals(ConversionUtils.initPairDatas[type]!!.first, activity.text(R.id.tv_title))
            activity.requireViewById<EditText>(R.id.et_value).setText(value)
            activity.pick(R.id.tv_from, a)
            activity.pick(R.id.tv_to, b)
            assertEquals(aToB, activity.text(R.id.tv_result))
            // The typed value stays in place, and each new pick recomputes the result.
            activity.pick(R.id.tv_from, b)
            activity.pick(R.id.tv_to, a)
            assertEquals(bToA, activity.text(R.id.tv_result))
        }
    }
}
