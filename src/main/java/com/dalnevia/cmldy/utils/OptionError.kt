/*
 * An OptionResult subtype carrying an optional integer code and message.
 */
package com.dalnevia.cmldy.utils

class OptionError<T>(val code: Int? = null, val message: String? = null): OptionResult<T>()
