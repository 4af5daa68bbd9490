/*
 * Provides the concrete binding for activity_vip. mapBindings scans the root once into a 22-slot
 * array: slot 0 is the root ConstraintLayout and slots 1 to 21 are the views listed in
 * sViewsWithIds. Each slot is then cast into the matching parent field. A long bit mask,
 * mDirtyFlags, guarded by the instance lock, drives hasPendingBindings. No binding expression
 * touches a view: executeBindings only clears the mask, and setVipViewModel stores the model
 * without marking anything dirty.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, which
        // is why the array size below is 22 for 21 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.cl_user_info, 3);
        sViewsWithIds.put(R.id.img_headPhoto, 4);
        sViewsWithIds.put(R.id.tv_userName, 5);
        sViewsWithIds.put(R.id.tip, 6);
        sViewsWithIds.put(R.id.ll_price_list, 7);
        sViewsWithIds.put(R.id.rv_package, 8);
        sViewsWithIds.put(R.id.ll_pay_way, 9);
        sViewsWithIds.put(R.id.ll_wechat_pay, 10);
        sViewsWithIds.put(R.id.wechat_icon, 11);
        sViewsWithIds.put(R.id.wechat_name, 12);
        sViewsWithIds.put(R.id.img_wechat_pay, 13);
        sViewsWithIds.put(R.id.ll_alipay, 14);
        sViewsWithIds.put(R.id.alipay_icon, 15);
        sViewsWithIds.put(R.id.alipay_name, 16);
        sViewsWithIds.put(R.id.img_alipay, 17);
        sViewsWithIds.put(R.id.tv_pay, 18);
        sViewsWithIds.put(R.id.tv_check_vip_protocol, 19);
        sViewsWithIds.put(R.id.tv_check_vip_protocol_grey, 20);
        sViewsWithIds.put(R.id.tv_to_vip_protocol, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 must cover the highest slot used, 21, plus the root at 0; a smaller size would
        // leave later views out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields means no observable is ever registered, which matches
        // onFieldChange returning false. Slot order follows the parent's parameter list, e.g. slot
        // 15 (alipay_icon) goes first to alipayIcon and slot 1 (view_close) to viewClose.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root so later lookups
        // for that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and schedules a rebind, so the initial pass runs even though it
        // only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the mask; the field starts with all bits set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 6 is the binding id of the vipViewModel variable
        if (6 == variableId) {
            // A value of the wrong type throws ClassCastException here; any other id leaves the
            // model untouched and makes the method return false.
            setVipViewModel((com.dalnevia.cmldy.viewmodel.VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipViewModel(@Nullable com.dalnevia.cmldy.viewmodel.VipViewModel VipViewModel) {
        // Only stores the reference: no dirty bit, no change notification and no rebind request,
        // so the views do not change when the model changes.
        this.mVipViewModel = VipViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this is never expected to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind; after it, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
