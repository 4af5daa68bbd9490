// Stand-in for the MSA OAID SDK's (repackaged) supplier listener: only the type, which the app's
// supplier takes and never calls.
package com.repack.bun.supplier;

public interface SupplierListener {
}
