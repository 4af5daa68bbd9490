package com.dalnevia.cmldy.utils

/**
 * Callers keep their messages, but e ignores its argument.
 */
class LogUtils {
    companion object {
        // Logging is switched off; messages are dropped.
        fun e(str: String) {
        }
    }
}
