/*
 * Exercises scanning from capture to export. Gallery picks, PDF import and faked camera shots fill
 * BitmapHelper's page lists. ScanResultActivity applies filters and opens crop and export.
 * FileExportActivity writes a PDF or gallery images, which the test reads back. Pages pass between
 * screens only through BitmapHelper, so helpers add pages before a screen is built, and clear()
 * empties the lists after every test. Started intents are replayed into activities built by
 * Robolectric to follow the flow from screen to screen. Native graphics mode gives real pixels, so
 * sizes are compared exactly and colours within a small tolerance.
 */
package com.dalnevia.cmldy.ui.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.hardware.Camera
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.ui.ScreenDriver.pick
import com.dalnevia.cmldy.ui.ScreenDriver.picture
import com.dalnevia.cmldy.ui.ScreenDriver.startedAfter
import com.dalnevia.cmldy.ui.ScreenDriver.waitFor
import com.dalnevia.cmldy.ui.crop.CropActivity
import com.dalnevia.cmldy.ui.crop.view.BitmapCropView
import com.dalnevia.cmldy.widget.camera.CameraView
import com.github.barteksc.pdfviewer.PDFView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanDocumentsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun storage() {
        // Robolectric has no external storage volume until one is added; all-files access is then granted.
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun clear() = BitmapHelper.clearAll()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A bitmap filled with one flat colour, so any pixel of it, before or after export, can be
     * checked.
     */
    private fun bitmap(w: Int, h: Int, color: Int) =
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

    /**
     * Reads the centre pixel, away from any edge a renderer might blend or pad.
     */
    private fun centre(page: Bitmap) = page.getPixel(page.width / 2, page.height / 2)

    /**
     * Passes when red, green and blue each differ by less than 8, which allows for JPEG and PDF
     * rendering; on failure the message shows both colours in hex.
     */
    private fun assertColor(expected: Int, actual: Int) = assertTrue(
        "${Integer.toHexString(expected)} != ${Integer.toHexString(actual)}",
        abs(Color.red(expected) - Color.red(actual)) < 8 && abs(Color.green(expected) - Color.green(actual)) < 8 &&
            abs(Color.blue(expected) - Color.blue(actual)) < 8
    )

    /**
     * Renders each page of the PDF, in order, into a new bitmap of the page's own size; use closes
     * every page and the renderer.
     */
    private fun pages(pdf: File): List<Bitmap> =
        PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            (0 until renderer.pageCount).map { i ->
                renderer.openPage(i).use { page ->
                    Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                        .also { page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
                }
            }
        }

    @Test
    fun galleryPicksBecomeFilePagesAndCompleteOpensTheResult() {
        val screen = Robolectric.buildActivity(ScanFileActivity::class.java).setup().get()
        // Multi-page mode is switched on first, so all picked files are collected as pages.
        screen.binding.more.performClick()
        // A picked file that is no picture is skipped.
        val broken = File(RuntimeEnvironment.getApplication().filesDir, "broken.png").apply { writeText("no picture") }
        // The middle file holds text under a .png name and must be skipped without stopping the
        // other two.
        pick(screen.binding.galley, picture("a.png", 30, 40, Color.RED), broken, picture("b.png", 50, 20, Color.BLUE))

        assertEquals("2", screen.binding.count.text.toString())
        // The pages keep pick order and their own sizes: 30 x 40, then 50 x 20.
        assertEquals(listOf(30 to 40, 50 to 20), BitmapHelper.fileBitmaps.map { it.width to it.height })
        val result = startedAfter { screen.binding.complete.performClick() }
        assertEquals(ScanResultActivity::class.java.name, result.component!!.className)
        // The result screen learns the scan kind from the scanType extra.
        assertEquals("FILE", result.getStringExtra("scanType"))
    }

    @Test
    fun importedPdfGivesOnePagePerPdfPageInOrder() {
        val pdf = File(app.filesDir, "in.pdf")
        PdfDocument().run {
            // Two 60 x 80 pages, red then blue, so page order can be checked by colour.
            listOf(Color.RED, Color.BLUE).forEachIndexed { i, color ->
                val page = startPage(PdfDocument.PageInfo.Builder(60, 80, i + 1).create())
                page.canvas.drawColor(color)
                finishPage(page)
            }
            pdf.outputStream().use { writeTo(it) }
            close()
        }
        val screen = Robolectric.buildActivity(ScanFileActivity::class.java).setup().get()
        screen.binding.more.performClick()
        screen.binding.pdfImport.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        // The import goes through the system document picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        idle()

        assertEquals("2", screen.binding.count.text.toString())
        // Each PDF page becomes a page at the PDF's page size, red first and blue second.
        assertEquals(listOf(60 to 80, 60 to 80), BitmapHelper.fileBitmaps.map { it.width to it.height })
        assertColor(Color.RED, centre(BitmapHelper.fileBitmaps[0]))
        assertColor(Color.BLUE, centre(BitmapHelper.fileBitmaps[1]))
    }

    /**
     * With orientation 90, a captured frame is turned upright, so each page measures the preview's
     * height x width.
     */
    private fun backCamera() = ShadowCamera.addCameraInfo(
        0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 }
    )

    /** Presses the shutter and lets the camera hand over its next frame. */
    private fun shoot(shutter: View, camera: CameraView) {
        shutter.performClick()
        val size = camera.camera.parameters.previewSize
        // A blank frame of the preview's size is enough; its content doesn't matter, only that a
        // frame arrives after the shutter is pressed.
        shadowOf(camera.camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2))
        idle()
    }

    @Test
    fun bookCapturesAndUndoKeepThePagesThenCompleteOpensTheResult() {
        backCamera()
        val screen = Robolectric.buildActivity(ScanBookActivity::class.java).setup().get()
        idle()
        screen.binding.more.performClick()
        // Multi-page mode shows the two-page guide.
        assertEquals(View.VISIBLE, screen.binding.scanBookTwoPageGuide.visibility)
        repeat(2) { shoot(screen.binding.imgCamera, screen.binding.cameraView) }
        screen.binding.undo.performClick()
        // Two shots followed by undo leave one page; the next shot brings the count back to two.
        assertEquals("1", screen.binding.count.text.toString())
        shoot(screen.binding.imgCamera, screen.binding.cameraView)

        val size = screen.binding.cameraView.camera.parameters.previewSize
        // Each page is the frame turned upright, so width and height swap: a 640 x 480 preview
        // gives 480 x 640 pages.
        assertEquals(listOf(size.height to size.width, size.height to size.width), BitmapHelper.bookBitmaps.map { it.width to it.height })
        val result = startedAfter { screen.binding.complete.performClick() }
        assertEquals("BOOK", result.getStringExtra("scanType"))
    }

    @Test
    fun idCardCapturesTheTwoSidesEachCroppedToTheGuideThenOpensTheResult() {
        backCamera()
        val screen = Robolectric.buildActivity(ScanIdCardActivity::class.java).setup().get()
        idle()
        val camera = screen.binding.cameraView
        // No page yet: no thumbnail, 完成 or 撤销 to tap.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(screen.binding.preview, screen.binding.complete, screen.binding.undo).map { it.visibility })
        shoot(screen.binding.imgCamera, camera)
        assertEquals(View.VISIBLE, screen.binding.undo.visibility)
        // After the first side, undo appears and the tip asks for the national-emblem side.
        assertEquals("请将国徽面对准线框", screen.binding.tip.text.toString())
        // The second shot completes both sides and opens the result screen straight away.
        val result = startedAfter { shoot(screen.binding.imgCamera, camera) }

        assertEquals("ID_CARD", result.getStringExtra("scanType"))
        // The photo is the frame turned upright (height x width); each side keeps the guide's share of it.
        val size = camera.camera.parameters.previewSize
        val guide = screen.binding.guide
        // The guide's share of the view is scaled onto the upright frame and truncated: a guide
        // 300 px wide in a 360 px view on a 480-row frame gives 400.
        val expected = (guide.width.toFloat() / camera.width * size.height).toInt() to
            (guide.height.toFloat() / camera.height * size.width).toInt()
        assertEquals(listOf(expected, expected), BitmapHelper.fileBitmaps.map { it.width to it.height })
        // The crop must be narrower than the whole upright frame.
        assertTrue(expected.first < size.height)
        // A further shot opens no second result screen.
        shoot(screen.binding.imgCamera, camera)
        // startedAfter already took the result intent, so any second start would show up here.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun eachFilterIsWrittenIntoTheExportedPages() {
        // A single 20 x 20 page of rgb(200, 100, 100) as the only file page.
        BitmapHelper.fileBitmaps.add(bitmap(20, 20, Color.rgb(200, 100, 100)))
        val screen = Robolectric.buildActivity(
            ScanResultActivity::class.java,
            Intent(app, ScanResultActivity::class.java).putExtra("scanType", "FILE")
        ).setup().get()
        // Picks a filter, exports, and returns pixel (10, 10) of the first page, written as 0.jpg
        // in the directory the export intent names.
        fun exported(filter: View): Int {
            filter.performClick()
            val export = startedAfter { screen.binding.export.performClick() }
            assertEquals(FileExportActivity::class.java.name, export.component!!.className)
            val page = android.graphics.BitmapFactory.decodeFile(File(export.getStringExtra("dir_path"), "0.jpg").path)
            return page.getPixel(10, 10)
        }

        // The original filter must give back the page colour exactly.
        assertEquals(Color.rgb(200, 100, 100), exported(screen.binding.origin))
        val saturated = exported(screen.binding.def)
        // The default filter must push the colour further from grey: red above 200 and green below
        // 100.
        assertTrue(Color.red(saturated) > 200 && Color.green(saturated) < 100)
        val grey = exported(screen.binding.blackAndWhite)
        // Black and white must give equal red, green and blue.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey))
    }

    private fun cropScreen(): CropActivity {
        // A 100 x 200 green page, so cropping to its lower-right quarter leaves 50 x 100.
        BitmapHelper.fileBitmaps.add(bitmap(100, 200, Color.GREEN))
        val result = Robolectric.buildActivity(
            ScanResultActivity::class.java,
            Intent(app, ScanResultActivity::class.java).putExtra("scanType", "FILE")
        ).setup().get()
        val crop = startedAfter { result.binding.crop.performClick() }
        // The crop intent is replayed into CropActivity, and idling lets its list item lay out
        // before it is touched.
        return Robolectric.buildActivity(CropActivity::class.java, crop).setup().get().also { idle() }
    }

    /** Drags the crop frame's top-left corner to the middle of the shown image. */
    private fun dragCorner(screen: CropActivity) {
        val item = screen.requireViewById<ViewGroup>(R.id.cl_content).getChildAt(0)
        val img = item.requireViewById<ImageView>(R.id.img)
        // Maps the drawable's bounds through the image matrix to find where the picture is drawn
        // in the view.
        val shown = RectF(img.drawable.bounds).also { img.imageMatrix.mapRect(it) }
        val frame = item.requireViewById<BitmapCropView>(R.id.crop_view)
        listOf(
            MotionEvent.ACTION_DOWN to (shown.left to shown.top),
            MotionEvent.ACTION_MOVE to (shown.centerX() to shown.centerY()),
            MotionEvent.ACTION_UP to (shown.centerX() to shown.centerY())
        ).forEach { (action, at) -> frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.first, at.second, 0)) }
    }

    @Test
    fun cropKeepsTheDraggedRegionOfThePage() {
        val screen = cropScreen()
        dragCorner(screen)
        // Once the frame is dragged, the full-range control is no longer selected.
        assertTrue(!screen.requireViewById<View>(R.id.tv_all_range).isSelected)
        screen.requireViewById<View>(R.id.img_confirm).performClick()

        // Moving the top-left corner to the centre keeps the lower-right quarter: 100 / 2 x 200 /
        // 2 = 50 x 100.
        assertEquals(50 to 100, BitmapHelper.fileBitmaps[0].let { it.width to it.height })
    }

    @Test
    fun fullRangeUndoesTheCropAndRotateTurnsThePage() {
        val screen = cropScreen()
        dragCorner(screen)
        // Full range brings back the whole 100 x 200 page, and one rotation then swaps it to 200 x
        // 100.
        screen.requireViewById<View>(R.id.tv_all_range).performClick()
        screen.requireViewById<View>(R.id.tv_rotate).performClick()
        idle()
        screen.requireViewById<View>(R.id.img_confirm).performClick()

        assertEquals(200 to 100, BitmapHelper.fileBitmaps[0].let { it.width to it.height })
    }

    private fun exportScreen(pageCount: Int): FileExportActivity {
        // Page i is grey level 20 * i, which no filter changes.
        repeat(pageCount) { BitmapHelper.fileBitmaps.add(bitmap(40, 60, Color.rgb(20 * it, 20 * it, 20 * it))) }
        val result = Robolectric.buildActivity(
            ScanResultActivity::class.java,
            Intent(app, ScanResultActivity::class.java).putExtra("scanType", "FILE")
        ).setup().get()
        // The export intent from the result screen is replayed into FileExportActivity.
        val export = startedAfter { result.binding.export.performClick() }
        return Robolectric.buildActivity(FileExportActivity::class.java, export).setup().get()
    }

    @Test
    fun namedPdfExportHasEveryPageInOrderAndThePreviewShowsAndSharesIt() {
        val screen = exportScreen(12)
        assertEquals("12", screen.binding.count.text.toString())
        screen.binding.editName.performClick()
        // The rename form opens in a popup window; its content view holds the name field and
        // confirm button.
        val rename = shadowOf(app).latestPopupWindow.contentView
        rename.requireViewById<EditText>(R.id.name).setText("合同")
        rename.requireViewById<View>(R.id.confirm).performClick()
        assertEquals("合同", screen.binding.name.text.toString())
        val preview = startedAfter { screen.binding.save.performClick() }
        val pdfScreen = Robolectric.buildActivity(PdfPreviewActivity::class.java, preview).setup().get()

        // The PDF is named after the entered name, under pdfs in the app's external files
        // directory.
        val pdf = File(app.getExternalFilesDir(null), "pdfs/合同.pdf")
        val pages = pages(pdf)
        assertEquals(12, pages.size)
        // Page i must be grey 20 * i, so all 12 pages are present and in order.
        pages.forEachIndexed { i, page -> assertColor(Color.rgb(20 * i, 20 * i, 20 * i), centre(page)) }
        val shown = pdfScreen.requireViewById<PDFView>(R.id.pdf_preview).getChildAt(0) as ViewGroup
        // The preview's first child must hold 12 children, one for each page.
        assertEquals(12, shown.childCount)
        val share = startedAfter { pdfScreen.requireViewById<View>(R.id.share).performClick() }
        // Sharing goes through a chooser, and the share intent itself is carried in its
        // EXTRA_INTENT.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", sent.type)
        assertTrue(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(".pdf"))
    }

    @Test
    fun imageExportCopiesThePagesToTheGallery() {
        val screen = exportScreen(2)
        val name = screen.binding.name.text.toString()
        val resolver = shadowOf(screen.contentResolver)
        // The gallery entries the inserts make: their bytes land here.
        val gallery = listOf(ByteArrayOutputStream(), ByteArrayOutputStream())
        // Starting insert ids here makes the two inserted image URIs end in 1 and 2, the same URIs
        // the streams are registered under below.
        resolver.setNextDatabaseIdForInserts(0)
        gallery.forEachIndexed { i, out ->
            resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "${i + 1}"), out)
        }
        screen.binding.exportImg.performClick()
        screen.binding.save.performClick()
        // Saving finishes asynchronously; the toast naming the export is the sign that both images
        // were written.
        waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册: $name" }

        // Each gallery entry is named by its page index, 0 and 1.
        assertEquals(listOf("0", "1"), resolver.insertStatements.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        // The images go under DCIM, in a folder named after the export.
        assertEquals("DCIM/$name", resolver.insertStatements[1].contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val page = gallery[1].toByteArray()
        // The second stream holds page 1, grey 20, decoded from the bytes the save wrote.
        assertColor(Color.rgb(20, 20, 20), centre(android.graphics.BitmapFactory.decodeByteArray(page, 0, page.size)))
    }
}
