/*
 * Shows the settings screen, where each row flips one stored preference and its on-screen switch.
 * At creation, every switch image's selected state is loaded from SharePreferenceUtils. Each later
 * tap negates the image's current state, saves the result, and then shows it. The official
 * watermark row is gated by VIP status: non-VIP users see a dialog that can start a VIP purchase
 * flow. When that flow returns a matching result code, the VIP check runs again, and on success
 * the switch is toggled.
 */
package com.dalnevia.cmldy.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.databinding.ActivitySettingBinding
import com.dalnevia.cmldy.dialog.VipDialog
import com.dalnevia.cmldy.utils.SharePreferenceUtils
import com.dalnevia.cmldy.utils.ToastUtil
import com.dalnevia.cmldy.utils.Utils
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.vip.VipLauncher

class SettingActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Alias for this, used as the Context and Activity argument in listeners and helpers.
     */
    private val activity = this
    private var vipDialog: VipDialog?=null

    private val goVipRequestCode = Utils.getRequestCode()

    private fun initListener(){
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }
        binding.vResolution.setOnClickListener {
            ResolutionActivity.launcher(activity)
        }
        binding.vSaveOld.setOnClickListener {
            // The image's selected flag acts as the current value, so a toggle stays correct only
            // while it mirrors the stored preference, as set in initView.
            val isSelected = !binding.imgSaveOld.isSelected
            SharePreferenceUtils.saveKeepOriginStatus(activity, isSelected)
            binding.imgSaveOld.isSelected = isSelected
        }

        binding.vOfficial.setOnClickListener {
            // Non-VIP users get the upsell dialog; VIP users toggle the switch directly.
            if (!HHADSDK.getUserInfo(MyApplication.getContext()).isVip(this)) {
                showVipDialog()
            } else {
                toggleOfficialWatermark()
            }
        }
        binding.vVibrate.setOnClickListener {
            val isSelected = !binding.imgVibrate.isSelected
            SharePreferenceUtils.saveTakePhotoVibrate(activity, isSelected)
            binding.imgVibrate.isSelected = isSelected
        }
        binding.vSound.setOnClickListener {
            val isSelected = !binding.imgSound.isSelected
            SharePreferenceUtils.saveTakePhotoSound(activity, isSelected)
            binding.imgSound.isSelected = isSelected
        }
        binding.vGuideLine.setOnClickListener {
            val isSelected = !binding.imgGuideLine.isSelected
            SharePreferenceUtils.saveReferenceLineStatus(activity, isSelected)
            binding.imgGuideLine.isSelected = isSelected
        }
    }

    /**
     * Shared by the direct VIP tap and by option() after a successful purchase, so both paths
     * persist and display the new state the same way.
     */
    private fun toggleOfficialWatermark() {
        val isSelected = !binding.imgOfficial.isSelected
        SharePreferenceUtils.saveOfficialWatermarkStatus(activity, isSelected)
        binding.imgOfficial.isSelected = isSelected
    }

    /**
     * Must run before initListener so the first tap negates the stored value rather than the
     * layout default.
     */
    private fun initView(){
        binding.imgSaveOld.isSelected = SharePreferenceUtils.getKeepOriginStatus(activity)
        binding.imgOfficial.isSelected = SharePreferenceUtils.getOfficialWatermarkStatus(activity)
        binding.imgVibrate.isSelected = SharePreferenceUtils.getTakePhotoVibrate(activity)
        binding.imgSound.isSelected = SharePreferenceUtils.getTakePhotoSound(activity)
        binding.imgGuideLine.isSelected = SharePreferenceUtils.getReferenceLineStatus(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Utils.setActivityBarStyle(activity)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initListener()
    }

    /**
     * Re-read on every resume so the tip updates after returning from ResolutionActivity. first
     * throws NoSuchElementException if no list entry has the stored id.
     */
    override fun onResume() {
        super.onResume()
        val id = SharePreferenceUtils.getSelectedResolutionId(activity)
        val resolution = ResolutionActivity.resolutionList.first { it.id == id }
        binding.resolutionTip.text = resolution.tip
    }

    /**
     * Runs after the purchase flow returns. VIP status is checked again, this time with the
     * application context. Only a confirmed VIP gets the watermark toggled, and a toast reports
     * either outcome.
     */
    private fun option() {
        vipDialog?.dismiss()
        val vip = HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())
        val toast: String
        if (vip) {
            toggleOfficialWatermark()
            toast = "开通会员成功"
        } else {
            toast = "开通会员失败"
        }
        ToastUtil.showToast(this, toast)
    }

    /**
     * The dialog is built once and reused on later taps. Being non-cancelable, it closes only
     * through its own actions. Confirming dismisses it and launches the VIP page through
     * resultLauncher, so the outcome comes back to the callback in init.
     */
    private fun showVipDialog() {
        if (vipDialog == null) {
            vipDialog = VipDialog().apply {
                setCancelable(false)
                title = "修改官方水印开关为VIP功能"
                onConfirmed = {
                    this.dismiss()
                    VipLauncher(this@SettingActivity)
                        .launcherVip(
                            resultLauncher,
                            BecomeVipActivity::class.java,
                            BecomeVipSignActivity::class.java
                        )
                }
            }
        }
        vipDialog!!.show(supportFragmentManager, "VipDialog")
    }

    var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registration happens during construction because registerForActivityResult must be called
     * before the activity reaches the STARTED state; moving it into a click handler would make it
     * fail at runtime.
     */
    init {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            // 1999 is returned by the VIP pages after a purchase attempt
            if (result.resultCode == 1999) {
                option()
            }
        }
    }
}
