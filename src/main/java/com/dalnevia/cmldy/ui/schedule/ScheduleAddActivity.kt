/*
 * Creates a new schedule record or edits an existing one. The record to edit arrives through the
 * companion's static scheduleInfo field, which startSelf sets before launching, and initViews
 * prefills the screen from it. The name, time, weekday, pin and image controls each update a field
 * or a view's selected state. Save gathers these into a ScheduleInfo and stores it through
 * SharePreferenceUtils, either as a new record or as a refresh, then leaves the screen. A picked
 * image is copied into the app's files directory, and that copy's path is what gets saved.
 */
package com.dalnevia.cmldy.ui.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dalnevia.cmldy.databinding.ActivityScheduleAddBinding
import com.dalnevia.cmldy.dialog.RenameWindow
import com.dalnevia.cmldy.ui.scan.GlideEngine
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.Utils
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.luck.picture.lib.R
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.UUID

import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DoubleUtils

/**
 *利用类定义静态变量并赋值实现参数透传
 */
class ScheduleAddActivity : AppCompatActivity() {
    lateinit var binding: ActivityScheduleAddBinding
    /**
     * Milliseconds from the time picker. It is 0 until a time is picked or an edited record
     * supplies one.
     */
    var time = 0L
    var imagePath: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(this)
        binding = ActivityScheduleAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()

    }


    private fun initViews() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.name.setOnClickListener {
            val window = RenameWindow(this, "名称", binding.name.text.toString())
            window.confirmCallBack = {
                binding.name.text = it
                window.dismiss()
            }
            window.showPopupWindow()
        }
        binding.time.setOnClickListener {

            val format = SimpleDateFormat("HH.mm.ss", Locale.CHINA)
            CardDatePickerDialog.Builder(this).apply {
                this.titleValue = "选择时间"
                this.backNow = true
                this.defaultMillisecond = System.currentTimeMillis()
                this.displayTypes = intArrayOf(3, 4, 5)
                // The lambda parameter shadows the field, so the qualified name is needed to write
                // the activity's time.
                this.onChooseListener = { time ->
                    this@ScheduleAddActivity.time = time
                    binding.time.text = format.format(time)
                }

                chooseText = "确定"
            }.let { CardDatePickerDialog(it.context, it) }.show()

        }
        // The views are listed Monday to Sunday. Each tap flips the selected state, and save reads
        // that state back.
        listOf(binding.mon, binding.tue, binding.wed, binding.thu, binding.fri, binding.sat, binding.sun).forEach {
            it.setOnClickListener {
                it.isSelected = !it.isSelected
            }
        }
        binding.image.setOnClickListener {
            selectedPicture()
        }
        binding.isTop.setOnClickListener {
            binding.isTop.isSelected = !binding.isTop.isSelected
        }
        // An edit starts from the stored record's fields, so saving it unchanged keeps them.
        scheduleInfo?.let { info ->
            binding.name.text = info.title
            time = info.time
            binding.time.text = SimpleDateFormat("HH.mm.ss", Locale.CHINA).format(info.time)
            // This uses the same order as save, so day n maps to index n-1. For example, repeat
            // {1, 7} selects mon and sun.
            listOf(binding.mon, binding.tue, binding.wed, binding.thu, binding.fri, binding.sat, binding.sun)
                .forEachIndexed { index, view -> view.isSelected = (index + 1) in info.repeat }
            binding.isTop.isSelected = info.isTop
            imagePath = info.imagePath
            Glide.with(binding.image).load(imagePath).into(binding.image)
        }
        // The saved time is whatever this screen last picked (or the edited record's), or 0 if
        // none. imagePath is likewise "" unless a picture was chosen here or stored.
        binding.save.setOnClickListener {
            //周
            val repeat = mutableSetOf<Int>()
            // Selected views become day numbers 1-7. For example, tue and sun selected gives {2,
            // 7}.
            listOf(binding.mon, binding.tue, binding.wed, binding.thu, binding.fri, binding.sat, binding.sun).forEachIndexed { index, view ->
                if (view.isSelected) {
                    repeat.add(index + 1)
                }
            }
            // This reads the companion field. A new record gets a random UUID and starts enabled.
            if (scheduleInfo == null) {
                val info = ScheduleInfo(
                    UUID.randomUUID().toString(),
                    binding.name.text.toString(),
                    time,
                    repeat,
                    tipWay = "弹窗显示",
                    isOpen = true,
                    isTop = binding.isTop.isSelected,
                    imagePath = imagePath
                )
                SharePreferenceUtils.saveScheduleInfo(this, info)
            } else {
                // The edited record's uuid and isOpen carry over, since this screen has no control
                // for isOpen. The other fields come from the screen.
                val info = ScheduleInfo(
                    scheduleInfo!!.uuid,
                    binding.name.text.toString(),
                    time,
                    repeat,
                    tipWay = "弹窗显示",
                    isOpen = scheduleInfo!!.isOpen,
                    isTop = binding.isTop.isSelected,
                    imagePath = imagePath
                )
                SharePreferenceUtils.refreshScheduleInfo(this, info)
            }
            // Leaves the screen once the record is stored.
            onBackPressed()
        }

    }

    private fun selectedPicture() {
        val logOut = PictureSelector.create(this)
        // The config is queued first and configured afterwards, so the settings below apply to the
        // queued instance.
        val requestCodeTakePicture = SelectorConfig()
        SelectorProviders.getInstance().addSelectorConfigQueue(requestCodeTakePicture)
        requestCodeTakePicture.chooseMode = SelectMimeType.ofImage()
        requestCodeTakePicture.maxVideoSelectNum = requestCodeTakePicture.maxVideoSelectNum
        requestCodeTakePicture.imageEngine = GlideEngine.createGlideEngine()
        // With a minimum of 0 and a maximum of 1, at most one image can be returned.
        requestCodeTakePicture.minSelectNum = 0
        requestCodeTakePicture.maxSelectNum = 1
        //回调
        val onResultCallbackListener: OnResultCallbackListener<LocalMedia> = object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // 处理结果
                val media = result.firstOrNull() ?: return
                val file = File(media.realPath)
                //另一个文件 通过路径构建
                val dstDir = PathUtils.filesDirPath("/schedule/")
                // The "schedule-" prefix keeps the source file name. Because copyTo overwrites,
                // picking a file with the same name replaces the earlier copy.
                val dst = File(dstDir, "schedule-${file.name}")
                imagePath = dst.absolutePath
                file.copyTo(dst, true)
                Glide.with(binding.image).load(imagePath).into(binding.image)
            }

            override fun onCancel() {
                // 处理取消
            }
        }

        // 只接受相册单个选取
        if (!DoubleUtils.isFastDoubleClick()) {
            val activity = this
            Objects.requireNonNull(activity, "Activity cannot be null")
            // The result is delivered to the listener above instead of through an activity result.
            requestCodeTakePicture.isResultListenerBack = true
            requestCodeTakePicture.onResultCallListener = onResultCallbackListener
            if (requestCodeTakePicture.imageEngine == null && requestCodeTakePicture.chooseMode != SelectMimeType.ofAudio()) {
                throw NullPointerException("imageEngine is null,Please implement ImageEngine")
            }
            activity.startActivity(Intent(activity, PictureSelectorSupporterActivity::class.java))
            activity.overridePendingTransition(requestCodeTakePicture.selectorStyle.windowAnimationStyle.activityEnterAnimation, R.anim.ps_anim_fade_in)
        }
    }

    companion object {
        @JvmStatic
        fun startSelf(context: Context, scheduleInfo: ScheduleInfo? = null) {
            // The target lives in a static field, not in the Intent, and stays until the next
            // startSelf call. Passing the default null clears an earlier edit target so the screen
            // creates a record.
            Companion.scheduleInfo = scheduleInfo
            context.startActivity(Intent(context, ScheduleAddActivity::class.java))
        }

        const val TAG = "ScheduleAddActivity"
        /**
         * Written by startSelf and read by the activity in initViews and on save.
         */
        var scheduleInfo: ScheduleInfo? = null
    }
}
