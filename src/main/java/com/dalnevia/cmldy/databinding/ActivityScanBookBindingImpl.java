/*
 * Concrete binding for activity_scan_book: it looks up the layout's views once, passes them to the
 * parent constructor and keeps a dirty flag. The data binding runtime reads and clears that flag.
 * sViewsWithIds gives mapBindings the array slot for each view id, with slot 0 used for the layout
 * root. Nothing is bound to variables or observable fields, so a rebind only resets the flag.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityScanBookBindingImpl extends ActivityScanBookBinding {

  /**
   * Null, so mapBindings creates no bindings for included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots. For example, R.id.scan_book_two_page_guide maps to 2, so
   * bindings[2] becomes the scanBookTwoPageGuide argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_view, 1);
    sViewsWithIds.put(R.id.scan_book_two_page_guide, 2);
    sViewsWithIds.put(R.id.pageContainer, 3);
    sViewsWithIds.put(R.id.single, 4);
    sViewsWithIds.put(R.id.more, 5);
    sViewsWithIds.put(R.id.preview, 6);
    sViewsWithIds.put(R.id.preview_image, 7);
    sViewsWithIds.put(R.id.count, 8);
    sViewsWithIds.put(R.id.complete, 9);
    sViewsWithIds.put(R.id.top_bar, 10);
    sViewsWithIds.put(R.id.back, 11);
    sViewsWithIds.put(R.id.title, 12);
    sViewsWithIds.put(R.id.focusImageView, 13);
    sViewsWithIds.put(R.id.bottom_bar, 14);
    sViewsWithIds.put(R.id.img_camera, 15);
    sViewsWithIds.put(R.id.undo, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  /**
   * Looks up the views into 17 slots: index 0 for the root and indices 1 to 16 from sViewsWithIds.
   * The count must stay one above the largest index in the table.
   */
  public ActivityScanBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  /**
   * Rearranges slots into the parent's parameter order. For example, back is bindings[11] because
   * R.id.back was put at 11. A localFieldCount of 0 means no observable objects are tracked.
   */
  private ActivityScanBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dalnevia.cmldy.widget.camera.CameraView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.dalnevia.cmldy.widget.FocusImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.lihang.ShadowLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the instance lock and requests a rebind outside it.
        // hasPendingBindings stays true until executeBindings resets the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag starts at -1L, so the binding counts as pending even before invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set and stores nothing, since this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, executing only resets the flag, under the lock invalidateAll
        // also takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no change can ask for a rebind.
        return false;
    }
}
