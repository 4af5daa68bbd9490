/*
 * Shows a bottom popup where the user names a measured area, sees its acreage and perimeter, and
 * attaches photos before saving. Tapping the add-image cell in the grid runs checkPermission, then
 * selectedPicture opens the gallery. Each picked image is copied into the app's area folder, and
 * its copy path is appended to imagePathList, which the adapter then redraws. Both save buttons
 * build an AreaInfo from the current name text, the click time, the constructor's acreage and
 * perimeter, and the current imagePathList, and hand it to their callback. Neither button
 * dismisses the popup.
 */
package com.dalnevia.cmldy.dialog

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.text.InputType
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.core.app.ActivityCompat
import com.dalnevia.cmldy.adapter.AreaImageAddAdapter
import com.dalnevia.cmldy.bean.AreaInfo
import com.dalnevia.cmldy.databinding.WindowAreaInfoBinding
import com.dalnevia.cmldy.ui.scan.GlideEngine
import com.dalnevia.cmldy.utils.PathUtils
import com.dalnevia.cmldy.utils.map.MyNeedUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import java.io.File
import java.util.Date

class AreaInfoSaveWindow(private val context: Context, val acreage: Double, val perimeter: Double, var imagePathList: List<String>, val saveCallback: (AreaInfo) -> Unit, val saveContinueCallback: (AreaInfo) -> Unit) : BasePopupWindow(context) {
    private val binding: WindowAreaInfoBinding by lazy {
        WindowAreaInfoBinding.inflate(LayoutInflater.from(context))
    }
    private val REQUEST_CODE_CHOOSE = 100
    fun getWindowContext(): Context {
        return context
    }

    /**
     * Popup gravity and size are set before setContentView, which is the first read of the lazy
     * binding and so inflates it; initView runs last because it fills views of that inflated
     * layout.
     */
    init {
        setPopupGravity(Gravity.BOTTOM)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)
        initView()
    }

    //检查权限
    private fun checkPermission(): Boolean {
        val permissions = arrayOf<String>(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
        )
        return if (context.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
                permissions[1]
            ) == PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(
                permissions[2]
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            ActivityCompat.requestPermissions(context as Activity, permissions, 0)
            false
        }
    }

    /**
     * Assigned in initView, which the init block calls, so it is set before any picker result can
     * refresh it.
     */
    lateinit var areaImageAddAdapter: AreaImageAddAdapter
    fun initView() {
        binding.name.setText("")
        // The field shows the converted value rounded to a whole number, for example 2.6 becomes
        // "3". The saved AreaInfo still carries the raw constructor acreage.
        binding.acreage.setText(String.format("%.0f", MyNeedUtils.getMuData(acreage)))
        // Digits only, with no decimal point. Edits to these fields are not read back when saving.
        binding.acreage.inputType = InputType.TYPE_CLASS_NUMBER
        binding.perimeter.setText(String.format("%.0f", perimeter))
        binding.perimeter.inputType = InputType.TYPE_CLASS_NUMBER
        areaImageAddAdapter = AreaImageAddAdapter(context) {
            if (checkPermission()) {
                selectedPicture()
            }
        }
        binding.imageList.adapter = areaImageAddAdapter
        areaImageAddAdapter.refreshData(imagePathList)
        binding.saveContinue.setOnClickListener {
            // Each tap stamps a fresh millisecond time and passes the list as it is at that
            // moment, including images added since the popup opened.
            saveContinueCallback.invoke(AreaInfo(binding.name.text.toString(), Date().time, acreage, perimeter, imagePathList))
        }
        binding.save.setOnClickListener {
            saveCallback.invoke(AreaInfo(binding.name.text.toString(), Date().time, acreage, perimeter, imagePathList))
        }
    }

    override fun onCreateDismissAnimation(): Animation {

        // The show and dismiss animations are built the same way: a single translation config, so
        // the loop below runs exactly once.
        val animator = TranslationConfig.TO_BOTTOM

        val sparseArray = SparseArray<TranslationConfig>()
        // The array is new, so this delete finds nothing. The following append stores the one
        // entry, keyed by the hash of the config's class name.
        sparseArray.delete(animator.javaClass.toString().hashCode())
        sparseArray.append(animator.javaClass.toString().hashCode(), animator)
        val set = AnimationSet(false)
        if (sparseArray != null) {
            var i = 0
            val size = sparseArray.size()
            while (i < size) {
                val animator1 = sparseArray.valueAt(i)
                val animation = AnimationHelper.asAnimation().withTranslation(animator1).toDismiss()
                // Any fill flag the child animation sets is copied onto the set, so the set keeps
                // the child's end state.
                if (animation.isFillEnabled) {
                    set.isFillEnabled = true
                }
                if (animation.fillBefore) {
                    set.fillBefore = true
                }
                if (animation.fillAfter) {
                    set.fillAfter = true
                }
                set.addAnimation(animation)
                i++
            }
        }
        return set
    }

    override fun onCreateShowAnimation(): Animation {

        // Mirrors the dismiss animation, but slides in from the bottom and uses toShow.
        val animator = TranslationConfig.FROM_BOTTOM

        val sparseArray = SparseArray<TranslationConfig>()
        sparseArray.delete(animator.javaClass.toString().hashCode())
        sparseArray.append(animator.javaClass.toString().hashCode(), animator)
        val set = AnimationSet(false)
        if (sparseArray != null) {
            var i = 0
            val size = sparseArray.size()
            while (i < size) {
                val animator1 = sparseArray.valueAt(i)
                val animation = AnimationHelper.asAnimation().withTranslation(animator1).toShow()
                if (animation.isFillEnabled) {
                    set.isFillEnabled = true
                }
                if (animation.fillBefore) {
                    set.fillBefore = true
                }
                if (animation.fillAfter) {
                    set.fillAfter = true
                }
                set.addAnimation(animation)
                i++
            }
        }
        return set
    }
    fun selectedPicture() {

        // Images only, 1 to 9 per pick. Repeated picks keep appending, so the list can grow past
        // 9.
        val pictureSelector = PictureSelector.create(context as Activity).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setMinSelectNum(1).setMaxSelectNum(9)
        val listener = object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
               // Cancelling the picker is treated as a back press on this popup.
               onBackPressed()
            }

            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                result.filterNotNull().forEach {
                    // realPath is the picked image's source file on the device.
                    val file = File(it.realPath)
                    // The copy is named "area-" plus the source name, for example ".../DCIM/a.jpg"
                    // becomes "area-a.jpg". Two sources with the same name in different folders
                    // therefore share one copy. copyTo creates the destination folder if needed
                    // and throws on failure, which skips the rest of the loop and the refresh.
                    val file1 = File(PathUtils.filesDirPath("/area/"), "area-${file.name}")
                    // copyTo with overwrite replaces any existing file with the same "area-" name,
                    // so picking the same image twice keeps the loop going.
                    file.copyTo(file1, overwrite = true)
                    // Builds a new list rather than mutating the old one. The path is appended
                    // even when it is already listed.
                    imagePathList = imagePathList + file1.path

                }
                // The grid is redrawn once, after all copies are done.
                areaImageAddAdapter.refreshData(imagePathList)
            }
        }

        // Returns immediately; onResult or onCancel runs later, when the picker closes.
        pictureSelector.forResult(listener)

    }



}
