/*
 * Concrete binding for listitem_time_format. A static table maps each view id to a slot number,
 * and mapBindings walks the root view to fill an array of that many slots. The constructor passes
 * slots 1 and 2 to the parent's fields and keeps slot 0, the ConstraintLayout root, for itself.
 * The layout declares no variables or observed fields, so the only state is one dirty flag:
 * invalidateAll sets it and executeBindings clears it.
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
public class ListitemTimeFormatBindingImpl extends ListitemTimeFormatBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Numbering starts at 1 because slot 0 holds the root, which is why mapBindings below asks
		// for 3 slots for these two ids.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_format, 1);
		sViewsWithIds.put(R.id.img_confirm, 2);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ListitemTimeFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ListitemTimeFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The zero is the count of observed local fields, matching onFieldChange, which never
		// reports a change.
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[1]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag before setRootTag records this binding on the root.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
		// executeBindings runs.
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
		// Accepts any variable id and discards the value, since nothing in this layout binds to
		// variables.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/**
	 * Starts with all 64 bits set. The constructor's invalidateAll narrows this to bit 0, and any
	 * nonzero value counts as pending.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
