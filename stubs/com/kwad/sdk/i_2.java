// Stand-in for a Kuaishou ad SDK class (decompiler names i_2 / EU; the real names can't be told) that gives
// an SDK id. No ad SDK runs here, so there is none.
package com.kwad.sdk;

public class i_2 {
    public static String EU() {
        return "";
    }
}
