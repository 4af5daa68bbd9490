/*
 * Shows the scanned pages of one scan type with a colour filter, lets the user step through them
 * or open cropping, and exports them as JPEG files. onCreate reads the type from the intent, then
 * initViews wires the buttons and sets the starting filter and page; both setters redraw through
 * loadPreview, and onResume redraws again. No pages are stored here: bitmaps asks BitmapHelper for
 * the list on every access, so preview and export use whatever it holds at that moment. filter and
 * currentPage are shared by the preview and the export.
 */
package com.dalnevia.cmldy.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalnevia.cmldy.databinding.ActivityScanResultBinding
import com.dalnevia.cmldy.ui.crop.CropActivity
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.utils.saturation
import com.dalnevia.cmldy.utils.saveToFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bumptech.glide.Glide
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScanResultActivity : AppCompatActivity() {

    lateinit var binding: ActivityScanResultBinding
    lateinit var scanType: ScanType
    /**
     * Filter code read by both loadPreview and export: 0 keeps the bitmap as is, 1 applies
     * saturation 1.5, 2 applies saturation 0. It starts at 1, matching the setFilter(1) call in
     * initViews.
     */
    private var filter: Int = 1
    /**
     * One-based page number; the list index is currentPage - 1.
     */
    private var currentPage = 1
    val bitmaps: MutableList<Bitmap>
        get() {
            return BitmapHelper.getBitmaps(scanType)
        }

    companion object {
        /**
         * The type travels as its enum name and is parsed back with valueOf in onCreate, so the
         * "scanType" key must match in both places.
         */
        fun launcher(context: Context, scanType: ScanType) {
            context.startActivity(
                Intent(context, ScanResultActivity::class.java)
                    .putExtra("scanType", scanType.name)
            )
        }
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.crop.setOnClickListener {
            CropActivity.launcher(this, bitmaps, 0)
        }
        //滤镜
        setFilter(1)
        binding.origin.setOnClickListener {
            setFilter(0)
        }
        binding.def.setOnClickListener {
            setFilter(1)
        }
        binding.blackAndWhite.setOnClickListener {
            setFilter(2)
        }
        // 身份证扫描和单页扫描不显示下页相关操作
        binding.pageContainer.visibility =
            if (scanType == ScanType.ID_CARD || bitmaps.size <= 1) View.GONE else View.VISIBLE
        //上下页
        setCurrentPage(1)
        // The total is written once here; paging only updates the current-page label.
        binding.countPage.text = bitmaps.size.toString()
        binding.prePage.setOnClickListener { _ ->
            setCurrentPage(currentPage - 1)
        }
        binding.nextPage.setOnClickListener { _ ->
            setCurrentPage(currentPage + 1)
        }
        //导出
        binding.export.setOnClickListener {
            val preName = BitmapHelper.getPreName(scanType)
            // Runs on the IO dispatcher so the saturation work and file writes stay off the main
            // thread. The folder name is the scan prefix plus a timestamp to the second.
            lifecycleScope.launch(Dispatchers.IO) {
                //获取当前时间戳作为文件夹名
                val dateFormat = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.CHINA)
                val currentTimestamp = dateFormat.format(Date())
                val folderName = "$preName-$currentTimestamp"
                val folder = PathUtils.filesDirPath("/bitmaps/$folderName/")
                // Each page is saved as its list index, e.g. three pages give 0.jpg, 1.jpg and
                // 2.jpg, using the filter selected when export was pressed.
                bitmaps.forEachIndexed { index, item ->
                    var bitmap = item
                    when (filter) {
                        1 -> {
                            bitmap = bitmap.saturation(1.5f)
                        }

                        2 -> {
                            bitmap = bitmap.saturation(0.0f)
                        }
                    }
                    bitmap.saveToFile(File(folder, "${index}.jpg"))
                }
                // Reached only after every page has been written, so the next screen gets the
                // complete folder.
                FileExportActivity.launcher(this@ScanResultActivity, folder, scanType)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        scanType =
            ScanType.valueOf(intent.getStringExtra("scanType")!!)
        initViews()
    }

    /**
     * Redraws each time the screen comes to the front, so the preview reflects the list as it is
     * then.
     */
    override fun onResume() {
        super.onResume()
        loadPreview()
    }

    private fun setCurrentPage(value: Int) {
        // Out-of-range values are ignored: with 3 pages, 0 and 4 are rejected, so previous on page
        // 1 and next on page 3 do nothing.
        if (value - 1 in 0..<bitmaps.size) {
            currentPage = value
            binding.currentPage.text = currentPage.toString()
            loadPreview()
        }
    }

    private fun setFilter(value: Int) {
        // Marks exactly one of the three filter buttons as selected, then redraws with the new
        // filter.
        filter = value
        binding.origin.isSelected = value == 0
        binding.def.isSelected = value == 1
        binding.blackAndWhite.isSelected = value == 2
        loadPreview()
    }

    /**
     * Shows the current filter on the preview. For ID_CARD it fills both previews from bitmaps[0]
     * and bitmaps[1], and shows nothing more once a page is missing, as after the process was
     * recreated. Other types show only page currentPage in preview1 and hide preview2.
     */
    private fun loadPreview() {
        when (scanType) {
            ScanType.ID_CARD -> {
                listOf(binding.preview1, binding.preview2).forEachIndexed { index, imageView ->
                    var bitmap = bitmaps.getOrNull(index) ?: return
                    when (filter) {
                        1 -> {
                            bitmap = bitmap.saturation(1.5f)
                        }

                        2 -> {
                            bitmap = bitmap.saturation(0.0f)
                        }
                    }
                    Glide.with(this)
                        .asBitmap()
                        .load(bitmap)
                        .into(imageView)
                }
            }

            else -> {
                var bitmap = bitmaps.getOrNull(currentPage - 1) ?: return
                when (filter) {
                    1 -> {
                        bitmap = bitmap.saturation(1.5f)
                    }

                    2 -> {
                        bitmap = bitmap.saturation(0.0f)
                    }
                }
                Glide.with(this)
                    .asBitmap()
                    .load(bitmap)
                    .into(binding.preview1)
                // Only this branch hides preview2; the ID_CARD branch leaves its visibility
                // unchanged.
                binding.preview2.visibility = View.GONE
            }
        }
    }
}
