/*
 * Checks how a saved plot is listed and handled: the History screen's empty view and rows, the
 * result screen opened from a History row, renaming and deleting there, and saving the plot's card
 * image to the gallery. Each test stores the same AreaInfo through SharePreferenceUtils and then
 * drives the screens that read it. The result screen is started with the intent History itself
 * fires, so that hand-over is tested as well.
 */
package com.dalnevia.cmldy.ui.measure

import android.app.AppOpsManager
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.bean.AreaInfo
import com.dalnevia.cmldy.ui.history.HistoryActivity
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PlotRecordsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 6666.7 m² divided by 666.67 is 10.0, shown as 10 in the area unit. The 1500 m perimeter
     * shows as 1.5 km. The time is a fixed millisecond timestamp.
     */
    private val plot = AreaInfo("north field", 1_700_000_000_000L, 6666.7, 1500.0, listOf("area-1.jpg"))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! turns a missing view into a NullPointerException at the lookup, so the test fails
     * where the id is absent.
     */
    private fun <T : View> View.find(id: Int) = findViewById<T>(id)!!

    private fun text(root: View, id: Int) = root.find<TextView>(id).text.toString()

    /** Opens the plot from the History list, as a user does. */
    private fun openFromHistory(): MeasureAreaResultActivity {
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idle()
        history.findViewById<RecyclerView>(R.id.history_list)!!.getChildAt(0).find<View>(R.id.item).performClick()
        // The intent History started when the row was clicked is reused to build the result
        // screen.
        val intent = shadowOf(history).nextStartedActivity
        return Robolectric.buildActivity(MeasureAreaResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun historyShowsAnEmptyViewAndThenTheSavedPlotsRows() {
        val empty = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        // With nothing stored, the empty view shows and the list is gone.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_view)!!.visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.history_list)!!.visibility)

        SharePreferenceUtils.saveAreaInfo(app, plot)
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        idle()
        val row = history.findViewById<RecyclerView>(R.id.history_list)!!.getChildAt(0)
        assertEquals("north field", text(row, R.id.title))
        assertEquals("面积：10亩", text(row, R.id.acreage))
        assertEquals("周长：1.5千米", text(row, R.id.perimeter))
    }

    @Test
    fun theResultScreenShowsThePlotAndRenamesAndDeletesIt() {
        SharePreferenceUtils.saveAreaInfo(app, plot)
        val result = openFromHistory()
        val root = result.window.decorView
        assertEquals("north field", text(root, R.id.area_name))
        // The time is expected in the device's default time zone with minute precision.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(plot.time)), text(root, R.id.area_time))
        assertEquals("10亩", text(root, R.id.area_acreage))
        assertEquals("1.5千米", text(root, R.id.area_perimeter))

        root.find<View>(R.id.area_name).performClick()
        // Tapping the name opens a rename popup, shown once the looper is idled.
        idle()
        val rename = shadowOf(app).latestPopupWindow.contentView
        rename.find<EditText>(R.id.name).setText("south field")
        rename.find<View>(R.id.confirm).performClick()
        assertEquals("south field", text(root, R.id.area_name))
        // Confirming the rename also rewrites the stored record, not just the label.
        assertEquals(listOf("south field"), SharePreferenceUtils.getHistoryAreaInfos(app)!!.map { it.name })

        root.find<View>(R.id.delete).performClick()
        // Delete asks for confirmation first; only the dialog's confirm removes the plot.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertEquals(0, SharePreferenceUtils.getHistoryAreaInfos(app)!!.size)
        assertTrue(result.isFinishing)
        // Restored after the process was gone, the screen has no plot and closes itself.
        MeasureAreaResultActivity.areaInfo = null
        assertTrue(Robolectric.buildActivity(MeasureAreaResultActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun savingTheCardAsksForStorageAccessThenPutsTheImageInTheGallery() {
        SharePreferenceUtils.saveAreaInfo(app, plot)
        val result = openFromHistory()
        idle()
        val resolver = shadowOf(result.contentResolver)
        ShadowEnvironment.addExternalDir("sdcard")
        // Sets the all-files-access mode for this app's uid and package.
        val allFilesAccess = { mode: Int ->
            val appOps = app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        }
        allFilesAccess(AppOpsManager.MODE_ERRORED)
        result.findViewById<View>(R.id.save)!!.performClick()
        assertNotNull(ShadowDialog.getLatestDialog())
        // While access is denied, the save shows a dialog and inserts nothing into the media
        // store.
        assertEquals(0, resolver.insertStatements.size)

        allFilesAccess(AppOpsManager.MODE_ALLOWED)
        // The gallery entry the insert makes: its bytes land here.
        val gallery = ByteArrayOutputStream()
        resolver.setNextDatabaseIdForInserts(0)
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "1"), gallery)
        result.findViewById<View>(R.id.save)!!.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val insert = resolver.insertStatements.single()
        // The gallery entry goes under DCIM/ceMuPicture.
        assertEquals("DCIM/ceMuPicture", insert.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The card is also written to the cache as display name plus .jpg, and the gallery must
        // receive exactly those bytes.
        val card = File(app.cacheDir, insert.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg")
        assertTrue(card.name.startsWith("ceMu_"))
        assertEquals(card.readBytes().toList(), gallery.toByteArray().toList())
        assertTrue(card.length() > 0)
    }

    @Test
    fun theIntroPageOpensAndGoesBack() {
        val intro = Robolectric.buildActivity(MeasureAreaIntroActivity::class.java).setup().get()
        // The intro screen's back button only finishes it.
        intro.findViewById<View>(R.id.back)!!.performClick()
        assertTrue(intro.isFinishing)
    }
}
