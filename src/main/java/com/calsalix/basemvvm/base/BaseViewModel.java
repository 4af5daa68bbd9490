package com.calsalix.basemvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import lib.mvvm.base.binding.command.BindingCommand;

/**
 * Base of the screens' view models. clickBack, bound to a back button, asks the screen to finish.
 */
public class BaseViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

    /**
     * Each click sets finishEvent to true; an observer such as MvvmActivity.initListener then
     * finishes the screen.
     */
    public final BindingCommand<Object> clickBack = new BindingCommand<>(() -> finishEvent.setValue(true));

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}
