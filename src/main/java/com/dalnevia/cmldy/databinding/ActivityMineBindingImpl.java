/*
 * Concrete binding for activity_mine: its constructor collects every view that has an id in a
 * single pass and feeds them to the fields of the abstract class. A static table maps each view id
 * to a slot in an Object array. mapBindings walks the inflated tree and fills those slots, and
 * then the private constructor casts each slot to its field's type, in parameter order. No binding
 * expressions are applied here, so the dirty-flag cycle only sets a flag in invalidateAll and
 * clears it in executeBindings.
 */
package com.dalnevia.cmldy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevia.cmldy.R;

public class ActivityMineBindingImpl extends ActivityMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 32 because slot 0
     * is reserved for the root, which gives 33 slots in total.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null and has no sub-layouts to
        // descend into.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.img_headPhoto, 2);
        sViewsWithIds.put(R.id.tv_userName, 3);
        sViewsWithIds.put(R.id.img_vipTag, 4);
        sViewsWithIds.put(R.id.account_manage, 5);
        sViewsWithIds.put(R.id.v_goLogin, 6);
        sViewsWithIds.put(R.id.goVip, 7);
        sViewsWithIds.put(R.id.v_setting, 8);
        sViewsWithIds.put(R.id.iv_camera_switch, 9);
        sViewsWithIds.put(R.id.ll_camera_settings, 10);
        sViewsWithIds.put(R.id.v_resolution, 11);
        sViewsWithIds.put(R.id.resolution_title, 12);
        sViewsWithIds.put(R.id.resolution_tip, 13);
        sViewsWithIds.put(R.id.v_saveOld, 14);
        sViewsWithIds.put(R.id.uselessT1, 15);
        sViewsWithIds.put(R.id.img_saveOld, 16);
        sViewsWithIds.put(R.id.v_guideLine, 17);
        sViewsWithIds.put(R.id.img_guideLine, 18);
        sViewsWithIds.put(R.id.v_official, 19);
        sViewsWithIds.put(R.id.img_official, 20);
        sViewsWithIds.put(R.id.v_personal_center, 21);
        sViewsWithIds.put(R.id.v_others_setting, 22);
        sViewsWithIds.put(R.id.v_agreement, 23);
        sViewsWithIds.put(R.id.v_policy, 24);
        sViewsWithIds.put(R.id.v_secret_center, 25);
        sViewsWithIds.put(R.id.tv_version, 26);
        sViewsWithIds.put(R.id.version_tip, 27);
        sViewsWithIds.put(R.id.v_contact_us, 28);
        sViewsWithIds.put(R.id.v_suggest, 29);
        sViewsWithIds.put(R.id.v_about_us, 30);
        sViewsWithIds.put(R.id.v_personalized, 31);
        sViewsWithIds.put(R.id.img_personalized, 32);
    }

    /**
     * The slot count of 33 must cover the highest slot in the table, 32 (img_personalized), plus
     * the root at slot 0.
     */
    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Example: R.id.back is stored at slot 1, so bindings[1] is cast to ImageView and becomes the
     * back field, while the root ConstraintLayout comes from bindings[0]. If a view's class
     * differs from its cast, a ClassCastException is thrown here.
     */
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the view tag that inflation left on the root, before the root tag is reused for
        // this binding.
        this.clContainer.setTag(null);
        // Stores this binding on the root view, so a later binding lookup for that view returns
        // this instance.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a bind pass that works on this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag field starts with all bits set. This narrows it to the single bit in
                // use, and any nonzero value means a bind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations made
        // before the next pass lead to one bind.
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings has run, because only that method
     * resets the flags to zero.
     */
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
        return variableSet;
    }

    /**
     * The constructor registers zero local fields, so nothing is observed, and false tells the
     * library that no rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no binding expressions to write to the views, so a bind pass only clears the
     * pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
