// Stand-in for a Tencent beacon packet class (decompiler names a_2 / a_3 / a; the real names can't be told):
// a packet that takes a holder.
package com.tencent.tmsbeacon.pack;

public class a_2 {
    public a_3 holder;

    public void a(a_3 holder) {
        this.holder = holder;
    }

    public static class a_3 {
    }
}
