// Stand-in for the SN tech SDK's encrypting network client. The SN tech backend (ads reporting) is not
// rebuilt: each request is kept in `sent`, oldest first, and gets no answer (null, or onFailure).
package com.sntech.net;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetClient {
    public static final List<NetRequest> sent = new CopyOnWriteArrayList<>();

    public static String postEncrypt(NetRequest request) {
        sent.add(request);
        return null;
    }

    public static void postEncryptAsync(NetRequest request, NetCallback callback) {
        sent.add(request);
        callback.onFailure(new IOException("no SN tech backend here: " + request.url));
    }
}
