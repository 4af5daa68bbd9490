/*
 * Gives typed access to seven views of the listitem_vip_info layout: a ShadowLayout, an inner
 * ConstraintLayout, and five text views for a name, price, original price, saving and tag. The
 * static inflate and bind factories attach a binding either to a freshly inflated copy of the
 * layout or to an existing view of it. Overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one, and those forward the layout
 * id to ViewDataBinding.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;
import com.lihang.ShadowLayout;

public abstract class ListitemVipInfoBinding extends ViewDataBinding {

	@NonNull
	public final ShadowLayout shadowLayout;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvOriginal;

	@NonNull
	public final TextView tvPrice;

	@NonNull
	public final TextView tvSave;

	@NonNull
	public final TextView tvTag;

	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout vItem;

	/**
	 * Subclasses must pass the views in this parameter order. The argument order is fixed by this
	 * signature, not by the order the views appear in the layout.
	 */
	public ListitemVipInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ShadowLayout shadowLayout, TextView tvName, TextView tvOriginal, TextView tvPrice,
			TextView tvSave, TextView tvTag, androidx.constraintlayout.widget.ConstraintLayout vItem) {
		super(_bindingComponent, _root, _localFieldCount);
		this.shadowLayout = shadowLayout;
		this.tvName = tvName;
		this.tvOriginal = tvOriginal;
		this.tvPrice = tvPrice;
		this.tvSave = tvSave;
		this.tvTag = tvTag;
		this.vItem = vItem;
	}

	@NonNull
	public static ListitemVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// When attachToRoot is false, root is only used to size the inflated view, as with
		// LayoutInflater.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ListitemVipInfoBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ListitemVipInfoBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ListitemVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ListitemVipInfoBinding>inflateInternal(inflater, R.layout.listitem_vip_info, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ListitemVipInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and no attachment, so the caller must add the returned root to a
		// container itself.
		return ViewDataBinding.<ListitemVipInfoBinding>inflateInternal(inflater, R.layout.listitem_vip_info, null, false, component);
	}

	@Deprecated
	public static ListitemVipInfoBinding bind(@NonNull View view, @Nullable Object component) {
		// Casts the result to this type, so the view must come from listitem_vip_info.
		return (ListitemVipInfoBinding)bind(component, view, R.layout.listitem_vip_info);
	}
}
