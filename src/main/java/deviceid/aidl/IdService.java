/*
 * Binder interface for the identifier service; it declares nothing beyond IInterface.
 */
package deviceid.aidl;

import android.os.IInterface;

public interface IdService extends IInterface {
}
