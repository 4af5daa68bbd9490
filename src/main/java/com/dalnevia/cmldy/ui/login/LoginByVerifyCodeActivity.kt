/*
 * Reuses the ad library's verify-code login screen and supplies the launcher icon as its logo.
 */
package com.dalnevia.cmldy.ui.login

import com.dalnevia.cmldy.R
import com.hhjz.adlib.login.LoginVerifyCodeActivity

class LoginByVerifyCodeActivity : LoginVerifyCodeActivity() {
    override fun getLogoResourceId() = R.mipmap.ic_launcher
}
