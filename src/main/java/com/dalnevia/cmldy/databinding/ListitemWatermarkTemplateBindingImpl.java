/*
 * Concrete binding for listitem_watermark_template. It maps five view ids to slots 1 through 5,
 * lets mapBindings fill a 6-slot array from the root, passes those slots to the parent's fields,
 * and keeps slot 0, the root ConstraintLayout. No variables or observed fields exist, so the dirty
 * flag is the only state. invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it without touching any view.
 */
package com.dalnevia.cmldy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

@SuppressWarnings("unchecked")
public class ListitemWatermarkTemplateBindingImpl extends ListitemWatermarkTemplateBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot 0 is the root, so these ids take slots 1 to 5 in listing order, and mapBindings is
		// asked for 6.
		sViewsWithIds.put(R.id.cl_cover_bg, 1);
		sViewsWithIds.put(R.id.iv_watermark_template_bg, 2);
		sViewsWithIds.put(R.id.iv_watermark_template_fg, 3);
		sViewsWithIds.put(R.id.tag, 4);
		sViewsWithIds.put(R.id.tv_watermark_template_tip, 5);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ListitemWatermarkTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ListitemWatermarkTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Here the slot order matches the parent's parameter order one to one. The custom widget
		// casts fail at construction if the layout declares other classes for these ids.
		super(bindingComponent, root, 0
			, (com.dalnevia.cmldy.widget.shadow.FixShadowLayout) bindings[1]
			, (com.dalnevia.cmldy.widget.AutoSizeImageView) bindings[2]
			, (android.widget.ImageView) bindings[3]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[5]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag before setRootTag stores this binding there.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves one dirty bit set and a rebind requested from the moment the binding is
		// constructed.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
		// Accepts and ignores every variable, as the layout declares none.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No fields are observed, so no change ever triggers a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/**
	 * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x1, and
	 * executeBindings sets it to 0.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
