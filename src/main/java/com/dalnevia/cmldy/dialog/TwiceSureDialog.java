/*
 * Provides a two-button confirmation dialog that sets itself up in its constructor: it inflates
 * the layout, fills the title, content and button labels, and wires both buttons to a CallBack.
 * setTitleStr and setContentStr change the texts later. The window is centered, wraps its content
 * in height and dims what is behind it to half.
 */
package com.dalnevia.cmldy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.utils.UIUtils;

public class TwiceSureDialog extends Dialog {
    public TextView title_txt;
    public TextView content_txt;
    public TextView cancel_btn;
    public TextView sure_btn;

    /**
     * callBack is called on every button click, so it must be non-null by then; disSmiss decides
     * whether the dialog closes first.
     */
    public TwiceSureDialog(@NonNull Context context, String title, String content, String cancelBtn, String sureBtn, boolean touchOutSide, boolean disSmiss, CallBack callBack) {
        super(context, R.style.twice_sure_dialog);
        setCanceledOnTouchOutside(touchOutSide);
        setContentView(R.layout.dialog_twice_sure);
        title_txt = findViewById(R.id.title_txt);
        content_txt = findViewById(R.id.content_txt);
        cancel_btn = findViewById(R.id.cancel_btn);
        sure_btn = findViewById(R.id.sure_btn);

        // A null or empty title hides the title view entirely rather than showing a blank line.
        if (TextUtils.isEmpty(title)) {
            title_txt.setVisibility(View.GONE);
        } else {
            title_txt.setText(title);
            title_txt.setVisibility(View.VISIBLE);
        }

        content_txt.setText(content);
        // Without a cancel label the dialog shows only the sure button.
        if (TextUtils.isEmpty(cancelBtn)) {
            cancel_btn.setVisibility(View.GONE);
        } else {
            cancel_btn.setText(cancelBtn);
            cancel_btn.setVisibility(View.VISIBLE);
        }
        sure_btn.setText(sureBtn);
        // dismiss runs before the callback, so the callback sees the dialog already closing.
        cancel_btn.setOnClickListener(v -> { if (disSmiss) dismiss(); callBack.cancelClick(); });
        sure_btn.setOnClickListener(v -> { if (disSmiss) dismiss(); callBack.sureClick(); });
        // Leaves a 40dp margin: if dip2px turns 40dp into 120 on a 1080px-wide screen, the width
        // is 960.
        getWindow().getAttributes().width = UIUtils.getScreenWidth(getContext()) - UIUtils.dip2px(getContext(), 40);
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.5f;
    }

    public void setContentStr(String contentStr) {
        // Unlike setTitleStr, an empty value keeps the current content instead of hiding the view.
        if (TextUtils.isEmpty(contentStr)) {
            //DO NOTHING
        } else {
            content_txt.setText(contentStr);
        }
    }

    public void setTitleStr(String titleStr) {
        if (TextUtils.isEmpty(titleStr)) {
            title_txt.setVisibility(View.GONE);
        } else {
            title_txt.setText(titleStr);
            title_txt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives button clicks; each method runs after the optional dismiss.
     */
    public interface CallBack {
        void sureClick();

        void cancelClick();
    }
}
