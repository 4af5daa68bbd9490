package com.dalnevia.cmldy.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnevia.cmldy.R

object ImageLoadUtils {
    /** Loads the image at url into view, cropped to a circle; the default head photo stands in until it loads. */
    fun loadRoundImage(context: Context, url: String?, view: ImageView) {
        // A load that fails also ends on the default head photo, because error uses the same
        // drawable as the placeholder.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_default_head_photo).error(R.drawable.ic_default_head_photo).into(view)
    }
}
