/*
 * Turns the images in a given directory into a PDF and displays it, with back, close and share
 * buttons. The launcher puts the directory path and file name into the intent, and onCreate reads
 * them, loads the directory's bitmaps in sorted order, builds the PDF, and then binds the views.
 */
package com.dalnevia.cmldy.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.databinding.ActivityPdfPreviewBinding
import com.dalnevia.cmldy.utils.PdfUtils
import com.dalnevia.cmldy.utils.Share
import com.dalnevia.cmldy.utils.Utils
import java.io.File

class PdfPreviewActivity : AppCompatActivity() {

    companion object {
        /**
         * The extra keys must match the ones onCreate reads, and both extras are required there.
         */
        fun launcher(context: Context, dirPath: String, fileName: String) {
            val intent = Intent(context, PdfPreviewActivity::class.java)
                .putExtra("dir_path", dirPath)
                .putExtra("file_name", fileName)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityPdfPreviewBinding

    private lateinit var dirPath: String

    private lateinit var fileName: String

    private lateinit var bitmaps: List<Bitmap>

    private lateinit var pdfFile : File


    private fun initViews() {
        binding.title.text = fileName
        binding.pdfPreview.fromFile(pdfFile).load()
        binding.back.setOnClickListener { onBackPressed() }
        binding.close.setOnClickListener { onBackPressed() }
        binding.share.setOnClickListener { Share.share(this, pdfFile.path, "application/pdf") }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityPdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws if the activity is started without these extras, for example without going
        // through launcher.
        dirPath = intent.getStringExtra("dir_path")!!
        fileName = intent.getStringExtra("file_name")!!
        bitmaps = BitmapHelper.getSortedBitmapsFromDirectory(dirPath)
        // The ".pdf" suffix is added only to the output name, so the title shows the bare
        // fileName.
        pdfFile = PdfUtils.createPdfFromBitmaps(bitmaps,"$fileName.pdf")
        // This must run after pdfFile is assigned, because reading an unset lateinit property
        // throws.
        initViews()

    }
}
