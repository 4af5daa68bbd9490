package com.dalnevia.cmldy

/**
 * Adding a UI_TYPE value means every exhaustive when over it must handle the new value.
 */
object ConstantsPool {
    /** Looks of the one-click login's authorisation page. */
    enum class UI_TYPE {
        /** Full screen, portrait. */
        FULL_PORT
    }
}
