/*
 * Starts each filler activity through its full start-up and checks that its content view holds
 * exactly one child, the root of the layout it set.
 */
package com.dalnevia.cmldy.placeholder

import android.app.Activity
import android.view.ViewGroup
import com.dalnevia.cmldy.simple.SimpleLayoutActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FillerActivitiesTest {
    @Test
    fun fillerActivitiesShowTheirLayouts() {
        // Both activities go through the same check, one after the other.
        for (type in listOf(PlaceholderActivity::class.java, SimpleLayoutActivity::class.java)) {
            val activity: Activity = Robolectric.buildActivity(type).setup().get()
            // One child under the content frame means setContentView added exactly one layout
            // root.
            assertEquals(1, activity.requireViewById<ViewGroup>(android.R.id.content).childCount)
        }
    }
}
