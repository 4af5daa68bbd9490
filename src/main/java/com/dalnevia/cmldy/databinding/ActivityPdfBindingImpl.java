/*
 * Concrete binding for activity_pdf. A static table assigns view ids to slots 1 through 12,
 * mapBindings fills a 13-slot array from the inflated tree with the root at slot 0, and the
 * private constructor casts each slot into a field of the abstract class. No binding expressions
 * are applied here, so rebinding only moves a dirty flag between set and cleared.
 */
package com.dalnevia.cmldy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnevia.cmldy.R;

public class ActivityPdfBindingImpl extends ActivityPdfBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are array slots. For example, R.id.ad_container maps to 12, so
     * bindings[12] is cast to FrameLayout and becomes adContainer.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.back_view, 2);
        sViewsWithIds.put(R.id.pdf_tool, 3);
        sViewsWithIds.put(R.id.rl_pdf_merge, 4);
        sViewsWithIds.put(R.id.img_merge, 5);
        sViewsWithIds.put(R.id.rl_pdf_split, 6);
        sViewsWithIds.put(R.id.img_split, 7);
        sViewsWithIds.put(R.id.rl_pdf_to_picture, 8);
        sViewsWithIds.put(R.id.img_pdf_to_picture, 9);
        sViewsWithIds.put(R.id.rl_picture_to_pdf, 10);
        sViewsWithIds.put(R.id.img_picture_to_pdf, 11);
        sViewsWithIds.put(R.id.ad_container, 12);
    }

    public ActivityPdfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest slot in the table, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPdfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            );
        // Clears the tag that inflation left on the root view, before setRootTag stores this
        // binding there.
        this.main.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, because the bind it schedules runs against this
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit in use, so hasPendingBindings stays true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        // Hands the bind to the library's scheduling instead of running executeBindings at once.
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
        // The constructor registers no local fields, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so clearing the flags ends the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
