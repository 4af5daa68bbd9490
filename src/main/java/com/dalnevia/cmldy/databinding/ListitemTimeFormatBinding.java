/*
 * Exposes the two views of the listitem_time_format layout, an image and a text view, as typed
 * final fields, and offers static factories that either inflate that layout or attach a binding to
 * a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and pass it to the overloads that take one. Those in turn
 * hand the layout id to ViewDataBinding, so every factory path ends up on the same layout
 * resource.
 */
package com.dalnevia.cmldy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnevia.cmldy.R;

public abstract class ListitemTimeFormatBinding extends ViewDataBinding {

	@NonNull
	public final ImageView imgConfirm;

	@NonNull
	public final TextView tvFormat;

	/**
	 * Receives views that were already located in the inflated tree. The fields are final, so each
	 * binding keeps the same view objects for its whole life.
	 */
	public ListitemTimeFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView imgConfirm, TextView tvFormat) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imgConfirm = imgConfirm;
		this.tvFormat = tvFormat;
	}

	@NonNull
	public static ListitemTimeFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Whether the inflated root is added to root follows attachToRoot, as with LayoutInflater.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ListitemTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ListitemTimeFormatBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ListitemTimeFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ListitemTimeFormatBinding>inflateInternal(inflater, R.layout.listitem_time_format, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ListitemTimeFormatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes no parent and false for attaching, so the returned root stands alone until a
		// caller adds it to a container.
		return ViewDataBinding.<ListitemTimeFormatBinding>inflateInternal(inflater, R.layout.listitem_time_format, null, false, component);
	}

	@Deprecated
	public static ListitemTimeFormatBinding bind(@NonNull View view, @Nullable Object component) {
		// The layout id tells ViewDataBinding which layout the given view is expected to come
		// from.
		return (ListitemTimeFormatBinding)bind(component, view, R.layout.listitem_time_format);
	}
}
