// Stand-in for the hhjz SDK's VIP package page (com.hhjz.adlib, a billing service that is not
// rebuilt here). It shows the subclass's layout, hands initList the packages on sale (a fixed
// list, after onCreate as a server's answer would come: the SDK's server is not here), lets the user
// pick WeChat or Alipay and agree to the terms; the pay button (id tv_pay) calls startPay, which
// never pays: it tells the user and the page's result stays RESULT_CANCELED. The close button (id
// view_close) finishes the page. A user who is already VIP gets RESULT_VIP at once.
package com.hhjz.adlib.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calsalix.lib_trackz.bean.MemberBean;
import com.hhjz.adlib.HHADSDK;

import java.util.Arrays;
import java.util.List;

public abstract class VipPackageActivity extends AppCompatActivity {
    /** The page's result for a user who is VIP. */
    public static final int RESULT_VIP = 1999;

    protected abstract int getContentView();

    protected abstract int getImageWxPayChooseViewId();

    protected abstract int getImageAliPayChooseViewId();

    protected abstract int getVipServiceViewId();

    protected abstract int getImageAgreeChooseViewId();

    protected abstract MemberBean getSelectedMember();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        View wx = findViewById(getImageWxPayChooseViewId());
        View ali = findViewById(getImageAliPayChooseViewId());
        View.OnClickListener choose = v -> {
            wx.setSelected(v == wx);
            ali.setSelected(v == ali);
        };
        wx.setOnClickListener(choose);
        ali.setOnClickListener(choose);
        wx.setSelected(true);
        View agree = findViewById(getImageAgreeChooseViewId());
        agree.setOnClickListener(v -> v.setSelected(!v.isSelected()));
        findViewById(viewId("tv_pay")).setOnClickListener(v -> {
            if (agree.isSelected()) {
                startPay();
            } else {
                Toast.makeText(this, "请先阅读并同意会员服务协议", Toast.LENGTH_SHORT).show();
            }
        });
        View close = findViewById(viewId("view_close"));
        if (close != null) close.setOnClickListener(v -> finish());
        if (HHADSDK.getUserInfo(this).isVip(this)) {
            setResult(RESULT_VIP);
            finish();
        }
        getWindow().getDecorView().post(() -> initList(Arrays.asList(new MemberBean("月度会员", 3800, 1990),
                new MemberBean("年度会员", 19800, 6800), new MemberBean("永久会员", 39800, 12800))));
    }

    private int viewId(String name) {
        return getResources().getIdentifier(name, "id", getPackageName());
    }

    protected void initList(List<MemberBean> members) {
    }

    protected void startPay() {
        Toast.makeText(this, getSelectedMember().getMemberName() + "：支付未完成", Toast.LENGTH_SHORT).show();
    }
}
