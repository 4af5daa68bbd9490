/*
 * Holds the light screen's mode (topState) and on/off switch (bottomState) as LiveData that
 * LightActivity observes; data-bound commands click1 to click3 select a mode and click4 toggles
 * the switch.
 */
package com.dalnevia.cmldy.ui.tools

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.calsalix.basemvvm.base.BaseViewModel
import lib.mvvm.base.binding.command.BindingCommand

class LightViewModel(application: Application) : BaseViewModel(application) {

    val clickState = MutableLiveData<Int>()

    // 0 常亮, 1 闪烁, 2 SOS
    val topState = MutableLiveData<Int>(0)

    // 0 关闭, 1 开启
    val bottomState = MutableLiveData<Int>(0)

    val click1: BindingCommand<Any> = BindingCommand {
        topState.value = 0
    }

    val click2: BindingCommand<Any> = BindingCommand {
        topState.value = 1
    }

    val click3: BindingCommand<Any> = BindingCommand {
        topState.value = 2
    }

    val click4: BindingCommand<Any> = BindingCommand {
        // Any value other than 0, null included, is treated as on and becomes 0; only exactly 0
        // becomes 1.
        if (bottomState.value != 0) {
            bottomState.value = 0
        } else {
            bottomState.value = 1
        }
    }


}
