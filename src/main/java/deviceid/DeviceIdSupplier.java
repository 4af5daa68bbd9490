/*
 * Reads advertising identifiers from a remote service through raw Binder transactions on the
 * binder held by an IdServiceProxy. Each ID getter first calls isSupported, which sends its own
 * transaction and needs a reply int of 1. It then sends the ID transaction with an empty request
 * parcel and reads one string from the reply. Every getter falls back to an empty string when the
 * service is unsupported, the binder is null, the call throws RemoteException or the reply string
 * is null. shutDown sends a release transaction and clears the service field, after which
 * isSupported returns false and every getter returns an empty string.
 */
package deviceid;

import android.os.Parcel;
import android.os.RemoteException;

import com.repack.bun.supplier.InnerIdSupplier;
import com.repack.bun.supplier.SupplierListener;

public final class DeviceIdSupplier implements InnerIdSupplier {

    /**
     * Starts as a fresh proxy and is set to null by shutDown; the getters only reach it after
     * isSupported has seen it and its binder non-null.
     */
    public IdServiceProxy service = new IdServiceProxy();

    @Override
    public final boolean do__3() {
        return true;
    }

    @Override
    public final void a(SupplierListener callback) {
    }

    @Override
    public final void shutDown() {
        IdServiceProxy service = this.service;
        if (service != null) {
            if (service.binder != null) {
                // Parcels come from Android's pool and are recycled in finally, so they go back
                // even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // transaction 7 releases the remote service
                    service.binder.transact(7, data, reply, 0);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
            // The field is cleared even when the binder was null, so a second shutDown does
            // nothing.
            this.service = null;
        }
    }

    @Override
    public final String getUDID() {
        // The UDID is not read from the service, so the result is always empty.
        return "";
    }

    @Override
    public final String getOAID() {
        // isSupported costs one extra Binder round trip on every call, made before the OAID
        // transaction.
        if (isSupported()) {
            IdServiceProxy service = this.service;
            String oaid = null;
            if (service.binder != null) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // transaction 4 returns the OAID
                    service.binder.transact(4, data, reply, 0);
                    // The reply carries the ID as a single string; a null here falls through to
                    // the empty default below.
                    oaid = reply.readString();
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
            // Callers get an empty string, never null, on every failure path.
            if (oaid != null)
                return oaid;
        }
        return "";
    }

    @Override
    public final String getAAID() {
        if (isSupported()) {
            IdServiceProxy service = this.service;
            String aaid = null;
            if (service.binder != null) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // transaction 6 returns the AAID
                    service.binder.transact(6, data, reply, 0);
                    // Same reply layout as getOAID: one string, with null mapped to empty below.
                    aaid = reply.readString();
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
            if (aaid != null)
                return aaid;
        }
        return "";
    }

    @Override
    public final String getVAID() {
        if (isSupported()) {
            IdServiceProxy service = this.service;
            String vaid = null;
            if (service.binder != null) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // transaction 5 returns the VAID
                    service.binder.transact(5, data, reply, 0);
                    // Same reply layout as the other getters: one string, with null mapped to
                    // empty below.
                    vaid = reply.readString();
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
            if (vaid != null)
                return vaid;
        }
        return "";
    }

    @Override
    public final boolean isSupported() {
        IdServiceProxy service = this.service;
        boolean supported = false;
        // Both checks keep transact from being reached after shutDown or when no binder is bound.
        if (service != null && service.binder != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                // transaction 2 replies 1 when the IDs are available
                service.binder.transact(2, data, reply, 0);
                // Any reply value other than 1 leaves the result false.
                if (reply.readInt() == 1) {
                    supported = true;
                }
            } catch (RemoteException e) {
                // RemoteException is only logged, and the method then returns false.
                e.printStackTrace();
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
        return supported;
    }

}
