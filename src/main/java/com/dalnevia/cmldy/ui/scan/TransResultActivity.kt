/*
 * Shows the scanned pages that BitmapHelper keeps under ScanType.TRANS, one page at a time, with
 * previous and next buttons, and offers crop, copy and export actions. The page list is fetched
 * again from BitmapHelper on every access, so onResume redraws from whatever the list holds at
 * that moment. Export writes every page as a JPEG into a timestamped folder on the IO dispatcher,
 * then opens the export screen with that folder.
 */
package com.dalnevia.cmldy.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dalnevia.cmldy.databinding.ActivityTransResultBinding
import com.dalnevia.cmldy.ui.crop.CropActivity
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.utils.saveToFile
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransResultActivity : AppCompatActivity() {

    /**
     * Fixed to TRANS; it selects both the shared bitmap list and the export name prefix in
     * BitmapHelper.
     */
    private val scanType = ScanType.TRANS

    lateinit var binding: ActivityTransResultBinding

    /**
     * One-based page number; only setCurrentPage changes it, and it keeps the value within 1 to
     * bitmaps.size.
     */
    private var currentPage = 1

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, TransResultActivity::class.java))
        }
    }

    /**
     * Not cached: each read asks BitmapHelper again.
     */
    private val bitmaps: MutableList<Bitmap>
        get() = BitmapHelper.getBitmaps(scanType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityTransResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        loadPreview()
    }

    private fun initViews() {
        binding.back.setOnClickListener { onBackPressed() }
        // Hands over the whole list and always starts at index 0, whichever page is showing.
        binding.crop.setOnClickListener { CropActivity.launcher(this, bitmaps, 0) }
        binding.copy.setOnClickListener { TransCopyActivity.launcher(this) }

        // The page controls and page count are set once here, so a single page hides them and
        // later size changes are not reflected.
        binding.pageContainer.visibility = if (bitmaps.size > 1) View.VISIBLE else View.GONE
        // With an empty list the range check rejects page 1, so the page label stays unset.
        setCurrentPage(1)
        binding.countPage.text = bitmaps.size.toString()

        // Clicks past either end are ignored: on page 1, "previous" asks for page 0, which fails
        // the check.
        binding.prePage.setOnClickListener { setCurrentPage(currentPage - 1) }
        binding.nextPage.setOnClickListener { setCurrentPage(currentPage + 1) }

        binding.export.setOnClickListener {
            val preName = BitmapHelper.getPreName(scanType)
            // 保存bitmap图
            lifecycleScope.launch(Dispatchers.IO) {
                val current = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
                // Joins the prefix, a dash and the time to the second, so exports made in
                // different seconds get separate folders.
                val name = preName + "-" + current.format(Date())
                val path = PathUtils.filesDirPath("/bitmaps/$name/")
                // Files are named by zero-based position: 0.jpg, 1.jpg and so on.
                bitmaps.forEachIndexed { index, bitmap ->
                    bitmap.saveToFile(File(path, "$index.jpg"))
                }
                // 跳转到文件导出界面
                FileExportActivity.launcher(this@TransResultActivity, path, scanType)
            }
        }
    }

    private fun loadPreview() {
        when (scanType) {
            ScanType.ID_CARD -> {
                // Shows the first two pages side by side, so this branch needs at least two
                // bitmaps.
                arrayOf(binding.preview1, binding.preview2).forEachIndexed { index, imageView ->
                    val bitmap = bitmaps[index]
                    Glide.with(this).asBitmap().load(bitmap).into(imageView)
                }
            }

            else -> {
                // currentPage is 1-based, so page 1 shows bitmaps[0]; with an empty list nothing
                // is shown.
                val bitmap = bitmaps.getOrNull(currentPage - 1) ?: return
                Glide.with(this).asBitmap().load(bitmap).into(binding.preview1)

                // Only one preview is used when paging.
                binding.preview2.visibility = View.GONE
            }
        }
    }

    private fun setCurrentPage(page: Int) {
        val pageCount = bitmaps.size
        val index = page - 1
        // With 3 pages, page 4 gives index 3, which is not below 3, so nothing changes.
        if (index < 0 || index >= pageCount) return
        currentPage = page
        binding.currentPage.text = currentPage.toString()
        loadPreview()
    }
}
