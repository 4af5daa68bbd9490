/*
 * Sends one piece of feedback through SuggestionActivity to a local backend that is started for
 * each test and stopped in tearDown. First an empty submit is refused with a toast. Then a kind is
 * picked in the type list, text is typed and a picture comes back from the picker. The second
 * submit must post the text and upload the picture. The backend records both, and the last
 * assertions read them.
 */
package com.dalnevia.cmldy.ui.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.startBackend
import com.dalnevia.cmldy.ui.ScreenDriver.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SuggestionActivityTest {
    private val server = startBackend()

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun suggestionWithItsKindAndPictureReachesTheBackend() {
        val page = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        page.requireViewById<View>(R.id.tv_submit).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())

        // The type list binds its rows on a later looper turn; without idling,
        // findViewHolderForAdapterPosition would return null.
        ShadowLooper.idleMainLooper()
        page.requireViewById<RecyclerView>(R.id.rv_type).findViewHolderForAdapterPosition(1)!!
            .itemView.requireViewById<View>(R.id.view_bg).performClick()
        page.requireViewById<EditText>(R.id.et_content).setText("拍照后闪退")
        page.requireViewById<View>(R.id.tv_add_img).performClick()
        val picture = File(page.cacheDir, "picked.png")
        // An 8 x 8 PNG gives the picker result a real, decodable file.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val pick = shadowOf(page).nextStartedActivityForResult.intent
        // The picker's intent is answered with the file's URI as if the user had chosen it, which
        // adds one image row.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertEquals(1, page.requireViewById<RecyclerView>(R.id.rv_img).adapter!!.itemCount)

        page.requireViewById<View>(R.id.tv_submit).performClick()
        // Submitting completes asynchronously, so the test polls until the page finishes instead
        // of idling once.
        waitFor { page.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The posted text is the kind at position 1, 使用建议, then a newline, then the typed content.
        assertEquals(listOf("使用建议\n拍照后闪退"), server.suggestions)
        assertEquals(1, server.uploads.size)
    }
}
