/*
 * Sets up the export of one folder of page images. onCreate shows the folder's name, page count
 * and first page. The user can rename the export and pick PDF or images, and the two format
 * buttons stay mutually exclusive through setToPdf. Save passes the folder and the current name to
 * PdfPreviewActivity, or copies every page to the gallery on a background coroutine. Back asks for
 * confirmation before leaving, while the back-to-edit button closes the page at once.
 */
package com.dalnevia.cmldy.ui.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dalnevia.cmldy.databinding.ActivityFileExportBinding
import com.dalnevia.cmldy.dialog.ExportBackTipWindow
import com.dalnevia.cmldy.dialog.RenameWindow
import com.dalnevia.cmldy.ui.scan.enumType.ScanType
import com.dalnevia.cmldy.utils.GalleryUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 导出: a folder of exported pages (0.jpg, 1.jpg, ...) is named, then saved as a PDF, which
 * PdfPreviewActivity builds and shows, or as images copied to the gallery under Pictures/<name>/.
 */
class FileExportActivity : AppCompatActivity() {
    companion object {
        /**
         * scanType goes into the intent but onCreate never reads it.
         */
        fun launcher(context: Context, dirPath: String, scanType: ScanType) {
            context.startActivity(
                Intent(context, FileExportActivity::class.java)
                    .putExtra("dir_path", dirPath)
                    .putExtra("scanType", scanType.name)
            )
        }
    }

    lateinit var binding: ActivityFileExportBinding
    private lateinit var dirPath: String
    // The folder's name, "<type prefix>-<time>", until the user renames the export.
    private lateinit var name: String
    private var toPdf = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityFileExportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The launcher always puts dir_path; starting this page any other way without it throws
        // here.
        dirPath = intent.getStringExtra("dir_path")!!
        name = File(dirPath).name
        binding.name.text = name
        // An empty folder shows a count of 0 and no preview.
        val pages = BitmapHelper.getSortedFiles(dirPath)
        binding.count.text = pages.size.toString()
        pages.firstOrNull()?.let { Glide.with(this).load(it).into(binding.preview) }

        binding.back.setOnClickListener { onBackPressed() }
        binding.backEdit.setOnClickListener { finish() }
        binding.editName.setOnClickListener {
            RenameWindow(this, "重命名", name).apply {
                confirmCallBack = {
                    name = it
                    binding.name.text = it
                    dismiss()
                }
            }.showPopupWindow()
        }
        binding.exportPdf.setOnClickListener { setToPdf(true) }
        binding.exportImg.setOnClickListener { setToPdf(false) }
        // PDF is selected by default, so the buttons and toPdf agree before any click.
        setToPdf(true)
        // The name at the moment of saving is used, so a rename done before Save names the PDF or
        // the gallery folder.
        binding.save.setOnClickListener { if (toPdf) PdfPreviewActivity.launcher(this, dirPath, name) else saveImages() }
    }

    private fun setToPdf(value: Boolean) {
        toPdf = value
        binding.exportPdf.isSelected = value
        binding.exportImg.isSelected = !value
    }

    private fun saveImages() {
        // lifecycleScope cancels the copying if the activity is destroyed first; the file list is
        // read again here, so it reflects the folder at save time.
        lifecycleScope.launch(Dispatchers.IO) {
            BitmapHelper.getSortedFiles(dirPath).forEach { GalleryUtils.saveImageToGallery(this@FileExportActivity, name, it) }
            // Toasts must be shown on the main thread, hence the switch after the IO work.
            withContext(Dispatchers.Main) { ToastUtil.showToast(this@FileExportActivity, "已保存到相册: $name") }
        }
    }

    override fun onBackPressed() {
        // Leaving by back drops the name and format chosen here; the pages stay for editing.
        ExportBackTipWindow(this).apply {
            confirmCallBack = {
                dismiss()
                finish()
            }
        }.showPopupWindow()
    }
}
