/*
 * Keeps two independent selection indices for the payment screen. Both start at 0 and are exposed
 * only as read-only LiveData.
 */
package com.dalnevia.cmldy.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calsalix.basemvvm.base.BaseViewModel

class VipViewModel(private val application: Application) : BaseViewModel(application) {
    private val _paySelectedIndex = MutableLiveData(0)
    val paySelectedIndex: LiveData<Int> = _paySelectedIndex

    private val _payChooseIndex = MutableLiveData(0)
    val payChooseIndex: LiveData<Int> = _payChooseIndex

    fun setPayChooseIndex(index: Int) {
        // The setters use setValue, so they must be called on the main thread.
        _payChooseIndex.value = index
    }

    fun setPaySelectedIndex(index: Int) {
        _paySelectedIndex.value = index
    }
}
