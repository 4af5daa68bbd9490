// Stand-in for the MSA OAID SDK's (repackaged) supplier listener.
package com.repack.bun.supplier;

public interface SupplierListener {
    void OnSupport(boolean supported, InnerIdSupplier supplier);
}
