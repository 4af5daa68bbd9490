/*
 * Sealed result type whose success case carries optional data, plus shared untyped success and
 * error instances.
 */
package com.dalnevia.cmldy.utils

sealed class OptionResult<T>

class OptionSuccess<T>(val data: T? = null) : OptionResult<T>()

val OPTION_SUCCESS = OptionSuccess<Any>()
val OPTION_ERROR = OptionError<Any>()
