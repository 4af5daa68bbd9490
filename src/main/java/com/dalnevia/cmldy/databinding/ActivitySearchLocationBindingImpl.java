/*
 * Concrete binding for the search-location layout that connects the SearchViewModel's clickBack
 * command to the return image. The public constructor maps the inflated tree into an eight-slot
 * array, passes the typed views to the parent and marks everything dirty. setSearchViewModel sets
 * a dirty bit and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies the command. Bit 0x1 stands for a new view model and bit 0x2 for a full
 * invalidation.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;
import com.dalnevia.cmldy.ui.measure.SearchViewModel;
import com.dalnevia.cmldy.widget.shadow.FixShadowLayout;

import lib.mvvm.base.binding.command.BindingCommand;
import lib.mvvm.base.binding.command.BindingAdapters;

public class ActivitySearchLocationBindingImpl extends ActivitySearchLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0 is the root, and
        // slot 1, the return image, is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.et_view, 3);
        sViewsWithIds.put(R.id.frame_container, 4);
        sViewsWithIds.put(R.id.rel_search, 5);
        sViewsWithIds.put(R.id.recycle_view, 6);
        sViewsWithIds.put(R.id.empty_view, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set, so a binding is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root, the return image and the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[7]
            , (AppCompatEditText) bindings[3]
            , (FrameLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (FixShadowLayout) bindings[2]
            );
        // Clears the tag that marked the return image for mapping, now that the view has been
        // picked up into slot 1.
        this.imgReturn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings applies the command even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; 0x2 still passes the 0x3
                // mask in executeBindings, so the model is read anyway.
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
        // Only id 5 is accepted, the same id announced by notifyPropertyChanged below; any other
        // id returns false so the caller knows it was ignored.
        if (5 == variableId) {
            setSearchViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewModel(@Nullable SearchViewModel SearchViewModel) {
        this.mSearchViewModel = SearchViewModel;
        synchronized(this) {
            // Done under the lock because executeBindings reads and clears the flags in one step.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told of the change at once, while the view update waits
        // for the requested rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter call arriving during this pass
            // sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchViewModel searchViewModel = mSearchViewModel;
        BindingCommand searchViewModelClickBackCommand = null;

        // Mask 0x3 covers both bits: flags 0x1 after setSearchViewModel give 0x1 & 0x3 = 1, so
        // clickBack is read; a null model leaves the command null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (searchViewModel != null) {
                    // read searchViewModel.clickBack
                    searchViewModelClickBackCommand = searchViewModel.clickBack;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whether or not a command was found, so with a null model bindCommand receives
            // null for imgReturn; the false argument is passed as is.
            BindingAdapters.bindCommand(this.imgReturn, searchViewModelClickBackCommand, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): searchViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
