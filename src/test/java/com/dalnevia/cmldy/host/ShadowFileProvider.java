package com.dalnevia.cmldy.host;

import android.content.Context;

import androidx.core.content.FileProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Host fix: FileProvider caches each authority's roots in a static map for the process, while
 * Robolectric gives every test its own data folder; the roots are read afresh each time.
 */
@Implements(FileProvider.class)
public class ShadowFileProvider {
    @Implementation
    protected static Object getPathStrategy(Context context, String authority) {
        // Calls the private parser and skips the static cache, so each test reads its roots
        // against its own data folder, at the cost of one parse per call.
        return ReflectionHelpers.callStaticMethod(FileProvider.class, "parsePathStrategy",
                ClassParameter.from(Context.class, context), ClassParameter.from(String.class, authority));
    }
}
