/*
 * Concrete spirit-level binding that maps the inflated tree into eight slots, passes slots 1 to 7
 * to the parent and keeps the ConstraintLayout root from slot 0. Nothing in the layout is bound to
 * data, so the dirty flag only tracks whether a pass is pending. invalidateAll sets it and
 * executeBindings clears it.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.widget.SpiritAngleView;
import com.dalnevia.cmldy.widget.SpiritLevelView;

public class ActivitySpiritLevelBindingImpl extends ActivitySpiritLevelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts below; for example angle_y maps to 5, which is passed
        // first as the parent's angleY.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.spirit_level_view, 3);
        sViewsWithIds.put(R.id.angle_z, 4);
        sViewsWithIds.put(R.id.angle_y, 5);
        sViewsWithIds.put(R.id.tv_angle_y, 6);
        sViewsWithIds.put(R.id.tv_angle_z, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts nonzero so a binding pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpiritLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySpiritLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (SpiritAngleView) bindings[5]
            , (SpiritAngleView) bindings[4]
            , (ImageView) bindings[2]
            , (SpiritLevelView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and stands for a full refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id returns true without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
