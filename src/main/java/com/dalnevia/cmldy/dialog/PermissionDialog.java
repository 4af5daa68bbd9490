/*
 * Shows a permission prompt whose dialog and DialogPermissionBinding are created lazily on the
 * first show call and reused after that. Each show fills the two description texts and the image,
 * shows the dialog, then stretches the window to full width at the top with no background.
 * getBinding and getDialog return null until show has run once.
 */
package com.dalnevia.cmldy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.dalnevia.cmldy.databinding.DialogPermissionBinding;

public class PermissionDialog {
    private final Context context;
    private Dialog dialog = null;
    private DialogPermissionBinding binding;
    public PermissionDialog(Context context) {
        this.context = context;
    }
    private void init() {
        // Reuse guard, so repeated show calls update the same views instead of inflating again.
        if (dialog != null){
            return;
        }

        binding= DialogPermissionBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }
    public DialogPermissionBinding getBinding() {
        return binding;
    }
    public Dialog getDialog(){
        return dialog;
    }
    public void show(int imgRes,String des1,String des2){

        init();
        binding.tvDes1.setText(des1);
        binding.tvDes2.setText(des2);
        binding.imgPer.setImageResource(imgRes);
        dialog.show();
        // These window attributes are reapplied after every show, not only the first.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            window.setAttributes(params);
        }
    }
}
