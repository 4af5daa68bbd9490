package com.dalnevia.cmldy.utils

import android.content.Context
import android.content.Intent

/**
 * Hands a file of this app to another app through the system share sheet.
 */
object Share {
    fun share(context: Context, path: String, mimeType: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, Utils.toUri(context, path))
            // Without this flag the receiving app gets the URI but isn't allowed to read it.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "分享到"))
    }
}
