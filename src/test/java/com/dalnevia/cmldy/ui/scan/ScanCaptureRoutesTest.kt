/*
 * Feeds pages into ScanAllActivity, ScanExtraActivity and ScanTransActivity by gallery pick, PDF
 * import and a faked camera frame. It checks which activity each page starts and which
 * BitmapHelper list the page lands in. BitmapHelper keeps pages in lists shared across screens, so
 * clear() empties them after each test to stop counts adding up. Native graphics mode gives
 * bitmaps and PDF pages real pixels, and an external storage directory is added before each test.
 */
package com.dalnevia.cmldy.ui.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.view.View
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.ScreenDriver.pick
import com.dalnevia.cmldy.ui.ScreenDriver.picture
import com.dalnevia.cmldy.ui.ScreenDriver.startedAfter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The capture screens whose pages go on to the recognition screens: each page reaches the screen of its kind. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanCaptureRoutesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun storage() {
        // Robolectric has no external storage volume until one is added, and the capture screens
        // work with external storage.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun clear() = BitmapHelper.clearAll()

    /**
     * Runs all work posted to the main looper; it is called after each step that leaves work
     * there.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun universalScanSendsEachKindOfPageToItsScreen() {
        val screen = Robolectric.buildActivity(ScanAllActivity::class.java).setup().get()
        idle()
        // The universal screen opens on the book option, so the title reads 扫描书籍.
        assertEquals("扫描书籍", screen.binding.title.text.toString())
        // The file option (third of book, ID card, file) goes to the scan result, like ScanFileActivity.
        screen.binding.options.findViewHolderForAdapterPosition(2)!!.itemView
            .requireViewById<View>(R.id.option_container).performClick()
        assertEquals("扫描文件", screen.binding.title.text.toString())
        // startedAfter returns the activity the block started; one 30 x 40 picture picked from the
        // gallery must open ScanResultActivity and add one file page.
        assertEquals(ScanResultActivity::class.java.name, startedAfter { pick(screen.binding.galley, picture("f.png", 30, 40, Color.RED)) }.component!!.className)
        assertEquals(1, BitmapHelper.fileBitmaps.size)

        // Wheel indexes 1, 2 and 3 choose the other groups; one pick in each must start that
        // group's screen.
        mapOf(1 to ExtraResultActivity::class.java, 2 to RecognizeActivity::class.java, 3 to TransResultActivity::class.java)
            .forEach { (group, target) ->
                screen.binding.wheelView.selectIndex(group)
                assertEquals(target.name, startedAfter { pick(screen.binding.galley, picture("g$group.png", 30, 40, Color.BLUE)) }.component!!.className)
            }
        // Each of the three picks adds one page to its own group's list, so every list holds one.
        assertEquals(listOf(1, 1, 1), listOf(BitmapHelper.extraBitmaps, BitmapHelper.recognizeBitmaps, BitmapHelper.transBitmaps).map { it.size })
    }

    @Test
    fun extractTextImportsEveryPdfPageInMultiPageModeThenCompletes() {
        val pdf = File(app.filesDir, "in.pdf")
        // Builds a three-page, 60 x 80 grey PDF in the app's files, so the import has real pages
        // to render.
        PdfDocument().run {
            repeat(3) { i ->
                val page = startPage(PdfDocument.PageInfo.Builder(60, 80, i + 1).create())
                page.canvas.drawColor(Color.GRAY)
                finishPage(page)
            }
            pdf.outputStream().use { writeTo(it) }
            close()
        }
        val screen = Robolectric.buildActivity(ScanExtraActivity::class.java).setup().get()
        // Pressing more puts the screen in multi-page mode, so imported pages are collected
        // instead of being sent on one at a time.
        screen.binding.more.performClick()
        screen.binding.pdfImport.performClick()
        val open = shadowOf(screen).nextStartedActivityForResult.intent
        // The document picker is answered with the PDF's file URI, and idling lets its pages be
        // rendered into extraBitmaps.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        idle()

        // One page for each PDF page, and 完成 then opens the extraction result.
        assertEquals(3, BitmapHelper.extraBitmaps.size)
        assertEquals(ExtraResultActivity::class.java.name, startedAfter { screen.binding.complete.performClick() }.component!!.className)
    }

    @Test
    fun translationCaptureInSinglePageModeOpensTheTranslationAtOnce() {
        // Registers a back camera with orientation 90, so the camera view has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val screen = Robolectric.buildActivity(ScanTransActivity::class.java).setup().get()
        idle()
        val camera = screen.binding.cameraView.camera
        // The preview size sets the frame buffer: width x height x 3 / 2 bytes, so a 640 x 480
        // preview needs 460800.
        val size = camera.parameters.previewSize

        // In single-page mode one shutter press and one frame are enough to start the translation
        // screen.
        val trans = startedAfter {
            screen.binding.imgCamera.performClick()
            shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2))
            idle()
        }
        assertEquals(TransResultActivity::class.java.name, trans.component!!.className)
        assertEquals(1, BitmapHelper.transBitmaps.size)
    }
}
