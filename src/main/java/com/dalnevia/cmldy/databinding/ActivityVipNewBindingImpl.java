/*
 * Provides the concrete binding for activity_vip_new. mapBindings scans the root once into a
 * 35-slot array: slot 0 is the root ConstraintLayout and slots 1 to 34 are the ids in
 * sViewsWithIds. The private constructor casts those slots into the parent's 34 fields in
 * parameter order. A long bit mask guarded by the instance lock reports pending work. The layout
 * has no variables or expressions, so setVariable stores nothing and executeBindings only clears
 * the mask.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityVipNewBindingImpl extends ActivityVipNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 34 follow the order below; slot 0 stays free for the root view. Adding
        // an id means raising the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoSizeImageView, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.v_goLogin, 3);
        sViewsWithIds.put(R.id.img_headPhoto, 4);
        sViewsWithIds.put(R.id.tv_userName, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.img_vipTag, 7);
        sViewsWithIds.put(R.id.cl_buy_title, 8);
        sViewsWithIds.put(R.id.tv_vip_menu, 9);
        sViewsWithIds.put(R.id.iv_menu_left, 10);
        sViewsWithIds.put(R.id.iv_menu_right, 11);
        sViewsWithIds.put(R.id.rv_infoList, 12);
        sViewsWithIds.put(R.id.tv_payAlipay, 13);
        sViewsWithIds.put(R.id.tv_payWechat, 14);
        sViewsWithIds.put(R.id.tv_pay, 15);
        sViewsWithIds.put(R.id.tv_payTag, 16);
        sViewsWithIds.put(R.id.tv_check_vip_protocol, 17);
        sViewsWithIds.put(R.id.tv_to_vip_protocol, 18);
        sViewsWithIds.put(R.id.constraintLayout, 19);
        sViewsWithIds.put(R.id.iv_member_benefits_1, 20);
        sViewsWithIds.put(R.id.tv_member_benefits_1, 21);
        sViewsWithIds.put(R.id.iv_member_benefits_2, 22);
        sViewsWithIds.put(R.id.tv_member_benefits_2, 23);
        sViewsWithIds.put(R.id.iv_member_benefits_3, 24);
        sViewsWithIds.put(R.id.tv_member_benefits_3, 25);
        sViewsWithIds.put(R.id.iv_member_benefits_4, 26);
        sViewsWithIds.put(R.id.tv_member_benefits_4, 27);
        sViewsWithIds.put(R.id.iv_member_benefits_5, 28);
        sViewsWithIds.put(R.id.tv_member_benefits_5, 29);
        sViewsWithIds.put(R.id.cl_vip_title, 30);
        sViewsWithIds.put(R.id.textView2, 31);
        sViewsWithIds.put(R.id.imageView2, 32);
        sViewsWithIds.put(R.id.imageView3, 33);
        sViewsWithIds.put(R.id.textView, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots cover the highest index used, 34 for textView, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityVipNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: autoSizeImageView takes slot
        // 1, clBuyTitle slot 8, clVipTitle slot 30, and the last argument, vGoLogin, takes slot 3
        // as a plain View. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
            , (com.dalnevia.cmldy.widget.AutoSizeImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it, so later lookups
        // for the root find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which here only clears the dirty mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // mask; the field itself starts with every bit set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and ignores the value, so callers cannot use the result to
        // tell whether a variable was stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the only work done here; hasPendingBindings then returns false
            // until invalidateAll sets a bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
