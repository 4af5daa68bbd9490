// Stand-in for the MSA OAID SDK's (repackaged) device-id supplier interface. do__3 and a are the
// decompiler's names for two members whose real names can't be told.
package com.repack.bun.supplier;

public interface InnerIdSupplier {
    boolean do__3();

    void a(SupplierListener listener);

    void shutDown();

    String getUDID();

    String getOAID();

    String getAAID();

    String getVAID();

    boolean isSupported();
}
