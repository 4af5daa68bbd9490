/*
 * Binds the activity_schedule_add view tree to the fields of ActivityScheduleAddBinding. The
 * static table tells mapBindings which array slot each id fills, and the private constructor casts
 * the 16 slots into fields. With no variables or observed fields, the binding only tracks a
 * pending-rebind flag. invalidateAll raises it and schedules a rebind, and executeBindings lowers
 * it.
 */
package com.dalnevia.cmldy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityScheduleAddBindingImpl extends ActivityScheduleAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 1 to 15 and slot 0 is the root main view, 16 slots in all.
        sViewsWithIds.put(R.id.schedule_remind, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.sun, 5);
        sViewsWithIds.put(R.id.mon, 6);
        sViewsWithIds.put(R.id.tue, 7);
        sViewsWithIds.put(R.id.wed, 8);
        sViewsWithIds.put(R.id.thu, 9);
        sViewsWithIds.put(R.id.fri, 10);
        sViewsWithIds.put(R.id.sat, 11);
        sViewsWithIds.put(R.id.empty_view, 12);
        sViewsWithIds.put(R.id.image, 13);
        sViewsWithIds.put(R.id.is_top, 14);
        sViewsWithIds.put(R.id.save, 15);
    }
    /**
     * Starts fully dirty at -1; the constructor's invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityScheduleAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 16 slots. For example, R.id.save maps to slot 15, so bindings[15] is cast to
        // ShadowLayout and becomes the save field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityScheduleAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.lihang.ShadowLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the root's layout tag, now that the binding refers to main directly.
        this.main.setTag(null);
        // Tags root with this binding so later lookups of the view reuse it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it inside the lock.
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
        // Returns false because nothing is observed here, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the rebind does, and hasPendingBindings then reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
