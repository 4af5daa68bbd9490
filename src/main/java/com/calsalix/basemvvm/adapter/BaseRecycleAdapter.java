/*
 * Base of list adapters that inflate each row as a data binding. Subclasses give the row layout
 * for each view type and fill the binding for each item. onCreateViewHolder wraps the inflated
 * binding in a BindingViewHolder, and onBindViewHolder passes that binding, the list's item and
 * its position to onBindItem.
 */
package com.calsalix.basemvvm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter whose rows are bound layouts; the list is the caller's, who notifies changes.
 */
public abstract class BaseRecycleAdapter<T, VB extends ViewDataBinding> extends RecyclerView.Adapter<BaseRecycleAdapter.BindingViewHolder<VB>> {
    protected final Context context;
    protected final List<T> list;

    public BaseRecycleAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract int getLayoutResId(int viewType);

    public abstract void onBindItem(VB binding, T bean, int position);

    @NonNull
    @Override
    public BindingViewHolder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VB binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutResId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<VB> holder, int position) {
        onBindItem(holder.binding, list.get(position), position);
        // Applies the values onBindItem set now, before the row is laid out, rather than waiting
        // for the next frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound from it.
        return list == null ? 0 : list.size();
    }

    public static class BindingViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final VB binding;

        public BindingViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
