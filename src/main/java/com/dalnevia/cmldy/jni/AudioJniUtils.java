/*
 * Declares native audio-mixing and string routines implemented in the bundled native-lib library.
 */
package com.dalnevia.cmldy.jni;

public class AudioJniUtils {

    static {
        // Runs once, when the class is first initialized. If the library cannot be found, loading
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    public static native byte[] audioMix(byte[] a,byte[] b, byte[] c, float w1, float w2);
    public static native String putString(String a);
}
