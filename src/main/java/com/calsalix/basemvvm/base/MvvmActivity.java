/*
 * Base screen that ties a data-bound layout to its view model in onCreate. It gets the view model
 * first, sets the layout as content, puts the view model into the binding variable and makes the
 * screen the binding's lifecycle owner, so LiveData changes reach the views. provideViewModel
 * returns this screen's scoped instance of a class, built by the application factory.
 */
package com.calsalix.basemvvm.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A screen whose layout is bound to its view model: the layout's variable getBindingVariable()
 * holds getViewModel(). Setup order: initView, initListener, initData.
 */
public abstract class MvvmActivity<VDB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected VDB mViewDataBinding;
    protected VM mViewModel;

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM getViewModel();

    public abstract void initView();

    public abstract void initData();

    public void initListener() {
        // The observed value is ignored, so posting either true or false finishes the screen. An
        // override that skips super loses this.
        mViewModel.finishEvent.observe(this, finish -> finish());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before the binding so that setVariable gets a non-null model, and so
        // initListener can use mViewModel.
        mViewModel = getViewModel();
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.setLifecycleOwner(this);
        mViewDataBinding.executePendingBindings();
        initView();
        initListener();
        initData();
    }

    protected <T extends ViewModel> T provideViewModel(Class<T> clazz) {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(clazz);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
