/*
 * Declares no members; MeasureAreaResultActivity obtains it but keeps its logic itself.
 */
package com.dalnevia.cmldy.ui.measure

import android.app.Application

import com.calsalix.basemvvm.base.BaseViewModel

class MeasureAreaResultViewModel(application: Application) : BaseViewModel(application) {

}
