/*
 * Mutable data record where only resourceId has no default value.
 */
package com.dalnevia.cmldy.bean

data class FilterType(var id: Long = 0,
                      var resourceId: Int,
                      var name: String = "")
