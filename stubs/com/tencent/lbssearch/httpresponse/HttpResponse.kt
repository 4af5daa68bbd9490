// Stand-ins for the Tencent place search SDK's response types: BaseObject and HttpResponseListener.
package com.tencent.lbssearch.httpresponse

open class BaseObject

interface HttpResponseListener<T> {
    fun onSuccess(statusCode: Int, result: T)

    fun onFailure(statusCode: Int, message: String?, throwable: Throwable?)
}
