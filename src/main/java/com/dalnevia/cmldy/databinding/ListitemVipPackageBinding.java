/*
 * Holds the six views of the listitem_vip_package layout as typed final fields: a ConstraintLayout
 * named bg and five text views for a name, price, original price, saving and tag. The static
 * factories either inflate the layout or attach a binding to an existing view of it. The overloads
 * without a component use DataBindingUtil's default component and delegate to the component-taking
 * overloads, which pass the layout id to ViewDataBinding.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class ListitemVipPackageBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout bg;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvOriginPrice;

	@NonNull
	public final TextView tvPrice;

	@NonNull
	public final TextView tvSave;

	@NonNull
	public final TextView tvTag;

	/**
	 * The view parameters come after the component, root and local field count, in the order
	 * shown. Subclasses must supply the views already cast to these types.
	 */
	public ListitemVipPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ConstraintLayout bg, TextView tvName, TextView tvOriginPrice, TextView tvPrice,
			TextView tvSave, TextView tvTag) {
		super(_bindingComponent, _root, _localFieldCount);
		this.bg = bg;
		this.tvName = tvName;
		this.tvOriginPrice = tvOriginPrice;
		this.tvPrice = tvPrice;
		this.tvSave = tvSave;
		this.tvTag = tvTag;
	}

	@NonNull
	public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// attachToRoot decides whether the inflated view is added to root straight away or only
		// sized against it.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the result is detached and gets no layout parameters from a
		// container.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ListitemVipPackageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ListitemVipPackageBinding>inflateInternal(inflater, R.layout.listitem_vip_package, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ListitemVipPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes null and false for the parent, so nothing is attached during inflation.
		return ViewDataBinding.<ListitemVipPackageBinding>inflateInternal(inflater, R.layout.listitem_vip_package, null, false, component);
	}

	@Deprecated
	public static ListitemVipPackageBinding bind(@NonNull View view, @Nullable Object component) {
		// Binds to a view that already exists instead of inflating a new one; the layout id names
		// the layout that view should come from.
		return (ListitemVipPackageBinding)bind(component, view, R.layout.listitem_vip_package);
	}
}
