package com.dalnevia.cmldy.bean

/**
 * iconId is -1 when no resource is attached; callers should check for it before use.
 */
class ConversionBean(val type: Int, val rate: Double, val beanName: String, val iconId:Int=-1)
