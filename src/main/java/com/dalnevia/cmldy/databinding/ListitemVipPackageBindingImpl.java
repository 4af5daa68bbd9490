/*
 * Concrete binding for listitem_vip_package. It builds a table from view ids to slots 1 through 6,
 * lets mapBindings fill a 7-slot array by walking the root, and keeps slot 0, the root
 * ConstraintLayout. The other slots go to the parent's fields. Because the layout has no
 * variables, the dirty flag that invalidateAll sets is simply cleared by executeBindings, and
 * nothing is written to the views.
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
public class ListitemVipPackageBindingImpl extends ListitemVipPackageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slots follow this listing order after slot 0, so bg is 1 and tv_tag is 6, giving the 7
		// slots requested from mapBindings.
		sViewsWithIds.put(R.id.bg, 1);
		sViewsWithIds.put(R.id.tv_name, 2);
		sViewsWithIds.put(R.id.tv_price, 3);
		sViewsWithIds.put(R.id.tv_origin_price, 4);
		sViewsWithIds.put(R.id.tv_save, 5);
		sViewsWithIds.put(R.id.tv_tag, 6);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ListitemVipPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private ListitemVipPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the view class in the layout or construction fails. The order
		// follows the parent's parameters, so tvOriginPrice reads slot 4 before tvPrice reads slot
		// 3.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[6]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The root's tag is cleared here and then set by setRootTag to link the root to this
		// binding.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// The binding starts out pending, so the first executeBindings call just clears the flag.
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
		// Returns true for every id without storing the value.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns false for every change, which is consistent with the zero local field count
		// passed to the parent.
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	/**
	 * A long bit set where only bit 0 is used after construction, and nonzero means a rebind is
	 * pending.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
