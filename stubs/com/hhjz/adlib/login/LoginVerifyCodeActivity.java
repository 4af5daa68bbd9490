// Stand-in for the hhjz SDK's SMS login page (com.hhjz.adlib, a sign-in service that is not rebuilt
// here): logo, phone and code fields; no code is sent and a login never succeeds, so the page's
// result stays RESULT_CANCELED.
package com.hhjz.adlib.login;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public abstract class LoginVerifyCodeActivity extends AppCompatActivity {
    protected abstract int getLogoResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView logo = new ImageView(this);
        logo.setImageResource(getLogoResourceId());
        root.addView(logo);
        EditText phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phone);
        EditText code = new EditText(this);
        code.setHint("验证码");
        code.setInputType(InputType.TYPE_CLASS_NUMBER);
        root.addView(code);
        Button send = new Button(this);
        send.setText("获取验证码");
        send.setOnClickListener(v -> Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show());
        root.addView(send);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(v -> Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show());
        root.addView(login);
        setContentView(root);
    }
}
