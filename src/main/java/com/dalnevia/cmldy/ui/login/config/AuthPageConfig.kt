package com.dalnevia.cmldy.ui.login.config

/** The look of one-click login's authorisation page: handed to the SDK before a token is asked for, dropped after. */
interface AuthPageConfig {
    /**
     * Called before a token is requested, so the page shows this look.
     */
    fun configAuthPage()

    fun release()
}
