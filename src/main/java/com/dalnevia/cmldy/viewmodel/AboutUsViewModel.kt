/*
 * Holds no state; it only passes the application to BaseViewModel.
 */
package com.dalnevia.cmldy.viewmodel

import android.app.Application
import com.calsalix.basemvvm.base.BaseViewModel

class AboutUsViewModel(private val application: Application): BaseViewModel(application)
{

}
