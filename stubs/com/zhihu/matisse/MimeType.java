// Stand-in for Matisse's media types: the video types, and whether a uri is of a type (by the resolver's
// MIME type, else by the file extension).
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.EnumSet;
import java.util.Locale;
import java.util.Set;

/**
 * Video types only; Matisse's own enum also lists image types.
 */
public enum MimeType {
    MP4("video/mp4", "mp4", "m4v"), THREEGPP("video/3gpp", "3gp"), WEBM("video/webm", "webm"),
    MKV("video/x-matroska", "mkv"), AVI("video/avi", "avi"), QUICKTIME("video/quicktime", "mov");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public static Set<MimeType> ofVideo() {
        return EnumSet.allOf(MimeType.class);
    }

    public boolean checkType(ContentResolver resolver, Uri uri) {
        if (uri == null) return false;
        if (mimeTypeName.equals(resolver.getType(uri))) return true;
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (path.endsWith("." + extension)) return true;
        }
        return false;
    }
}
