/*
 * Concrete binding for activity_scan_extra: it looks up the layout's views once, hands them to the
 * parent constructor and tracks a dirty flag. The data binding runtime checks and clears that
 * flag. The static sViewsWithIds table gives mapBindings each view id's array slot, with slot 0
 * for the layout root. No variables or observable fields are bound, so a rebind only resets the
 * flag.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityScanExtraBindingImpl extends ActivityScanExtraBinding {

  /**
   * Null, so mapBindings maps no included layouts to bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to array slots. For example, R.id.pdf_import maps to 16, so bindings[16] becomes
   * the pdfImport argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.camera_view, 1);
    sViewsWithIds.put(R.id.pageContainer, 2);
    sViewsWithIds.put(R.id.single, 3);
    sViewsWithIds.put(R.id.more, 4);
    sViewsWithIds.put(R.id.preview, 5);
    sViewsWithIds.put(R.id.preview_image, 6);
    sViewsWithIds.put(R.id.count, 7);
    sViewsWithIds.put(R.id.complete, 8);
    sViewsWithIds.put(R.id.top_bar, 9);
    sViewsWithIds.put(R.id.back, 10);
    sViewsWithIds.put(R.id.title, 11);
    sViewsWithIds.put(R.id.focusImageView, 12);
    sViewsWithIds.put(R.id.bottom_bar, 13);
    sViewsWithIds.put(R.id.img_camera, 14);
    sViewsWithIds.put(R.id.galley, 15);
    sViewsWithIds.put(R.id.pdf_import, 16);
    sViewsWithIds.put(R.id.undo, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  /**
   * Looks up views into 18 slots: index 0 for the root and indices 1 to 17 from sViewsWithIds. The
   * count must stay one above the table's largest index.
   */
  public ActivityScanExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  /**
   * Rearranges slots into the parent's parameter order. For example, bottomBar is bindings[13]
   * because R.id.bottom_bar was put at 13. A localFieldCount of 0 means no observable objects are
   * tracked.
   */
  private ActivityScanExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.dalnevia.cmldy.widget.camera.CameraView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.dalnevia.cmldy.widget.FocusImageView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the instance lock and requests a rebind outside it.
        // hasPendingBindings reports true until executeBindings clears the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag starts at -1L, so the binding counts as pending even before invalidateAll; any
        // non-zero value does.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing, since this class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions, executing only resets the flag, under the same lock
        // invalidateAll takes.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (local field count 0), so no field change can call for a rebind.
        return false;
    }
}
