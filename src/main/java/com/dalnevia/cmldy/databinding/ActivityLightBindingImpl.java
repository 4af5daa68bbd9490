/*
 * Connects the light screen's layout to a LightViewModel. Setting the model marks bit 0x1 and
 * requests a rebind; executeBindings then binds the four click commands and re-registers the two
 * LiveData states, whose current values choose which views are selected. Later value changes of
 * either LiveData come back through onFieldChange, which marks its state bit and returns true so
 * the library schedules another rebind. That rebind only reapplies the selection, because the
 * command block needs bit 0x1 or 0x2.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.ui.tools.LightViewModel;

import lib.mvvm.base.binding.command.BindingAdapters;
import lib.mvvm.base.binding.command.BindingCommand;

/**
 * The three mode views (binding_1..3) run lightViewModel.click1..click3 and the switch imgBot2
 * (binding_4) runs click4. Each is selected while the model's topState (0, 1, 2) or bottomState (1, on)
 * says so. Dirty bit 0x1 is the model, 0x2 invalidate-all, 0x4 topState, 0x8 bottomState.
 */
public class ActivityLightBindingImpl extends ActivityLightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are views found by id; slots 1 to 4 (view1..view3 and imgBot2) are found
        // through their binding tags instead, which is why they need no entry here.
        sViewsWithIds.put(R.id.img_bot1, 5);
        sViewsWithIds.put(R.id.lin_rate, 6);
        sViewsWithIds.put(R.id.seek_bar_rate, 7);
        sViewsWithIds.put(R.id.lin_voice, 8);
        sViewsWithIds.put(R.id.seek_bar_voice, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root, 1 to 4 the tagged views and 5 to 9 the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, local ids 0 and 1, which
        // updateLiveDataRegistration fills with topState and bottomState.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (AppCompatSeekBar) bindings[7]
            , (AppCompatSeekBar) bindings[9]
            , (View) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags these views carried for mapping.
        this.view1.setTag(null);
        this.view2.setTag(null);
        this.view3.setTag(null);
        this.imgBot2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0xe sets every bit except 0x1; 0x2 alone is enough for both blocks of
                // executeBindings to run, since both masks include it.
                mDirtyFlags = 0xeL;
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
        // 3 is lightViewModel in the mapper's BR table.
        if (3 == variableId) {
            setLightViewModel((LightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLightViewModel(@Nullable LightViewModel LightViewModel) {
        this.mLightViewModel = LightViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Local field 0 is topState and 1 is bottomState, matching the ids passed to
            // updateLiveDataRegistration.
            mDirtyFlags |= localFieldId == 0 ? 0x4L : 0x8L;
        }
        // Returning true asks the library to schedule a rebind for this change.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LightViewModel lightViewModel = mLightViewModel;
        BindingCommand lightViewModelClick1 = null;
        BindingCommand lightViewModelClick2 = null;
        BindingCommand lightViewModelClick3 = null;
        BindingCommand lightViewModelClick4 = null;

        // Commands are rebound only when the model changed or everything was invalidated; a state
        // change alone (0x4 or 0x8) skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
                if (lightViewModel != null) {
                    // read lightViewModel.click1 .. click4
                    lightViewModelClick1 = lightViewModel.getClick1();
                    lightViewModelClick2 = lightViewModel.getClick2();
                    lightViewModelClick3 = lightViewModel.getClick3();
                    lightViewModelClick4 = lightViewModel.getClick4();
                }
            // With a null model all four calls still run, passing null commands.
            BindingAdapters.bindCommand(this.view1, lightViewModelClick1, false);
            BindingAdapters.bindCommand(this.view2, lightViewModelClick2, false);
            BindingAdapters.bindCommand(this.view3, lightViewModelClick3, false);
            BindingAdapters.bindCommand(this.imgBot2, lightViewModelClick4, false);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData<Integer> topState = lightViewModel == null ? null : lightViewModel.getTopState();
            LiveData<Integer> bottomState = lightViewModel == null ? null : lightViewModel.getBottomState();
            // Registering again on each rebind moves the observation to the LiveData of the
            // current model, so a replaced model's states stop marking bits here.
            updateLiveDataRegistration(0, topState);
            updateLiveDataRegistration(1, bottomState);
            Integer top = topState == null ? null : topState.getValue();
            Integer bottom = bottomState == null ? null : bottomState.getValue();
            // A null state or value deselects every view it drives; for example topState 1 selects
            // only view2, and bottomState 0 leaves imgBot2 unselected.
            this.view1.setSelected(top != null && top == 0);
            this.view2.setSelected(top != null && top == 1);
            this.view3.setSelected(top != null && top == 2);
            this.imgBot2.setSelected(bottom != null && bottom == 1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lightViewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): lightViewModel.topState
        flag 3 (0x8L): lightViewModel.bottomState
    flag mapping end*/
}
