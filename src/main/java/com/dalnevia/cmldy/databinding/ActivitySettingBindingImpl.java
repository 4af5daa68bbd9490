/*
 * Concrete binding for the settings layout that only wires up views. The constructor maps
 * seventeen slots, passes sixteen of them to the parent in its parameter order, and keeps slot 0,
 * the ConstraintLayout root, for itself. It holds a single dirty bit, and executeBindings only
 * clears it because there is nothing to apply. The flag still lets hasPendingBindings and the
 * first binding pass report their state.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the view's slot in the bindings array, and the constructor's casts must
        // use the same numbers; for example v_guideLine sits at 10 and reaches the parent as
        // vGuideLine.
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.v_resolution, 2);
        sViewsWithIds.put(R.id.resolution_title, 3);
        sViewsWithIds.put(R.id.resolution_tip, 4);
        sViewsWithIds.put(R.id.v_saveOld, 5);
        sViewsWithIds.put(R.id.uselessT1, 6);
        sViewsWithIds.put(R.id.img_saveOld, 7);
        sViewsWithIds.put(R.id.v_vibrate, 8);
        sViewsWithIds.put(R.id.img_vibrate, 9);
        sViewsWithIds.put(R.id.v_guideLine, 10);
        sViewsWithIds.put(R.id.img_guideLine, 11);
        sViewsWithIds.put(R.id.v_sound, 12);
        sViewsWithIds.put(R.id.uselessT2, 13);
        sViewsWithIds.put(R.id.img_sound, 14);
        sViewsWithIds.put(R.id.v_official, 15);
        sViewsWithIds.put(R.id.img_official, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero from construction, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the sixteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[16]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapping before setRootTag records this binding
        // on root.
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
        // Returns true for any id and stores nothing, since this class has no variable field.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
