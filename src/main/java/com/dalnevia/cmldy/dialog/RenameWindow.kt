/*
 * Centered dialog for entering a new name. It is prefilled with originName under a title and hands
 * a non-empty entry to confirmCallBack. Construction sets the size and content, makes the popup
 * follow the soft keyboard and opens the keyboard for the name field, then fills the views.
 * Confirm rejects an empty field with a toast and otherwise passes the text on without closing;
 * cancel only dismisses. It slides up from the bottom on show and back down on dismiss.
 */
package com.dalnevia.cmldy.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet

import com.dalnevia.cmldy.databinding.WindowRenameBinding
import com.dalnevia.cmldy.utils.ToastUtil

import razerdp.basepopup.BasePopupWindow

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 重命名
 */
class RenameWindow(
    val context: Context,
    val title:String="",
    val originName:String,
    val inputType:Int= InputType.TYPE_CLASS_TEXT
): BasePopupWindow(context) {

    /**
     * Receives the typed text on confirm. The dialog stays open afterwards, so the receiver must
     * call dismiss when it is done.
     */
    var confirmCallBack:(String)->Unit={ _-> }

    private val binding: WindowRenameBinding by lazy {
        WindowRenameBinding.inflate(
            LayoutInflater.from(
                context
            )
        )
    }
    init {

        popupGravity = Gravity.CENTER

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(binding.root)

        // Keyboard adaptation moves the dialog when the soft keyboard opens so the field and
        // buttons stay visible; auto-show targets binding.name.
        setKeyboardAdaptive(true)
        setAutoShowKeyboard(binding.name,true)

        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView(){

        binding.title.text=title
        binding.name.setText(originName)

        // Applied after setText, so the prefilled originName is kept as given and the type governs
        // later typing, for example a number-only type for numeric names.
        binding.name.inputType=inputType

        binding.confirm.setOnClickListener {

            val newName=binding.name.text.toString()
            // Only a zero-length string is refused. A name made of spaces, such as two blanks,
            // passes and reaches the callback unchanged.
            if(newName.isEmpty()) {
                ToastUtil.showToast(context, "请输入名称")
                return@setOnClickListener
            }

            confirmCallBack.invoke(newName)

        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreateShowAnimation(): Animation? {
        // combine the configured animations into one set
        val config = TranslationConfig.FROM_BOTTOM
        val configs = SparseArray<TranslationConfig>()
        // The fresh array holds only the FROM_BOTTOM config, so the loop builds a single child
        // animation.
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        // Passing false keeps each child's own interpolator.
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i)).toShow()
            // Fill flags are copied up to the set so the end state is held when any child asks for
            // it.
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
        }
        return set
    }

    override fun onCreateDismissAnimation(): Animation? {
        // combine the configured animations into one set
        val config = TranslationConfig.TO_BOTTOM
        // Same single-entry setup with TO_BOTTOM; toDismiss yields the slide-down child.
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            // toDismiss builds the dismiss variant of TO_BOTTOM.
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i)).toDismiss()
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
        }
        return set
    }


}
