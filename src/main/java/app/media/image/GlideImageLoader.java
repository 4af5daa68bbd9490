package app.media.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import n.h.a.b;
import n.h.a.f_2;
import n.h.a.i_2;
import n.h.a.r.g_2;

/**
 * 基于glide的图片加载实现
 */
public class GlideImageLoader implements n.k0.a.d.a_2 {

    /**
     * a and d build the same GifDrawable request chain; they differ only in the options built
     * first.
     */
    @Override public void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        g_2 options = new g_2()
                .h()
                .k(resizeX, resizeY);
        i_2 requestManager = b.e(context);
        requestManager.a(GifDrawable.class)
                .a(i_2.r)
                .J(uri)
                .a(options)
                .G(imageView);
    }

    /**
     * holderResourceId is a Drawable instance, not a resource id. resizeX is passed as both
     * arguments of k.
     */
    @Override public void b(Context context, int resizeX, Drawable holderResourceId, ImageView imageView, Uri uri) {
        g_2 options = new g_2()
                .b()
                .m(holderResourceId)
                .k(resizeX, resizeX);
        b.e(context)
                .b()
                .J(uri)
                .a(options)
                .G(imageView);
    }

    /**
     * Takes the same size pair as a, adds f_2.HIGH to the options, and uses c() instead of the
     * GifDrawable request.
     */
    @Override public void c(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        g_2 options = new g_2()
                .h()
                .k(resizeX, resizeY)
                .n(f_2.HIGH);
        b.e(context)
                .c()
                .J(uri)
                .a(options)
                .G(imageView);
    }

    /**
     * overrideX is passed as both arguments of k, as in b.
     */
    @Override public void d(Context context, int overrideX, Drawable drawable, ImageView imageView, Uri uri) {
        g_2 options = new g_2()
                .b()
                .m(drawable)
                .k(overrideX, overrideX);
        i_2 requestManager = b.e(context);
        requestManager.a(GifDrawable.class)
                .a(i_2.r)
                .J(uri)
                .a(options)
                .G(imageView);
    }
}
