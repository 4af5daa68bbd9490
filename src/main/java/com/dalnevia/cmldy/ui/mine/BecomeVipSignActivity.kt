/*
 * Customises the library's renewal screen with its own agreement toggle and pay button. The server
 * value agreeButton decides whether the toggle is shown. Tapping pay goes straight to payment when
 * the toggle is selected or hidden; otherwise a TipDialog asks the user to confirm, and confirming
 * selects the toggle and pays. The remaining overrides give the base class the layout and view
 * ids.
 */
package com.dalnevia.cmldy.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalnevia.cmldy.R
import com.dalnevia.cmldy.dialog.TipDialog
import com.hhjz.adlib.HHADSDK
import com.hhjz.adlib.vip.VipRenewalActivity

open class BecomeVipSignActivity : VipRenewalActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)!!
        val agreeStr = HHADSDK.getServerValueByKey(this, "agreeButton")
        // Only the exact value "0" shows the toggle; any other value hides it, which also skips
        // the confirmation step.
        tvAgree.visibility =   if (agreeStr == "0") View.VISIBLE else View.GONE
        tvAgree.setOnClickListener {
            // The view's selected state serves as the agreement flag and flips on each tap.
            it.isSelected = !it.isSelected
        }
        findViewById<TextView>(R.id.pay)!!.setOnClickListener {
            if (tvAgree.isSelected || tvAgree.visibility != View.VISIBLE) {
                pay()
            } else {
                TipDialog(this).show("确认代表您已同意会员相关协议",object :TipDialog.OnEventListener(){
                    override fun onConfirm() {
                        // Marking the toggle selected lets later taps on pay go through without
                        // the dialog.
                        tvAgree.isSelected = true
                        pay()
                    }
                })
            }
        }
    }

    override fun getTvAgreeId(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renewal_vip
    }

    override fun getImgBack_2(): Int {
        return R.id.back
    }

    override fun getTvTipContent_2(): Int {
        return R.id.desc
    }

    override fun getTvVipService_2(): Int {
        return R.id.vip_protocol
    }

    override fun getTvMiddleTip_2(): Int {
        return R.id.renewal_protocol_and
    }

    override fun getTvVipRule_2(): Int {
        return R.id.renewal_protocol
    }

    override fun getTvOriginal_2(): Int {
        return R.id.origin_price
    }

    override fun getTvPrice_2(): Int {
        return R.id.price
    }

    override fun getImgBuy_2(): Int {
        return R.id.pay
    }
}
