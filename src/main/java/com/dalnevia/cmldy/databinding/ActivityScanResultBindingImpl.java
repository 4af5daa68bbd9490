/*
 * Connects the activity_scan_result view tree to the fields declared in ActivityScanResultBinding.
 * A static table maps each view id to a slot in the array that mapBindings fills while walking the
 * tree, and the private constructor casts each slot to its field's type. The layout has no binding
 * variables or observed fields, so the dirty-flag cycle only records that a rebind is pending.
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it.
 */
package com.dalnevia.cmldy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityScanResultBindingImpl extends ActivityScanResultBinding {

    /**
     * Stays null because no included layouts are mapped here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 19, and slot 0 holds the root view. A slot number must match the
        // index the constructor reads, or the cast below receives the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.preview_1_container, 4);
        sViewsWithIds.put(R.id.preview_1, 5);
        sViewsWithIds.put(R.id.preview_2_container, 6);
        sViewsWithIds.put(R.id.preview_2, 7);
        sViewsWithIds.put(R.id.pageContainer, 8);
        sViewsWithIds.put(R.id.prePage, 9);
        sViewsWithIds.put(R.id.currentPage, 10);
        sViewsWithIds.put(R.id.countPage, 11);
        sViewsWithIds.put(R.id.nextPage, 12);
        sViewsWithIds.put(R.id.filter_tool_bar, 13);
        sViewsWithIds.put(R.id.origin, 14);
        sViewsWithIds.put(R.id.def, 15);
        sViewsWithIds.put(R.id.black_and_white, 16);
        sViewsWithIds.put(R.id.bottom_bar, 17);
        sViewsWithIds.put(R.id.crop, 18);
        sViewsWithIds.put(R.id.export, 19);
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to
     * 0x1. Any nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 20 slots: one for the root plus the 19 ids above. For example, R.id.back lands
        // in bindings[2], which the constructor casts to ImageView and passes as back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.lihang.ShadowLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (com.lihang.ShadowLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.lihang.ShadowLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.lihang.ShadowLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // The root is the main field (slot 0). Its layout tag is cleared, now that this binding
        // tracks the view directly.
        this.main.setTag(null);
        // Records this binding on root so that a later bind or DataBindingUtil lookup for the same
        // view returns this instance instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for a later frame
        // rather than running it here.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed (the constructor passed 0), so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
