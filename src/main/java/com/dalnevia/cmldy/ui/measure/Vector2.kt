/*
 * An immutable pair of float coordinates that gets value equality from the data class.
 */
package com.dalnevia.cmldy.ui.measure

data class Vector2(val x: Float, val y: Float)
