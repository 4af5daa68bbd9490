// Stand-in for the hhjz SDK's auto-renew VIP page (com.hhjz.adlib, a billing service that is not
// rebuilt here). It shows the subclass's layout with the renewal package's prices, the back view
// finishes, the buy view calls pay(), and pay() never pays: it tells the user and the page's result
// stays RESULT_CANCELED. An agree id of 0 means the subclass wires the agree toggle itself.
package com.hhjz.adlib.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class VipRenewalActivity extends AppCompatActivity {
    protected abstract int getTvAgreeId();

    protected abstract int getLayoutId();

    protected abstract int getImgBack_2();

    protected abstract int getTvTipContent_2();

    protected abstract int getTvVipService_2();

    protected abstract int getTvMiddleTip_2();

    protected abstract int getTvVipRule_2();

    protected abstract int getTvOriginal_2();

    protected abstract int getTvPrice_2();

    protected abstract int getImgBuy_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        findViewById(getImgBack_2()).setOnClickListener(v -> finish());
        ((TextView) findViewById(getTvOriginal_2())).setText("￥38");
        ((TextView) findViewById(getTvPrice_2())).setText("￥19.9");
        if (getTvAgreeId() != 0) {
            findViewById(getTvAgreeId()).setOnClickListener(v -> v.setSelected(!v.isSelected()));
        }
        findViewById(getImgBuy_2()).setOnClickListener(v -> pay());
    }

    protected void pay() {
        Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show();
    }
}
