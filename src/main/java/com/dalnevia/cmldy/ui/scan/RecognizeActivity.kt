/*
 * Handles photo recognition. A photo is taken by the camera view, picked from the gallery, or left
 * in BitmapHelper.recognizeBitmaps by an earlier screen. The recognition type comes from
 * ScanRecognizeGuidWindow. addBitmap and the type callback both end in toResult, which opens
 * RecognizeResultActivity only once a bitmap is present. So the user can choose the type before or
 * after supplying the photo. The camera view's resume, pause and destroy follow the activity's.
 */
package com.dalnevia.cmldy.ui.scan

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.databinding.ActivityScanRecognizeBinding
import com.dalnevia.cmldy.dialog.ScanRecognizeGuidWindow
import com.dalnevia.cmldy.ui.scan.enumType.RecognizeType
import com.dalnevia.cmldy.utils.Utils
import com.dalnevia.cmldy.widget.camera.CameraView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 拍照识物: the photo comes from ScanAllActivity's recognise mode (already in
 * BitmapHelper.recognizeBitmaps), the shutter or the gallery; ScanRecognizeGuidWindow, shown on entry
 * and by the recognize bar, chooses the RecognizeType; RecognizeResultActivity then shows what it is.
 */
class RecognizeActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            context.startActivity(Intent(context, RecognizeActivity::class.java))
        }
    }

    lateinit var binding: ActivityScanRecognizeBinding
    /**
     * Used until the user picks a type, e.g. when a photo arrives before the window is answered.
     */
    private var recognizeType = RecognizeType.GENERAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScanRecognizeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener { onBackPressed() }
        // Posted so the camera opens after the view is attached and laid out.
        binding.cameraView.post {
            binding.cameraView.open(binding.cameraView.cameraId)
            binding.cameraView.stickerInit()
        }
        binding.cameraView.setPhotoByGl(object : CameraView.OnPhotoByGl {
            override fun getPhoto(bitmap: Bitmap?) {
                // The photo callback may arrive off the main thread; addBitmap starts an activity,
                // so it is moved to the UI thread.
                runOnUiThread { bitmap?.let { addBitmap(it) } }
            }

            override fun clickScreen(bitmap: Bitmap?) {
            }
        })
        // Only raises the camera view's takePhoto flag; the frame arrives later through getPhoto.
        binding.imgCamera.setOnClickListener { binding.cameraView.takePhoto = true }
        binding.galley.setOnClickListener { selectedPicture() }
        binding.recognize.setOnClickListener { chooseType() }
        // Shown on entry, so a bitmap already left by ScanAllActivity goes to the result as soon
        // as a type is picked.
        chooseType()
    }

    private fun chooseType() {
        val window = ScanRecognizeGuidWindow(this)
        window.recognizeTypeCallback = {
            recognizeType = it
            toResult()
        }
        window.showPopupWindow()
    }

    private fun addBitmap(bitmap: Bitmap) {
        // Cleared first, so the result page always gets exactly the latest photo.
        BitmapHelper.recognizeBitmaps.clear()
        BitmapHelper.recognizeBitmaps.add(bitmap)
        toResult()
    }

    private fun toResult() {
        // With no photo yet, picking a type only stores it; the next photo triggers the result.
        if (BitmapHelper.recognizeBitmaps.isNotEmpty()) {
            RecognizeResultActivity.launcher(this, recognizeType)
        }
    }

    private fun selectedPicture() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // A picture that fails to decode, or an empty result, does nothing.
                    result.firstOrNull()?.let { BitmapFactory.decodeFile(it.realPath)?.let(::addBitmap) }
                }

                override fun onCancel() {
                }
            })
    }

    override fun onResume() {
        super.onResume()
        binding.cameraView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.cameraView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.cameraView.onDestroy()
    }
}
