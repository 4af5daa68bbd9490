/*
 * Concrete binding for activity_scan_all: it looks up the layout's views once, hands them to the
 * parent constructor and keeps a dirty flag. The data binding runtime checks and clears that flag.
 * The static sViewsWithIds table tells mapBindings which array slot each view id fills, with slot
 * 0 reserved for the layout root. No variables or observable fields are bound, so a rebind only
 * resets the flag.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public class ActivityScanAllBindingImpl extends ActivityScanAllBinding {

  /**
   * Null, so mapBindings maps no included layouts into bindings of their own.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id to its slot in the bindings array. For example, R.id.camera_view maps to 1,
   * so mapBindings stores that view in bindings[1], and the constructor passes it on as
   * cameraView.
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
    sViewsWithIds.put(R.id.options, 13);
    sViewsWithIds.put(R.id.bottom_bar, 14);
    sViewsWithIds.put(R.id.wheelView, 15);
    sViewsWithIds.put(R.id.img_camera, 16);
    sViewsWithIds.put(R.id.galley, 17);
    sViewsWithIds.put(R.id.pdf_import, 18);
    sViewsWithIds.put(R.id.undo, 19);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // non-zero while a rebind is pending
  private long mDirtyFlags = -1L;

  /**
   * Looks up the views under root into an array of 20 slots: index 0 for the root plus indices 1
   * to 19 from sViewsWithIds. The size must stay one above the largest index in that table.
   */
  public ActivityScanAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  /**
   * Rearranges the slots into the parent constructor's parameter order. For example, back comes
   * from bindings[10] because R.id.back was put at 10. A localFieldCount of 0 means no observable
   * objects are tracked.
   */
  private ActivityScanAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.dalnevia.cmldy.widget.camera.CameraView) bindings[1]
            , (com.lihang.ShadowLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.dalnevia.cmldy.widget.FocusImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.lihang.ShadowLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (com.lihang.ShadowLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (com.dalnevia.cmldy.widget.MyWheelView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root may carry from inflation. setRootTag then records this
        // binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the instance lock and requests the rebind outside it.
        // hasPendingBindings reports true until executeBindings clears the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts at -1L, so the binding reads as pending even before invalidateAll runs.
        // Any non-zero value counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set and keeps nothing, since this class has no variable
        // fields to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No expressions are bound, so executing only resets the flag to 0, under the same lock
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no observed field whose change could call for a
        // rebind.
        return false;
    }
}
