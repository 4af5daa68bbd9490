package com.dalnevia.cmldy.utils

import org.robolectric.RuntimeEnvironment
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.bean.AreaInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharePreferenceUtilsTest {
    private val context = RuntimeEnvironment.getApplication() as MyApplication

    @Test
    fun areaHistoryIsSavedRenamedAndDeletedByTime() {
        assertNull(SharePreferenceUtils.getHistoryAreaInfos(context))
        SharePreferenceUtils.saveAreaInfo(context, AreaInfo("north", 1000L, 666.67, 103.3, listOf("a.jpg")))
        SharePreferenceUtils.saveAreaInfo(context, AreaInfo("south", 2000L, 1333.3, 150.0, emptyList()))

        SharePreferenceUtils.refreshAreaInfo(context, AreaInfo("north field", 1000L, 666.67, 103.3, listOf("a.jpg")))
        assertEquals(listOf("south", "north field"), SharePreferenceUtils.getHistoryAreaInfos(context)!!.map { it.name })

        SharePreferenceUtils.deleteAreaInfo(context, AreaInfo("any name", 2000L, 0.0, 0.0, emptyList()))
        val left = SharePreferenceUtils.getHistoryAreaInfos(context)!!
        assertEquals(1, left.size)
        assertEquals(listOf("a.jpg"), left[0].imagePathList)
    }
}
