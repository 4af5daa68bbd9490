/*
 * Shows a live sound-level meter. The microphone is opened only after two things: the user has
 * accepted an in-app notice, and the system has granted microphone access. Recording is 8 kHz mono
 * 16-bit PCM, and every 300 ms a scheduled task reads a block, turns it into a decibel figure and
 * posts the current, running average and maximum values to the dial and text views. Start-up runs
 * from onCreate through the stored-consent check or dialog to prepareMeasure, which requests the
 * permission when it is missing; the permission result retries the same start call. onDestroy
 * stops the schedule and releases the recorder.
 */
package com.dalnevia.cmldy.ui.tools

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityToolsDecibelBinding
import com.dalnevia.cmldy.dialog.TipStyleTwoDialog
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.log10

class ToolsDecibelActivity : AppCompatActivity() {

    companion object {
        fun launcher(context: Context) {
            val intent = Intent(context, ToolsDecibelActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Alias of this, so the lambdas and anonymous listeners below can pass the activity without a
     * qualified this.
     */
    private val activity: ToolsDecibelActivity = this

    private lateinit var binding: ActivityToolsDecibelBinding

    private lateinit var audioPermissionRequest: ActivityResultLauncher<String>

    private var audioRecord: AudioRecord? = null

    /**
     * Single-thread scheduler created on first use; NONE mode suffices because it is only touched
     * from main-thread lifecycle and callback code.
     */
    private val audioThreadPool: ScheduledExecutorService by lazy(LazyThreadSafetyMode.NONE) {
        Executors.newScheduledThreadPool(1)
    }

    /**
     * Minimum recorder buffer size for the capture format; it must be set before the recorder and
     * the runnable are created, since AudioRunnable sizes its array from it.
     */
    private var audioBufferSize = 0

    /**
     * Task run repeatedly by the scheduler; it keeps its own running totals, so the average and
     * maximum cover only readings taken since this instance was scheduled.
     */
    class AudioRunnable(activity: ToolsDecibelActivity) : Runnable {

        /**
         * Weak reference so the pending schedule does not keep a destroyed activity alive; run()
         * does nothing once the activity is gone or finishing.
         */
        private val activityReference: WeakReference<ToolsDecibelActivity> =
            WeakReference(activity)
        private val buffer = ShortArray(activity.audioBufferSize)

        /**
         * maxValue starts at 0, so readings at or below 0 dB never replace it.
         */
        private var maxValue = 0.0
        private var sumValue = 0.0
        private var count = 0

        override fun run() {
            val activity = activityReference.get()
            if (activity == null || activity.isFinishing) return
            activity.audioRecord?.let {
                // Zero or negative sizes, meaning no data or an error code, end this run without
                // touching the totals.
                val size = it.read(buffer, 0, buffer.size)
                if (size <= 0) return@run
                var sum = 0L
                // Each 16-bit product is at most 32768 squared, which fits in Int; the sum over
                // the block is kept in a Long.
                for (index in 0 until size) sum += buffer[index] * buffer[index]
                val amplitude = sum.toDouble() / size
                // Mean-square power in decibels relative to one sample unit, not a calibrated
                // sound pressure level; for example, every sample at ±1000 gives a mean square of
                // 1,000,000, and 10·log10 of that is 60.
                val decibel = 10 * log10(amplitude)
                // An all-zero block gives log10(0) = -Infinity, so such readings are dropped
                // before they reach the count, sum or maximum.
                if (decibel.isInfinite() || decibel.isNaN()) return
                val currentValue = decibel.toInt().toString()

                count++
                sumValue += decibel

                // Arithmetic mean of the decibel readings themselves: 60 and 70 give 65, not the
                // decibel value of the averaged power.
                val aveValue = sumValue / count
                if (maxValue < decibel) maxValue = decibel
                // Copied into locals so the posted UI block shows this reading's values even if
                // the next run changes the fields first.
                val max = maxValue

                // The reads run on the executor's thread; the views are set on the main thread.
                activity.runOnUiThread {
                    activity.binding.dpvPanel.setValue(decibel.toFloat())
                    activity.binding.tvCurrentValue.setText(currentValue)
                    activity.binding.tvAveValue.setText(aveValue.toInt().toString())
                    activity.binding.tvMaxValue.setText(max.toInt().toString())
                }
            }
        }
    }

    /**
     * Called from onCreate, since registerForActivityResult must be registered before the activity
     * starts. The callback ignores the granted flag and simply retries the start, showing a toast
     * only if the permission is still missing.
     */
    private fun initLauncher() {
        audioPermissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback { isGranted ->
                if (startMeasureReturnLackPermission()) ToastUtil.showToast2(
                    activity,
                    "请在授予录音权限后重试"
                )
            }
        )
    }

    private fun initListener() {
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Placeholder state shown until the first valid reading arrives.
     */
    private fun initView() {
        binding.dpvPanel.setValue(0f)

        binding.tvAveValue.setText("--")
        binding.tvCurrentValue.setText("--")
        binding.tvMaxValue.setText("--")
    }

    /**
     * Tries to start right away and asks for the permission only when that attempt reports it
     * missing.
     */
    private fun prepareMeasure() {
        if (startMeasureReturnLackPermission()) {
            audioPermissionRequest.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /**
     * Starts measuring when RECORD_AUDIO is granted and returns true when it is not, so callers
     * treat true as a cue to ask or complain. The granted branch sizes the buffer, opens the
     * microphone at 8000 Hz mono 16-bit and starts recording. It then schedules AudioRunnable with
     * no initial delay and 300 ms between the end of one run and the start of the next.
     */
    @SuppressLint("MissingPermission")
    private fun startMeasureReturnLackPermission(): Boolean {
        val hasPermission = ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            audioBufferSize = AudioRecord.getMinBufferSize(
                8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                8000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT,
                audioBufferSize
            )
            audioRecord?.startRecording()

            audioThreadPool.scheduleWithFixedDelay(
                AudioRunnable(activity),
                0L, 300L, TimeUnit.MILLISECONDS
            )
        }
        return !hasPermission
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)
        binding = ActivityToolsDecibelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        initListener()

        initLauncher()

        // Stored consent to the in-app notice; without it the dialog must be confirmed first, and
        // confirming saves the choice so the dialog is skipped next time.
        val allowDBMicroPhone = SharePreferenceUtils.getAllowDBMicroPhone(activity)
        if (allowDBMicroPhone) {
            prepareMeasure()
        } else {
            TipStyleTwoDialog(activity)
                .show(
                    "",
                    activity.getString(R.string.dbPermissionTip),
                    object : TipStyleTwoDialog.OnEventListener {
                        override fun onConfirm() {
                            SharePreferenceUtils.saveAllowDBMicroPhone(activity)
                            prepareMeasure()
                        }

                    })
        }
    }

    /**
     * The schedule is shut down before the recorder is stopped, so no further runs are started;
     * nulling audioRecord makes any run that still reaches its let block skip the read.
     */
    override fun onDestroy() {
        audioThreadPool.shutdown()
        audioRecord?.stop()
        audioRecord?.release()
        audioRecord = null
        super.onDestroy()
    }
}
