/*
 * Holds clickState, which click1 sets to 1 when triggered; SearchLocationActivity observes it and
 * clears the search field.
 */
package com.dalnevia.cmldy.ui.measure

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.calsalix.basemvvm.base.BaseViewModel
import lib.mvvm.base.binding.command.BindingCommand

class SearchViewModel(application: Application) : BaseViewModel(application) {

    val clickState = MutableLiveData<Int>()
    val click1: BindingCommand<Any> = BindingCommand<Any> {
        clickState.value = 1
    }
}
