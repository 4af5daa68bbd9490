package com.dalnevia.cmldy.ui.measure

import com.google.ar.sceneform.ux.ArFragment

/**
 * The AR fragment of the tape measure (ARMeasureActivity); it adds nothing to ArFragment.
 */
class CustomArFragment : ArFragment()
