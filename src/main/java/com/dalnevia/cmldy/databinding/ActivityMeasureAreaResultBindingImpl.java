/*
 * Binds a layout of nine id'd views under a ConstraintLayout root, including a RecyclerView, to a
 * MeasureAreaResultViewModel. The constructor maps the views and calls invalidateAll, which leaves
 * bit 0x2 and schedules a rebind. setResultViewModel adds bit 0x1 and requests a rebind too.
 * executeBindings takes and clears the bits under the lock, after which hasPendingBindings returns
 * false.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.ui.measure.MeasureAreaResultViewModel;

/**
 * The layout holds the variable resultViewModel (BR 4); no view reads it, so a rebind has nothing to apply.
 */
public class ActivityMeasureAreaResultBindingImpl extends ActivityMeasureAreaResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 are these ids in this order; the constructor reads the views by these
        // numbers.
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.cons_center, 3);
        sViewsWithIds.put(R.id.area_name, 4);
        sViewsWithIds.put(R.id.area_time, 5);
        sViewsWithIds.put(R.id.area_acreage, 6);
        sViewsWithIds.put(R.id.area_perimeter, 7);
        sViewsWithIds.put(R.id.img_result, 8);
        sViewsWithIds.put(R.id.save, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeasureAreaResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine id'd views after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureAreaResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot 6 (area_acreage) is
        // passed first and slot 1 (rel_top) only eighth; the casts fail if a view's type changes
        // in the layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's binding tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds to the flags, discarding the all-ones start value.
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
        // 4 is the only variable id this layout accepts; other ids return false.
        if (4 == variableId) {
            setResultViewModel((MeasureAreaResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResultViewModel(@Nullable MeasureAreaResultViewModel ResultViewModel) {
        this.mResultViewModel = ResultViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding are told of property 4 before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so a mark made meanwhile is not lost
        // between the read and the reset.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Nullable
    private MeasureAreaResultViewModel mResultViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
