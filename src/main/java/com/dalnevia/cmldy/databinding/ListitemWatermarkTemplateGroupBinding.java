/*
 * Gives typed access to a RecyclerView and a title TextView in the
 * listitem_watermark_template_group layout. Each binding pairs a group heading with a nested list.
 * Static factories either inflate that layout or bind a view already inflated from it. Overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * overloads that take one, and those pass the layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalnevia.cmldy.R;

public abstract class ListitemWatermarkTemplateGroupBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView rcWatermarkTemplateList;

	@NonNull
	public final TextView tvGroupTitle;

	/**
	 * The list comes before the title in the parameters, so any subclass must pass the views in
	 * that order.
	 */
	public ListitemWatermarkTemplateGroupBinding(Object _bindingComponent, View _root,
			int _localFieldCount, RecyclerView rcWatermarkTemplateList, TextView tvGroupTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rcWatermarkTemplateList = rcWatermarkTemplateList;
		this.tvGroupTitle = tvGroupTitle;
	}

	@NonNull
	public static ListitemWatermarkTemplateGroupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Leaves the attach decision to the caller; with attachToRoot false, root serves only for
		// layout parameters.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ListitemWatermarkTemplateGroupBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the returned root is not inside any container.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ListitemWatermarkTemplateGroupBinding bind(@NonNull View view) {
		// Attaches to an existing view rather than inflating a new one.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ListitemWatermarkTemplateGroupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ListitemWatermarkTemplateGroupBinding>inflateInternal(inflater, R.layout.listitem_watermark_template_group, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ListitemWatermarkTemplateGroupBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		// Hard-codes a null parent and no attachment, which is the same as calling the
		// four-argument overload with null and false.
		return ViewDataBinding.<ListitemWatermarkTemplateGroupBinding>inflateInternal(inflater, R.layout.listitem_watermark_template_group, null, false, component);
	}

	@Deprecated
	public static ListitemWatermarkTemplateGroupBinding bind(@NonNull View view,
			@Nullable Object component) {
		// Expects view to come from listitem_watermark_template_group, because the result is cast
		// to this binding type.
		return (ListitemWatermarkTemplateGroupBinding)bind(component, view, R.layout.listitem_watermark_template_group);
	}
}
