/*
 * Concrete binding for the retention dialog. It walks the inflated tree once, puts each view whose
 * id is listed in sViewsWithIds into a slot of a 26-entry array, and passes those slots to the
 * parent constructor. Slot 0 holds the root ConstraintLayout, which is kept privately. A
 * dirty-flag word, read and written under the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. There are no
 * variables or observed fields, so a rebind changes no view.
 */
package com.dalnevia.cmldy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevia.cmldy.R;

public class DialogVipRetentionTenBindingImpl extends DialogVipRetentionTenBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for mapBindings: slots 1 to 25 are listed here, and slot 0 is
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_tip0, 2);
        sViewsWithIds.put(R.id.tv_tip1, 3);
        sViewsWithIds.put(R.id.ll_discount_time, 4);
        sViewsWithIds.put(R.id.tv_discount_unit, 5);
        sViewsWithIds.put(R.id.tv_hour, 6);
        sViewsWithIds.put(R.id.tv_hour_unit, 7);
        sViewsWithIds.put(R.id.tv_minute, 8);
        sViewsWithIds.put(R.id.tv_minute_unit, 9);
        sViewsWithIds.put(R.id.tv_second, 10);
        sViewsWithIds.put(R.id.tv_second_unit, 11);
        sViewsWithIds.put(R.id.tv_vip_tip0, 12);
        sViewsWithIds.put(R.id.tv_vip_tip1, 13);
        sViewsWithIds.put(R.id.tv_vip_tip2, 14);
        sViewsWithIds.put(R.id.tv_vip_tip3, 15);
        sViewsWithIds.put(R.id.tv_vip_tip4, 16);
        sViewsWithIds.put(R.id.tv_vip_tip5, 17);
        sViewsWithIds.put(R.id.ll_pay_way, 18);
        sViewsWithIds.put(R.id.ll_wechat_pay, 19);
        sViewsWithIds.put(R.id.img_wechat_pay, 20);
        sViewsWithIds.put(R.id.img_wechat_icon, 21);
        sViewsWithIds.put(R.id.ll_alipay, 22);
        sViewsWithIds.put(R.id.img_alipay, 23);
        sViewsWithIds.put(R.id.tv_pay_btn, 24);
        sViewsWithIds.put(R.id.img_close, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogVipRetentionTenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is one slot for the root plus the 25 listed ids. An id mapped to 26 or higher would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogVipRetentionTenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by id, not by argument position. For example, imgClose is the second
        // argument but takes bindings[25], the slot given to R.id.img_close. The local field count
        // is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the library reads from the root while mapping, which frees the root's
        // plain tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit in use, since no variable adds its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there are no expressions to evaluate. Views keep
            // whatever the caller set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
