/*
 * Runs a flashlight screen with a compass. The view model's bottomState switches the light on or
 * off, and its topState picks steady light, blinking or SOS. Each change goes through splashWay,
 * which cancels the pending mRunnable and restarts the mode, so only one toggle chain is queued at
 * a time. mRunnable flips the light through MyNeedUtils.openSplash and reposts itself with a delay
 * from getDelayDuring, based on seek bar progress. SOS also loops a sound asset whose volume
 * follows a second seek bar. Separately, magnetic and accelerometer readings rotate imgBot1 to the
 * heading, and onDestroy releases the player, the queued runnable and the sensor listener.
 */
package com.dalnevia.cmldy.ui.tools

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.databinding.ActivityLightBinding
import com.dalnevia.cmldy.utils.map.MyNeedUtils
import com.calsalix.basemvvm.base.MvvmActivity
import java.io.IOException

class LightActivity constructor() :
    MvvmActivity<ActivityLightBinding, LightViewModel>() {

    /**
     * Posts mRunnable on the looper of the thread that builds the activity; splashWay and
     * onDestroy remove it from here.
     */
    private val mHandler: Handler = Handler()
    /**
     * Blink delay bounds: progress 0 gives mMaxDuring (1000 ms) and progress 100 gives mMinDuring
     * (10 ms).
     */
    private val mMaxDuring = 1000.toLong()
    private val mMinDuring = 10.toLong()
    /**
     * Blink and SOS speeds are kept apart although both use seekBarRate; the topState observer
     * loads the matching one into the bar.
     */
    private var mNowSplashProgress = 50
    private var mNowSosProgress = 30
    /**
     * True when the last toggle turned the light on, so the next run turns it off and flips this.
     */
    private var mNowState = false
    /**
     * Step of the twelve-step SOS cycle, 0 to 11; it also counts in blink mode but is only read in
     * SOS, where splashWay resets it.
     */
    private var mSosState = 0
    private var mNowSosVoiceProgress = 30
    /**
     * In SOS, even steps 0, 2 and 4 keep the light on for mSosStart scaled by speed, steps 6, 8
     * and 10 for mSosEnd scaled, and odd steps are off for mSosCenter ms.
     */
    private val mSosStart = 250
    private val mSosEnd = 1000
    private val mSosCenter = 150L
    private var mMediaPlayer: MediaPlayer? = null
    /**
     * Guards playSound so that a rerun of splashWay while in SOS does not restart the sound.
     */
    private var mIsPlay = false
    private var mMaxVolume = 0
    private var mAudioManager: AudioManager? = null

    private val mRunnable = object : Runnable {
        override fun run() {

            if (mNowState) {
                MyNeedUtils.openSplash(this@LightActivity, false)
            } else {
                MyNeedUtils.openSplash(this@LightActivity, true)
            }

            mNowState = !mNowState

            // topState: 1 闪烁, 2 SOS
            when (mViewModel.topState.value) {
                1 -> {
                    // Blink gives equal on and off times, both taken from the blink speed.
                    mHandler.postDelayed(this, getDelayDuring(1))
                }

                2 -> {
                    // Worked cycle at speed 30: on 175, off 150 three times, with the third off
                    // stretched to 450; then on 700, off 150 three times; then the counter wraps
                    // to 0.
                    if (mSosState == 5) {
                        mHandler.postDelayed(this, 3 * mSosCenter)
                    } else {
                        if (mSosState % 2 == 0) {
                            if (mSosState < 6) {
                                mHandler.postDelayed(this, getDelayDuring(2))
                            } else {
                                mHandler.postDelayed(this, getDelayDuring(3))
                            }
                        } else {
                            mHandler.postDelayed(this, mSosCenter)
                        }
                    }
                }
            }

            // The delay above was chosen for the step just shown, so the next run handles the
            // following step, wrapping after 11.
            if (mSosState == 11) {
                mSosState = 0
            } else {
                mSosState++
            }

        }
    }

    /**
     * Maps the current speed percent p to a delay in ms. Type 1 is 1000 - 990*p/100 (p=50 gives
     * 505). Type 2 is 250*(1-p/100) (p=30 gives 175). Type 3 is 1000*(1-p/100) (p=30 gives 700).
     * At p=100 the SOS types give 0, and any other type returns 1000.
     */
    private fun getDelayDuring(type: Int): Long {
        var during = 1000.toLong()
        when (type) {
            1 -> {
                during = mMaxDuring - mMinDuring
                during = (mMaxDuring - (during * mNowSplashProgress / 100.0f)).toLong()
            }

            2 -> {
                during =
                    (mSosStart - (mSosStart * mNowSosProgress / 100.0f)).toLong()
            }

            3 -> {
                during =
                    (mSosEnd - (mSosEnd * mNowSosProgress / 100.0f)).toLong()
            }
        }

        return during
    }

    private var mSensorManager: SensorManager? = null
    private var mSensor1: Sensor? = null
    private var mSensor2: Sensor? = null

    private var mSensorEventListener = object : SensorEventListener {
        // Holds the latest reading of each sensor between events, because each event carries only
        // one sensor's values.
        private var accelerometerValues = FloatArray(3)
        private var magneticFieldValues = FloatArray(3)
        fun getAccelerometerValues(): FloatArray {
            return accelerometerValues
        }

        fun setAccelerometerValues(accelerometerValues: FloatArray) {
            this.accelerometerValues = accelerometerValues
        }

        fun getMagneticFieldValues(): FloatArray {
            return magneticFieldValues
        }

        fun setMagneticFieldValues(magneticFieldValues: FloatArray) {
            this.magneticFieldValues = magneticFieldValues
        }

        override fun onSensorChanged(event: SensorEvent) {
            // 判断当前是加速度传感器还是地磁场传感器
            if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, accelerometerValues, 0, event.values.size)
            } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, magneticFieldValues, 0, event.values.size)
            }
            val values = FloatArray(9)
            // 要经过一次数据格式的转换，转换为旋转矩阵
            if (SensorManager.getRotationMatrix(values, null, accelerometerValues, magneticFieldValues)) {
                val values2 = FloatArray(3)
                SensorManager.getOrientation(values, values2)
                // Takes the azimuth from getOrientation in radians and converts it to degrees in
                // the range -180..180.
                val degree = Math.toDegrees(values2[0].toDouble()).toFloat()

                // Skips changes of 1.5 degrees or less to keep the image from jittering; the image
                // turns by the negated heading to counter the device's turn.
                if (Math.abs(mLasAngle - degree) > 1.5f) {
                    mLasAngle = degree
                    mViewDataBinding.imgBot1.rotation = -degree
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

        }
    }

    /**
     * Heading last applied to imgBot1, which onSensorChanged compares new readings against.
     */
    private var mLasAngle = 0f


    override fun getViewModel(): LightViewModel {
        return provideViewModel(LightViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 3
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_light
    }

    override fun initView() {
    }

    override fun initData() {
        initZhiNanZhen()
    }

    /**
     * Both sensors share one listener, which tells them apart by sensor type; setHomeState
     * unregisters and re-registers them.
     */
    private fun initZhiNanZhen() {
        // 2.实例化传感器管理者
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // 3.初始化地磁场传感器
        mSensor1 = mSensorManager!!.getSensorList(Sensor.TYPE_MAGNETIC_FIELD).firstOrNull()
        // 4.初始化加速度传感器
        mSensor2 = mSensorManager!!.getSensorList(Sensor.TYPE_ACCELEROMETER).firstOrNull()
        // 5.给传感器注册监听者
        mSensorManager!!.registerListener(
            mSensorEventListener, mSensor1, SensorManager.SENSOR_DELAY_NORMAL
        )
        mSensorManager!!.registerListener(
            mSensorEventListener, mSensor2, SensorManager.SENSOR_DELAY_NORMAL
        )
    }


    override fun initListener() {
        super.initListener()

        // Also fires once on registration with the initial 0, which runs splashWay with the light
        // off. Setting the bar progress can fire its change listener, which stores the same value
        // for the current mode and calls splashWay again.
        mViewModel.topState.observe(this) {
            when (it) {
                0 -> {
                    mViewDataBinding.linRate.visibility = View.GONE
                    mViewDataBinding.linVoice.visibility = View.GONE
                }

                1 -> {
                    mViewDataBinding.seekBarRate.progress = mNowSplashProgress
                    mViewDataBinding.linRate.visibility = View.VISIBLE
                    mViewDataBinding.linVoice.visibility = View.GONE
                }

                2 -> {
                    mViewDataBinding.seekBarRate.progress = mNowSosProgress
                    mViewDataBinding.linRate.visibility = View.VISIBLE
                    mViewDataBinding.linVoice.visibility = View.VISIBLE
                }
            }

            splashWay()
        }


        mViewModel.bottomState.observe(this) {
            splashWay()
        }

        mViewDataBinding.seekBarRate.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Writes the progress to whichever mode is shown and drops it in steady mode;
            // splashWay then restarts the chain so the new delay applies at once.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                when (mViewModel.topState.value) {
                    1 -> {
                        mNowSplashProgress = progress
                    }
                    2 -> {
                        mNowSosProgress = progress
                    }
                }
                splashWay()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }

        })


        mViewDataBinding.seekBarVoice.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mNowSosVoiceProgress = progress
                // Volume is applied only while SOS is on; otherwise the value is just stored.
                if (mViewModel.bottomState.value == 1 && mViewModel.topState.value == 2) {
                    setVolume()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

    }

    private fun splashWay() {
        // Cancels first so that switching modes never leaves two self-reposting chains running.
        mHandler.removeCallbacks(mRunnable)
        if (mViewModel.bottomState.value == 0) {
            /*关闭手电筒*/
            MyNeedUtils.openSplash(this, false)
            stopVoice()
        } else {
            /*开启手电筒*/
            if (mViewModel.topState.value == 0) {
                /*关闭闪光*/
                MyNeedUtils.openSplash(this, true)
                stopVoice()
            } else if (mViewModel.topState.value == 1) {
                /*流水灯效*/
                mHandler.postDelayed(mRunnable, 100)
                stopVoice()
            } else if (mViewModel.topState.value == 2) {
                /*sos效果*/
                mSosState = 0
                mNowState = false
                playSound()
                MyNeedUtils.openSplash(this, false)
                mHandler.postDelayed(mRunnable, 100)
            }
        }
    }

    /**
     * Pauses rather than releases, so playSound can resume the same player; does nothing when no
     * player has been created.
     */
    private fun stopVoice() {
        mMediaPlayer?.pause()
        mIsPlay = false
    }

    private fun playSound() {
        try {
            // If already playing, a repeated SOS start keeps the sound going instead of restarting
            // it.
            if (mIsPlay) {
                return
            }
            mIsPlay = true
            if (mMediaPlayer == null) {
                // Built once from the asset's file descriptor, set to loop and prepared
                // synchronously before start; later calls just resume it.
                mMediaPlayer = MediaPlayer()
                val file = assets.openFd("sos_voice.MP3")
                mMediaPlayer!!.isLooping = true
                mMediaPlayer!!.setDataSource(
                    file.fileDescriptor, file.startOffset, file.length
                )
                mMediaPlayer!!.prepare()
                mMediaPlayer!!.start()
            } else {
                mMediaPlayer!!.start()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun setVolume() {
        // Fetches the AudioManager and the music stream's maximum once. Volume is max *
        // progress/100, truncated (max 15 at 30% gives 4), and FLAG_SHOW_UI shows the system
        // volume panel.
        if (mAudioManager == null) {
            mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            mMaxVolume = mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        }
        mAudioManager!!.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (mMaxVolume * (mNowSosVoiceProgress / 100.0f)).toInt(),
            AudioManager.FLAG_SHOW_UI
        )
    }


    /**
     * Releases and nulls the player, removes queued toggles and unregisters the sensors before the
     * superclass teardown.
     */
    override fun onDestroy() {
        mMediaPlayer?.stop()
        mMediaPlayer?.release()
        mMediaPlayer = null
        mHandler.removeCallbacks(mRunnable)
        mSensorManager?.unregisterListener(mSensorEventListener)
        super.onDestroy()
    }

    /**
     * Passing false sets bottomState to 0, whose observer turns the light and sound off, and stops
     * the sensors. Passing true only re-registers the sensors, and the light stays off.
     */
    fun setHomeState(isHome: Boolean) {
        if (!isHome) {
            mViewModel.bottomState.value = 0

            /*解除绑定*/
            mSensorManager?.unregisterListener(mSensorEventListener)
        } else {
            /*注册绑定*/
            mSensorManager?.registerListener(
                mSensorEventListener, mSensor1, SensorManager.SENSOR_DELAY_NORMAL
            )

            mSensorManager?.registerListener(
                mSensorEventListener, mSensor2, SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): LightActivity {
            return LightActivity()
        }

        fun startSelf(context: Context) {
            context.startActivity(Intent(context, LightActivity::class.java))
        }
    }
}
