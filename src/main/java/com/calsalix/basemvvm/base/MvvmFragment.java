/*
 * Base fragment that inflates a data-bound layout in onCreateView. Once the view exists,
 * onViewCreated puts getViewModel() into the binding variable, ties the binding to the view's
 * lifecycle and runs initView and then initData. Unlike MvvmActivity, it keeps no view model field
 * and observes no finishEvent, and it calls getViewModel() again on each onViewCreated.
 */
package com.calsalix.basemvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment whose layout is bound to its view model, as MvvmActivity does for screens.
 */
public abstract class MvvmFragment<VDB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected VDB mViewDataBinding;

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM getViewModel();

    public abstract void initView(View view);

    public void initData() {
    }

    /** Whether the host shows a toolbar above this page. */
    public abstract boolean enableToolbar();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false, because the fragment manager adds the root to container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewDataBinding.setVariable(getBindingVariable(), getViewModel());
        // Uses the view's lifecycle rather than the fragment's, so LiveData stops updating the
        // binding once the view is destroyed, even while the fragment lives on.
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        mViewDataBinding.executePendingBindings();
        initView(view);
        initData();
    }

    protected <T extends ViewModel> T provideViewModel(Class<T> clazz) {
        // Scoped to this fragment, so each fragment instance gets its own view model, built by the
        // application factory.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(clazz);
    }
}
