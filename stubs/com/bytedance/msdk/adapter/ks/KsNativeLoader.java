// Stand-in for ByteDance GroMore (msdk) mediation's loader that a Kuaishou custom adapter reports to. No
// mediation SDK runs here: the outcome of a load is kept in the fields, and each bridge keeps the event
// arrays it is handed.
package com.bytedance.msdk.adapter.ks;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class KsNativeLoader {
    public int failCode;
    public String failMessage;
    public List<Object> loaded;
    public final List<SparseArray<Object>> bridgeEvents = new ArrayList<>();

    public Function<SparseArray<Object>, Object> getGMBridge() {
        return array -> {
            bridgeEvents.add(array);
            return null;
        };
    }

    public void notifyAdFailed(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    public void notifyAdSuccess(List<Object> ads) {
        loaded = ads;
    }

    public void notifyAdSuccess(Object ad, Function<SparseArray<Object>, Object> bridge) {
        loaded = new ArrayList<>();
        loaded.add(ad);
    }
}
