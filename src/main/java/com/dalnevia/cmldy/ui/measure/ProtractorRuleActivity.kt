/*
 * Runs a full-screen camera preview under a protractor overlay, where a long press on the overlay
 * moves a focus mark to the touch point and asks the preview to focus there. The lock button
 * toggles isLock and stops or resumes the preview, and long presses are ignored while it is
 * locked. The camera is resumed in onResume and again after the permission reply, and released in
 * onStop. The shared timer that hides the focus mark is cancelled in onDestroy.
 */
package com.dalnevia.cmldy.ui.measure

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.dalnevia.cmldy.databinding.ActivityProtractorruleBinding
import com.dalnevia.cmldy.widget.ProtractorView
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import java.util.Timer
import java.util.TimerTask

//量角器卷尺
class ProtractorRuleActivity : Activity() {

    companion object {
        /**
         * Starts the screen with a plain intent carrying no extras.
         */
        fun launcher(context: Context) {
            context.startActivity(Intent(context, ProtractorRuleActivity::class.java))
        }
    }

    private fun initListener() {
        binding.ptvPro.onTouchListener = object : ProtractorView.OnTouchListener {
            // Half the focus mark's size, cached on the first press after the mark has been laid
            // out. -1 means not yet measured, and a zero size is measured again on the next press.
            private var focusWidthHalf = -1
            private var focusHeightHalf = -1

            override fun onLongPress(x: Float, y: Float) {//长按对焦
                if (isLock) {
                    return
                }
                if (focusWidthHalf <= 0 || focusHeightHalf <= 0) {
                    focusWidthHalf = binding.imgFocus.width / 2
                    focusHeightHalf = binding.imgFocus.height / 2
                }
                val layoutParams = binding.imgFocus.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    // Subtracting the half size centres the mark on the touch point: an 80×80 mark
                    // pressed at (300, 500) gets marginStart 260 and topMargin 460.
                    layoutParams.marginStart = (x - focusWidthHalf).toInt()
                    layoutParams.topMargin = (y - focusHeightHalf).toInt()
                    binding.imgFocus.post {
                        binding.imgFocus.layoutParams = layoutParams
                        binding.imgFocus.visibility = View.VISIBLE
                    }
                    // TimerTask runs on the timer's own background thread, so the hide is posted
                    // back to the view. The mark disappears after one second even if focusing has
                    // not finished.
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            binding.imgFocus.post { binding.imgFocus.visibility = View.GONE }
                        }
                    }, 1000)
                }

                // The focus callback hides the mark whether focusing succeeded or not, so
                // whichever comes first, this callback or the timer, removes it.
                binding.svPreview.onFocus(x, y) { success, _ ->
                    binding.imgFocus.post { binding.imgFocus.visibility = View.GONE }
                }

            }
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.lock.setOnClickListener {
            // isLock is read before it is flipped at the end. When it is false, the preview stops
            // and the button offers 解锁; when it is true, the preview continues and the button
            // offers 锁定.
            if (isLock) {
                binding.svPreview.continuePreview()
                binding.lock.text = "锁定"
            } else {
                binding.svPreview.stopPreview()
                binding.lock.text = "解锁"
            }

            isLock = !isLock
        }
    }

    /**
     * Set in onCreate before initView and initListener run, since both read it at once and
     * lateinit would throw if it were unset.
     */
    lateinit var binding: ActivityProtractorruleBinding

    // One timer per screen, reused for every long press, so hide tasks from earlier presses can
    // still fire and hide a newer focus mark early; it is cancelled when the screen is destroyed.
    private val timer = Timer()

    /**
     * True while the lock button has stopped the preview; onLongPress checks it to skip focusing.
     */
    var isLock = false

    private fun loadInnerAd() {
        // Every listener callback is empty, so the ad outcome never changes the screen.
        HHADSDK.loadInner(this, "cp9", "量角器", object : ADSDKListener {
            override fun show() {

            }

            override fun success() {

            }

            override fun error(code: Int, msg: String) {

            }

            override fun skip() {

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Together with clearing the translucent flag and making the status bar transparent, these
        // flags let the layout draw behind the status bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityProtractorruleBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        loadInnerAd()
        initListener()
        // The permission is only requested here, not awaited; the camera is tried again in
        // onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Tries the camera again once the user answers, without looking at grantResults.
        binding.svPreview.resumeCamera()
    }

    override fun onResume() {
        super.onResume()
        binding.svPreview.resumeCamera()
    }

    override fun onStop() {
        super.onStop()
        // Releasing here pairs with resumeCamera in onResume, so the camera is held only between
        // those two callbacks.
        binding.svPreview.releaseCamera()
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
