/*
 * Binds a layout of fifteen id'd views under a LinearLayout root to a VipViewModel. The ids come
 * in groups: three RelativeLayouts each followed by two TextViews, then two LinearLayouts each
 * followed by an ImageView, with img_close first and tv_pay last. Setting the model or calling
 * invalidateAll marks a bit and asks for a rebind. executeBindings clears the bits without
 * touching a view.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.viewmodel.VipViewModel;

/**
 * The layout holds the variable vipViewModel (BR 6); no view reads it, so a rebind has nothing to apply.
 */
public class FragmentVipGuideBindingImpl extends FragmentVipGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run in layout order from 1 to 15; index 0 stays for the root, so the array
        // needs 16 entries.
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.rl_month_vip, 2);
        sViewsWithIds.put(R.id.tv_month_price, 3);
        sViewsWithIds.put(R.id.tv_month_every, 4);
        sViewsWithIds.put(R.id.rl_year_vip, 5);
        sViewsWithIds.put(R.id.tv_year_price, 6);
        sViewsWithIds.put(R.id.tv_year_every, 7);
        sViewsWithIds.put(R.id.rl_forever_vip, 8);
        sViewsWithIds.put(R.id.tv_forever_price, 9);
        sViewsWithIds.put(R.id.tv_forever_every, 10);
        sViewsWithIds.put(R.id.ll_wechat_pay, 11);
        sViewsWithIds.put(R.id.img_wechat_pay, 12);
        sViewsWithIds.put(R.id.ll_alipay, 13);
        sViewsWithIds.put(R.id.img_alipay, 14);
        sViewsWithIds.put(R.id.tv_pay, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVipGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills these 16 slots by walking the root view once.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentVipGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of FragmentVipGuideBinding's constructor, not slot
        // order: img_alipay (14) comes first and img_close (1) second, so a new id'd view needs
        // its slot here at the matching parameter position.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (ImageView) bindings[1]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has used it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first pending rebind; until executeBindings runs, hasPendingBindings returns
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The first call overwrites the all-ones value set at field initialization.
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
        // 6 is the vipViewModel id; any other id leaves the binding unchanged and returns false.
        if (6 == variableId) {
            setVipViewModel((VipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVipViewModel(@Nullable VipViewModel VipViewModel) {
        this.mVipViewModel = VipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(6) comes after the field and flag update, so listeners that read
        // the model see the new one.
        notifyPropertyChanged(6);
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
        // Zeroing the flags is all a rebind does; with no variable read, nothing further depends
        // on which bit was set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Nullable
    private VipViewModel mVipViewModel;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
