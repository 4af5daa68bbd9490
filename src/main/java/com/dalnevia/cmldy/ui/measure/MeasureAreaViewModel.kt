/*
 * Declares no members, so all its behaviour comes from BaseViewModel.
 */
package com.dalnevia.cmldy.ui.measure

import android.app.Application

import com.calsalix.basemvvm.base.BaseViewModel

class MeasureAreaViewModel(application: Application) : BaseViewModel(application) {

}
