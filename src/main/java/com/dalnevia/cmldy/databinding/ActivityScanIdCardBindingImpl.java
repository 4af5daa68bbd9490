/*
 * Creates the concrete binding for activity_scan_id_card by walking the inflated views once and
 * placing each one in an array slot given by its id. sViewsWithIds assigns slots 1 to 14, slot 0
 * is the root ConstraintLayout, and the public constructor sizes the array at 15. The private
 * constructor then casts each slot into the parent's field order. A single long of dirty flags,
 * guarded by this object's lock, records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package com.dalnevia.cmldy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityScanIdCardBindingImpl extends ActivityScanIdCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must be distinct and below 15, which is the array size given to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.guide, 2);
        sViewsWithIds.put(R.id.tip, 3);
        sViewsWithIds.put(R.id.preview, 4);
        sViewsWithIds.put(R.id.preview_image, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.complete, 7);
        sViewsWithIds.put(R.id.top_bar, 8);
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.focusImageView, 10);
        sViewsWithIds.put(R.id.bottom_bar, 11);
        sViewsWithIds.put(R.id.img_camera, 12);
        sViewsWithIds.put(R.id.galley, 13);
        sViewsWithIds.put(R.id.undo, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityScanIdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityScanIdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to the parent's parameter list. For example, guide is slot 2 but comes
        // eighth here, and undo is slot 14 and comes last. The leading 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.dalnevia.cmldy.widget.camera.CameraView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.dalnevia.cmldy.widget.FocusImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.lihang.ShadowLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's own tag before setRootTag attaches this binding to the root
        // view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending, so this one bit keeps hasPendingBindings true
                // until the rebind runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set means the binding is pending from the moment the object is created.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
