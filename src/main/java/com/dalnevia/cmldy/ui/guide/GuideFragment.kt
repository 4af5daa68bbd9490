/*
 * Base for guide pages; holds the host's advance callback.
 */
package com.dalnevia.cmldy.ui.guide

import androidx.fragment.app.Fragment

abstract class GuideFragment : Fragment() {

    var toNextPageCallback: (() -> Unit)? = null

}
