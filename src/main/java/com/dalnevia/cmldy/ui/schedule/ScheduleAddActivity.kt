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

import n.u.a.a.k0.h_2
import n.u.a.a.l0.a_2
import n.u.a.a.l0.b
import n.u.a.a.q0.k_2

/**
 *利用类定义静态变量并赋值实现参数透传
 */
class ScheduleAddActivity : AppCompatActivity() {
    lateinit var binding: ActivityScheduleAddBinding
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
            window.setConfirmCallBack {
                binding.name.text = it
                window.dismiss()
            }
            window.showPopupWindow()
        }
        binding.time.setOnClickListener {

            // The picker callback supplies epoch millis. This pattern only affects the label text,
            // while the raw millis are what get saved.
            val format = SimpleDateFormat("HH.mm.ss", Locale.CHINA)
            CardDatePickerDialog.Builder(this).apply {
                this.titleValue = "选择时间"
                this.backNow = true
                this.defaultMillisecond = System.currentTimeMillis()
                this.displayTypes = intArrayOf(3, 4, 5)
                this.onChooseListener = { time ->
                    this@ScheduleAddActivity.time = time
                    binding.time.text = format.format(time)
                }

                chooseText = "确定"
            }.let { CardDatePickerDialog(it.context, it) }.show()

        }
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
        // The saved time is whatever this screen last picked, or 0 if the picker was never
        // confirmed. imagePath is likewise "" unless a picture was chosen here.
        binding.save.setOnClickListener {
            //周
            val repeat = mutableSetOf<Int>()
            // index + 1 maps Monday..Sunday to 1..7, the range that convertNumberToChinese
            // accepts. Unselected days are left out, so an empty set is possible.
            listOf(binding.mon, binding.tue, binding.wed, binding.thu, binding.fri, binding.sat, binding.sun).forEachIndexed { index, view ->
                if (view.isSelected) {
                    repeat.add(index + 1)
                }
            }
            // A new entry gets a fresh UUID and starts enabled. An edit keeps the stored uuid and
            // enabled state, so the refresh matches the existing record.
            if (scheduleInfo == null) {
                val info = ScheduleInfo(
                    UUID.randomUUID().toString(),
                    binding.name.text.toString(),
                    time,
                    repeat,
                    content = "弹窗显示",
                    isOpen = true,
                    isTop = binding.isTop.isSelected,
                    imagePath = imagePath
                )
                SharePreferenceUtils.saveScheduleInfo(this, info)
            } else {
                val info = ScheduleInfo(
                    scheduleInfo!!.uuid,
                    binding.name.text.toString(),
                    time,
                    repeat,
                    content = "弹窗显示",
                    isOpen = scheduleInfo!!.isOpen,
                    isTop = binding.isTop.isSelected,
                    imagePath = imagePath
                )
                SharePreferenceUtils.refreshScheduleInfo(this, info)
            }
            // Leaves right after the synchronous save, so the previous screen must reload to show
            // the change.
            onBackPressed()
        }

    }

    private fun selectedPicture() {
        val logOut = h_2(this)
        val requestCodeTakePicture = a_2()
        b.a().a.add(requestCodeTakePicture)
        requestCodeTakePicture.a = 1
        requestCodeTakePicture.j = requestCodeTakePicture.j
        requestCodeTakePicture.X = GlideEngine.createGlideEngine()
        requestCodeTakePicture.i = 0
        requestCodeTakePicture.h = 1
        //回调
        val onResultCallbackListener: k_2<LocalMedia> = object : k_2<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // 处理结果
                val media = result.firstOrNull() ?: return
                // Only the first selected item is used. An empty result returns early and leaves
                // imagePath unchanged.
                val file = File(media.f)
                //另一个文件 通过路径构建
                val dstDir = PathUtils.filesDirPath("/schedule/")
                // The copy is named "schedule-" plus the source file name and overwrites any
                // existing file. Picking the same source twice therefore reuses one path.
                val dst = File(dstDir, "schedule-${file.name}")
                // imagePath is assigned before copyTo. If the copy throws, the field still points
                // at the destination path.
                imagePath = dst.absolutePath
                file.copyTo(dst, true)
                n.h.a.b.f(binding.image).h(imagePath).G(binding.image)
            }

            override fun onCancel() {
                // 处理取消
            }
        }

        // 只接受相册单个选取
        if (!n.p.a.g.b.T()) {
            val activity = logOut.activity
            Objects.requireNonNull(activity, "Activity cannot be null")
            requestCodeTakePicture.Q = true
            requestCodeTakePicture.Z = onResultCallbackListener
            if (requestCodeTakePicture.X == null && requestCodeTakePicture.a != 3) {
                throw NullPointerException("imageEngine is null,Please implement ImageEngine")
            }
            activity.startActivity(Intent(activity, PictureSelectorSupporterActivity::class.java))
            activity.overridePendingTransition(requestCodeTakePicture.W.a().a, R.anim.ps_anim_fade_in)
        }
    }

    /**
     * scheduleInfo is a static field that startSelf sets before launching. Null means a new entry
     * is being created, and non-null means an existing one is being edited. The value stays after
     * this screen closes, until the next startSelf call overwrites it.
     */
    companion object {
        @JvmStatic
        fun startSelf(context: Context, scheduleInfo: ScheduleInfo? = null) {
            Companion.scheduleInfo = scheduleInfo
            context.startActivity(Intent(context, ScheduleAddActivity::class.java))
        }

        const val TAG = "ScheduleAddActivity"
        var scheduleInfo: ScheduleInfo? = null
    }
}
