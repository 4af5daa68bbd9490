/*
 * Concrete binding for the dialog_city_search layout. It resolves eight views by id from one walk
 * of the inflated tree and keeps the root ConstraintLayout privately. The layout has no variables
 * or observed fields. The single dirty flag, shared under the instance lock by the constructor,
 * invalidateAll, hasPendingBindings and executeBindings, only records whether a rebind is pending,
 * and a rebind just clears it.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;

public class DialogCitySearchBindingImpl extends DialogCitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot table: slot 0 is the root. img_close is 1, tv_refresh 2, tv_goCityPrefix 3,
        // tv_cityPrefix 4, tv_goCityPrefix_btn 5, et_search 6, img_clearSearch 7 and rv_cityList
        // 8, which gives the array size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.tv_refresh, 2);
        sViewsWithIds.put(R.id.tv_goCityPrefix, 3);
        sViewsWithIds.put(R.id.tv_cityPrefix, 4);
        sViewsWithIds.put(R.id.tv_goCityPrefix_btn, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.img_clearSearch, 7);
        sViewsWithIds.put(R.id.rv_cityList, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogCitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array in a single walk of the root's view tree, using the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogCitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not the slot order. For example,
        // etSearch comes first but reads slot 6, and the ImageView for tv_goCityPrefix_btn reads
        // slot 5. Any change to the table must keep these casts in step.
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
        );
        // Slot 0 holds the root ConstraintLayout, which the superclass does not expose as a field.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the inflation tag on the root view; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value with one pending bit, then schedules a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            // With nothing to bind, clearing the flag is the whole rebind; hasPendingBindings
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
