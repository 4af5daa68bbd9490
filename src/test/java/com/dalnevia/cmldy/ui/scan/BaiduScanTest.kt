/*
 * Exercises the text extraction, translation and recognition screens end to end against a
 * BaiduServer started for each test, with BaiduApi.baseUrl pointed at it. Input pictures reach the
 * screens through BitmapHelper's static lists, so setUp clears those lists, the cached token in
 * MyApplication and ToastUtil's held toast. tearDown stops the server. Pages are drawn as text on
 * white bitmaps in native graphics mode, so real pixels are rendered. Tests use waitFor to wait
 * until asynchronous results appear on screen, and startedAfter to capture the activity an action
 * launches. The token test calls ScanViewModel directly to check the expiry rule.
 */
package com.dalnevia.cmldy.ui.scan

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.ScreenDriver.startedAfter
import com.dalnevia.cmldy.ui.ScreenDriver.waitFor
import com.dalnevia.cmldy.bean.BaiduTokenResult
import com.dalnevia.cmldy.net.BaiduApi
import com.dalnevia.cmldy.utils.ToastUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.baidu.BaiduServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BaiduScanTest {
    /**
     * lateinit because setUp creates a new server for every test.
     */
    private lateinit var server: BaiduServer
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = BaiduServer()
        BaiduApi.baseUrl = server.baseUrl()
        // Starting without a cached token means the first request in each test must fetch one from
        // the new server.
        MyApplication.baiduTokenInfo = null
        // mToast is static, so it is reset to keep one test's toast from being reused in the next.
        ToastUtil.mToast = null
        BitmapHelper.clearAll()
    }

    @After
    fun tearDown() = server.stop()

    /** A white page with one line of black text. */
    private fun page(text: String): Bitmap {
        // 900×600 with 72 px bold text at baseline y=320 places one large line well inside the
        // page.
        val bitmap = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 72f; typeface = Typeface.DEFAULT_BOLD }
        canvas.drawText(text, 40f, 320f, paint)
        return bitmap
    }

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()
    private fun clip() = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
    /**
     * True only while the latest dialog, the loading mask, is still showing; false as well when no
     * dialog has been shown at all.
     */
    private fun maskShowing() = ShadowDialog.getLatestDialog()?.isShowing == true

    @Test
    fun extractTextShowsEachPagesOcrTextCachedPerPage() {
        BitmapHelper.extraBitmaps += listOf(page("HELLO WORLD"), page("SECOND PAGE 42"))
        val screen = Robolectric.buildActivity(ExtraResultActivity::class.java).setup().get()
        waitFor { screen.text(R.id.result) == "HELLO WORLD" }
        assertFalse(maskShowing())
        screen.click(R.id.next_page)
        waitFor { screen.text(R.id.result) == "SECOND PAGE 42" }
        screen.click(R.id.copy)
        assertEquals("SECOND PAGE 42", clip())

        // With the server stopped, any network call would now fail, so showing page 1 proves it
        // came from the per-page cache.
        server.stop() // page 1 comes from the cache now
        screen.click(R.id.pre_page)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("HELLO WORLD", screen.text(R.id.result))

        val export = startedAfter { screen.click(R.id.export) }
        assertEquals(FileExportActivity::class.java.name, export.component!!.className)
        // Export writes the pages into a single new folder under bitmaps, one JPEG per page named
        // by its index.
        val exported = File(app.getExternalFilesDir(null), "bitmaps").listFiles()!!.single()
        assertEquals(listOf("0.jpg", "1.jpg"), exported.list()!!.sorted())
    }

    @Test
    fun translateShowsSourceAndTheStandInsAnswerAndRemovesItsUploads() {
        BitmapHelper.transBitmaps += listOf(page("HELLO WORLD"), page("SECOND PAGE 42"))
        val preview = Robolectric.buildActivity(TransResultActivity::class.java).setup().get()
        preview.click(R.id.copy)
        val copy = Robolectric.buildActivity(TransCopyActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val screen = copy.get()
        // The joined text ends in an empty line, so two pages give three lines; the mask must also
        // be gone before the texts are read.
        waitFor { screen.text(R.id.trans_text).lines().size == 3 && !maskShowing() }
        // Compared as sets, so the order in which pages come back is not checked.
        assertEquals(setOf("HELLO WORLD", "SECOND PAGE 42", ""), screen.text(R.id.origin_text).lines().toSet())
        assertEquals(setOf("[zh] HELLO WORLD", "[zh] SECOND PAGE 42", ""), screen.text(R.id.trans_text).lines().toSet())
        screen.click(R.id.copy2)
        assertEquals(screen.text(R.id.trans_text), clip())

        val uploads = File(app.getExternalFilesDir(null), "trans")
        // One upload folder holds one file per page, two here; destroying the screen must then
        // leave the trans folder empty.
        assertEquals(2, uploads.listFiles()!!.single().list()!!.size)
        copy.pause().stop().destroy()
        assertEquals(0, uploads.list()!!.size)
    }

    @Test
    fun recognitionShowsTheBestKeywordForEachType() {
        // Restored with no picture, as after the process was recreated: the screen opens and sends nothing.
        val empty = Robolectric.buildActivity(RecognizeResultActivity::class.java,
            Intent(app, RecognizeResultActivity::class.java).putExtra("recognizeType", "GENERAL")).setup().get()
        // Without a picture, the placeholder text stays and no loading mask appears.
        assertEquals(app.getString(R.string.recognizing), empty.text(R.id.result))
        assertFalse(maskShowing())
        // 70 % green, 30 % red: the stand-in ranks the picture's colours, green first
        val photo = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)
        // A red background with a green rectangle over the top 420 of 600 rows: 420 / 600 = 70 %
        // green.
        Canvas(photo).apply { drawColor(Color.rgb(220, 30, 30)); drawRect(0f, 0f, 600f, 420f, Paint().apply { color = Color.rgb(30, 160, 50) }) }
        BitmapHelper.recognizeBitmaps += photo
        val chooser = Robolectric.buildActivity(RecognizeActivity::class.java).setup().get()
        val kinds = mapOf(R.id.recognize1 to "object", R.id.recognize2 to "plant", R.id.recognize3 to "ingredient",
            R.id.recognize4 to "animal", R.id.recognize5 to "dish")
        var result: Activity? = null
        for ((button, kind) in kinds) {
            // In the first round, the type popup is already open after setup and a looper pass;
            // later rounds reopen it with the recognize button.
            if (result != null) chooser.click(R.id.recognize)
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(button).performClick()
            val screen = Robolectric.buildActivity(RecognizeResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // The result reads as the dominant colour followed by the keyword for the chosen type,
            // for example "green plant".
            waitFor { screen.text(R.id.result) == "green $kind" }
            result = screen
        }
        result!!.click(R.id.share)
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Masking with the flag checks only that the read grant is set, whatever other flags the
        // share intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    @Test
    fun tokenIsReusedWhileFreshAndRenewedOnceExpired() {
        val now = System.currentTimeMillis()
        val tokens = mutableListOf<String?>()
        // one hour's token fetched 100 s ago: still valid (expires_in is in seconds)
        MyApplication.baiduTokenInfo = BaiduTokenResult("cached", 3600, now - 100_000)
        ScanViewModel().getToken { tokens += it }
        assertEquals(listOf("cached"), tokens)

        // 3 601 000 ms = 3601 s ago is one second past expiry, so a new token is fetched from the
        // server, which is why waitFor is needed.
        MyApplication.baiduTokenInfo = BaiduTokenResult("cached", 3600, now - 3_601_000)
        ScanViewModel().getToken { tokens += it }
        waitFor { tokens.size == 2 }
        val renewed = MyApplication.baiduTokenInfo!!
        assertNotEquals("cached", tokens[1])
        assertEquals(tokens[1], renewed.access_token)
        // The renewed token is stored back in MyApplication with a fresh timestamp.
        assertTrue(renewed.timestamp >= now)
    }

    @Test
    fun serverErrorsReachTheScreenAsErrors() {
        // a token the server never issued: the OCR call is refused
        MyApplication.baiduTokenInfo = BaiduTokenResult("unknown", 3600, System.currentTimeMillis())
        BitmapHelper.extraBitmaps += page("HELLO")
        val extra = Robolectric.buildActivity(ExtraResultActivity::class.java).setup().get()
        waitFor { ShadowToast.getTextOfLatestToast() == "识别失败" }
        assertFalse(maskShowing())
        // On failure the result text stays empty and the error is reported only through the toast.
        assertEquals("", extra.text(R.id.result))

        // no token at all (server down): the translation screen says so and lets go of its dialog
        MyApplication.baiduTokenInfo = null
        // With no cached token and the server stopped, the token fetch itself fails before any
        // translation request is made.
        server.stop()
        BitmapHelper.transBitmaps += page("HELLO")
        Robolectric.buildActivity(TransCopyActivity::class.java).setup()
        waitFor { ShadowToast.getTextOfLatestToast() == "请重试" }
        assertFalse(maskShowing())
    }
}
