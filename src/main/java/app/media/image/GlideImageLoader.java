package app.media.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * 基于glide的图片加载实现
 */
public class GlideImageLoader implements ImageEngine {

    /**
     * loadGifImage and loadGifThumbnail build the same GifDrawable request chain; they differ only in the options built
     * first.
     */
    @Override public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .override(resizeX, resizeY);
        RequestManager requestManager = Glide.with(context);
        requestManager.asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * holderResourceId is a Drawable instance, not a resource id. resizeX is passed as both
     * arguments of override.
     */
    @Override public void loadThumbnail(Context context, int resizeX, Drawable holderResourceId, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(holderResourceId)
                .override(resizeX, resizeX);
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Takes the same size pair as loadGifImage, adds Priority.HIGH to the options, and uses asDrawable() instead of the
     * GifDrawable request.
     */
    @Override public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH);
        Glide.with(context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * overrideX is passed as both arguments of override, as in loadThumbnail.
     */
    @Override public void loadGifThumbnail(Context context, int overrideX, Drawable drawable, ImageView imageView, Uri uri) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(drawable)
                .override(overrideX, overrideX);
        RequestManager requestManager = Glide.with(context);
        requestManager.asGif()
                .load(uri)
                .apply(options)
                .into(imageView);
    }
}
