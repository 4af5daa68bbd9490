/*
 * Builds the concrete binding for activity_scan_file by walking the inflated hierarchy once and
 * storing each view in an array slot chosen by its id. The static sViewsWithIds table maps view
 * ids to slots 1 to 17, and slot 0 holds the root ConstraintLayout. The public constructor sizes
 * the array at 18, and the private one casts each slot into the parent's constructor. One
 * dirty-flag word tracks whether a rebind is pending: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under this object's lock.
 */
package com.dalnevia.cmldy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityScanFileBindingImpl extends ActivityScanFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot number must be unique and below the 18 passed to mapBindings; a higher number
     * would point past the end of the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.pageContainer, 2);
        sViewsWithIds.put(R.id.single, 3);
        sViewsWithIds.put(R.id.more, 4);
        sViewsWithIds.put(R.id.preview, 5);
        sViewsWithIds.put(R.id.preview_image, 6);
        sViewsWithIds.put(R.id.count, 7);
        sViewsWithIds.put(R.id.complete, 8);
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.focusImageView, 12);
        sViewsWithIds.put(R.id.bottom_bar, 13);
        sViewsWithIds.put(R.id.img_camera, 14);
        sViewsWithIds.put(R.id.galley, 15);
        sViewsWithIds.put(R.id.pdf_import, 16);
        sViewsWithIds.put(R.id.undo, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityScanFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityScanFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter list. For example, back comes from
        // slot 10 and bottomBar from slot 13, so any change to sViewsWithIds requires matching
        // changes to these casts. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dalnevia.cmldy.widget.camera.CameraView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.dalnevia.cmldy.widget.FocusImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag, then setRootTag records this binding on the root view,
        // which lets a later lookup on that view return this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit, narrowing the flags to 1 and
        // scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so this single bit is enough to keep
                // hasPendingBindings true until the rebind runs.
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
     * Starts with all bits set, so a binding counts as pending from construction until the first
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
