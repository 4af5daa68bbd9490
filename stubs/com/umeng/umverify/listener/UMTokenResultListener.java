// Stand-in for Umeng one-click login's token callback (UMVerify SDK, a sign-in service that is not
// rebuilt here). Both methods get the result as JSON text (see UMTokenRet).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
