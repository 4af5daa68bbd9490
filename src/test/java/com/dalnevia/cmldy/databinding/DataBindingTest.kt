/*
 * Checks the generated data-binding classes under Robolectric. Inflating through the binding class
 * or through DataBindingUtil must give bindings whose fields are the very views in the layout,
 * registered on their root. Binding a root whose layout tag belongs to another layout, or which
 * has no tag, must throw.
 */
package com.dalnevia.cmldy.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The cast fails unless the app's own Application class is the one running.
     */
    private val context = RuntimeEnvironment.getApplication() as MyApplication
    private val inflater = LayoutInflater.from(context)

    @Test
    fun firstCommitAndGeneratedBindingsHoldTheLayoutsViews() {
        val history = ActivityHistoryBinding.inflate(inflater)
        // The static inflate returns the generated implementation class.
        assertTrue(history is ActivityHistoryBindingImpl)
        assertSame(history.root.findViewById<RecyclerView>(R.id.history_list), history.historyList)
        // The binding is stored on its root view, so DataBindingUtil finds the same object again
        // from the view.
        assertSame(history, DataBindingUtil.getBinding(history.root))

        val tip = DataBindingUtil.inflate<DialogTipBinding>(inflater, R.layout.dialog_tip, null, false)
        assertSame(tip.root.findViewById(R.id.tv_confirm), tip.tvConfirm)
        assertSame(tip.root.findViewById(R.id.tv_tip), tip.tvTip)
    }

    @Test
    fun aRootWithAnotherLayoutsTagOrNoTagIsRefused() {
        // A root tagged for another layout is refused with IllegalArgumentException. An untagged
        // root is refused with some RuntimeException.
        val wrong = FrameLayout(context).apply { tag = "layout/dialog_tip_0" }
        assertThrows(IllegalArgumentException::class.java) { ActivityHistoryBinding.bind(wrong) }
        assertThrows(RuntimeException::class.java) { ActivityHistoryBinding.bind(FrameLayout(context)) }
    }
}
