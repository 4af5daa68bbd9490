/*
 * Binds a layout of eight id'd views under a ConstraintLayout root, among them a Tencent MapView,
 * to a MeasureAreaViewModel. Setting the model or invalidating marks a bit and requests a rebind.
 * executeBindings only clears the bits, so the binding's work is holding the eight view references
 * for the screen.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.ui.measure.MeasureAreaViewModel;
import com.tencent.tencentmap.mapsdk.maps.MapView;

/**
 * The layout holds the variable areaViewModel (BR 2); no view reads it, so a rebind has nothing to apply.
 */
public class ActivityMeasureAreaBindingImpl extends ActivityMeasureAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view takes in the bindings array that mapBindings fills;
        // slot 0 is left for the root.
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.rel_top, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.tv_undo, 4);
        sViewsWithIds.put(R.id.tv_refresh, 5);
        sViewsWithIds.put(R.id.option, 6);
        sViewsWithIds.put(R.id.option_text, 7);
        sViewsWithIds.put(R.id.tv_btn, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMeasureAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMeasureAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parameter order of ActivityMeasureAreaBinding's constructor, not
        // slot order, so slot 1 (map_view) comes first and slot 6 (option) second; a reordered
        // list would put views into the wrong fields or fail the casts.
        super(bindingComponent, root, 0
            , (MapView) bindings[1]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's binding tag now that it is mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so after the constructor the only pending
                // bit is 0x2.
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
        if (2 == variableId) {
            setAreaViewModel((MeasureAreaViewModel) variable);
        }
        else {
            // An id other than 2 is left unset and reported as false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAreaViewModel(@Nullable MeasureAreaViewModel AreaViewModel) {
        this.mAreaViewModel = AreaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes hasPendingBindings false until the
        // next set or invalidate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Nullable
    private MeasureAreaViewModel mAreaViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
