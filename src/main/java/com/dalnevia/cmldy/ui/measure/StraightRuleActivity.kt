/*
 * Hosts an on-screen ruler. onCreate inflates the layout, makes the status bar transparent and
 * requests an inner ad. onResume clears the VIP flag and rewires every button and ruler callback
 * through initView. The ruler view reports its scale and density to two callbacks: one turns them
 * into a centimetre label, and the other limits dragging for users without VIP, opening the VIP
 * purchase flow at most once per resume.
 */
package com.dalnevia.cmldy.ui.measure

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.dalnevia.cmldy.MyApplication
import com.dalnevia.cmldy.databinding.ActivityStraightruleBinding
import com.dalnevia.cmldy.ui.mine.BecomeVipActivity
import com.dalnevia.cmldy.ui.mine.BecomeVipSignActivity
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.hhjz.adlib.vip.VipLauncher
import java.text.DecimalFormat

class StraightRuleActivity : Activity() {
    lateinit var binding: ActivityStraightruleBinding
    /**
     * Keeps one decimal place, so the label reads like 10.0cm.
     */
    private var format = DecimalFormat("0.0")
    /**
     * Stops the VIP page from being launched again while the limit keeps being hit. It is cleared
     * on every resume.
     */
    var isToVip = false


    companion object {
        fun launcher(context: Context) {
            val intent = Intent(context, StraightRuleActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The listener ignores every ad event, so the screen behaves the same whether or not the ad
     * loads.
     */
    private fun loadInnerAd(){
        HHADSDK.loadInner(this,"cp8","刻度尺",object :ADSDKListener{
            override fun show() {
            }

            override fun error(i: Int, s: String) {
            }

            override fun skip() {
            }

            override fun success() {
            }
        })
    }


    /**
     * Runs on every resume, replacing each listener and callback rather than adding new ones.
     */
    fun initView() {

        binding.apply {
            ivBack.setOnClickListener { onBackPressed() }
            ivSetting.setOnClickListener {
                startActivity(
                    Intent(
                        this@StraightRuleActivity,
                        CalibrationActivity::class.java
                    )
                )
            }
            continueSum.setOnClickListener { ruleView.continueSum() }
            reset.setOnClickListener { ruleView.reset() }

            // Shows the measured length in cm
            ruleView.scaleChangeCallback = { scale, density ->
                val value = scale / density * 0.1
                var scaleValue = format.format(value)
                this@StraightRuleActivity.binding.scale.text = "${scaleValue}cm"
            }
            // Non-VIP users can't drag past 100 units; the first attempt resets the ruler and opens the VIP page
            ruleView.allowDrag = { scale, density ->
                if (!HHADSDK.getUserInfo(MyApplication.getContext()).isVip(MyApplication.getContext())) {
                    // scale / density is the same quantity the label multiplies by 0.1, so 100
                    // here means 10.0cm. For example, density 3 and scale 330 give 110, which
                    // blocks the drag.
                    if (scale / density > 100) {
                        if (!isToVip) {
                            isToVip = true
                            // Pulls the ruler back to 95 units, just under the 100-unit limit.
                            ruleView.lastScale = 0f
                            ruleView.currentScale = density * 95
                            VipLauncher(this@StraightRuleActivity)
                                .launcherVip(false, 1999, null, BecomeVipActivity::class.java, BecomeVipSignActivity::class.java)
                        }
                        // Returned whenever the limit is passed, including after the VIP page has
                        // already been opened.
                        false
                    } else true
                } else true
            }
            // Requests a redraw of the ruler once its callbacks are set.
            ruleView.invalidate()
        }



    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 活动显示在状态栏上
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // 修改 statusBar 颜色透明
        window.statusBarColor = Color.TRANSPARENT
        binding = ActivityStraightruleBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        loadInnerAd()


    }

    public override fun onResume() {
        super.onResume()
        // Cleared before initView, so coming back from the VIP page lets the limit open it again.
        isToVip = false
        initView()
    }
}
