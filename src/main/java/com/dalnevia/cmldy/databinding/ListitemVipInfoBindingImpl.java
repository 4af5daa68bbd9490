/*
 * Concrete binding for listitem_vip_info. It maps the seven view ids to slots 1 through 7 of the
 * array that mapBindings fills from the root, and keeps slot 0, the root ConstraintLayout, in its
 * own field. It passes the remaining slots to the parent constructor. With no variables or
 * observed fields, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty flag.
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
public class ListitemVipInfoBindingImpl extends ListitemVipInfoBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The slot numbers follow the order the ids are listed here, with slot 0 reserved for the
		// root; this is why mapBindings is given 8 slots.
		sViewsWithIds.put(R.id.shadowLayout, 1);
		sViewsWithIds.put(R.id.v_item, 2);
		sViewsWithIds.put(R.id.tv_name, 3);
		sViewsWithIds.put(R.id.tv_price, 4);
		sViewsWithIds.put(R.id.tv_original, 5);
		sViewsWithIds.put(R.id.tv_save, 6);
		sViewsWithIds.put(R.id.tv_tag, 7);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ListitemVipInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	private ListitemVipInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The arguments follow the parent's parameter order, not slot order. For example,
		// tvOriginal is third but reads slot 5, and tvPrice is fourth but reads slot 4. Any new id
		// must be added to both the table and this list.
		super(bindingComponent, root, 0
			, (com.lihang.ShadowLayout) bindings[1]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[5]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[6]
			, (android.widget.TextView) bindings[7]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// Clears the root's tag so that setRootTag can store this binding on it.
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Leaves the binding marked dirty with a rebind requested from the moment it is built.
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
		// Always reports that the variable was taken, although the value is not stored.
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
	 * Any nonzero value counts as pending. The all-ones start value is replaced by 0x1 in the
	 * constructor and by 0 after executeBindings.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
