/*
 * Wraps the listitem_watermark_template layout. Its five views are exposed as typed final fields:
 * a FixShadowLayout container, an AutoSizeImageView background image, a plain ImageView foreground
 * image, and two text views named tag and tvWatermarkTemplateTip. Static inflate factories create
 * the layout, and bind factories attach a binding to a view already inflated from it. Calls
 * without a component argument use DataBindingUtil's default component and route through the
 * component-taking overloads, which give ViewDataBinding the layout id.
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
import com.dalnevia.cmldy.widget.AutoSizeImageView;
import com.dalnevia.cmldy.widget.shadow.FixShadowLayout;

public abstract class ListitemWatermarkTemplateBinding extends ViewDataBinding {

	@NonNull
	public final FixShadowLayout clCoverBg;

	@NonNull
	public final AutoSizeImageView ivWatermarkTemplateBg;

	@NonNull
	public final ImageView ivWatermarkTemplateFg;

	@NonNull
	public final TextView tag;

	@NonNull
	public final TextView tvWatermarkTemplateTip;

	/**
	 * The two image parameters have different types. The background must be an AutoSizeImageView
	 * and the foreground a plain ImageView, matching the casts made by the subclass.
	 */
	public ListitemWatermarkTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
			FixShadowLayout clCoverBg, AutoSizeImageView ivWatermarkTemplateBg,
			ImageView ivWatermarkTemplateFg, TextView tag, TextView tvWatermarkTemplateTip) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clCoverBg = clCoverBg;
		this.ivWatermarkTemplateBg = ivWatermarkTemplateBg;
		this.ivWatermarkTemplateFg = ivWatermarkTemplateFg;
		this.tag = tag;
		this.tvWatermarkTemplateTip = tvWatermarkTemplateTip;
	}

	@NonNull
	public static ListitemWatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Forwards the caller's parent and attach choice unchanged, together with the default
		// component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ListitemWatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
		// Produces a detached root; callers such as list adapters must attach it themselves.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ListitemWatermarkTemplateBinding bind(@NonNull View view) {
		// Works on a view the caller already holds, so no inflation takes place here.
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ListitemWatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// The layout id is the only thing tying these factories to listitem_watermark_template, so
		// renaming the layout means updating it in all three places in this class.
		return ViewDataBinding.<ListitemWatermarkTemplateBinding>inflateInternal(inflater, R.layout.listitem_watermark_template, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ListitemWatermarkTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		return ViewDataBinding.<ListitemWatermarkTemplateBinding>inflateInternal(inflater, R.layout.listitem_watermark_template, null, false, component);
	}

	@Deprecated
	public static ListitemWatermarkTemplateBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast expects the returned binding to be of this type, which requires the view to
		// come from this layout.
		return (ListitemWatermarkTemplateBinding)bind(component, view, R.layout.listitem_watermark_template);
	}
}
