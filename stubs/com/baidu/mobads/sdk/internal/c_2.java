// Stand-in for the Baidu mobads SDK's internal value lookup (decompiler name c_2; its real name can't be told).
// No ad SDK runs here, so it holds no values: a lookup finds nothing.
package com.baidu.mobads.sdk.internal;

public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public Entry a(String key) {
        return new Entry();
    }

    public static class Entry {
        public Object a() {
            return null;
        }
    }
}
