package deviceid;

import android.os.IBinder;

import deviceid.aidl.IdService;

/** The caller's side of the vendor ID service: the binder it is bound to, or null while unbound. */
public final class IdServiceProxy implements IdService {
    /**
     * Set by whoever binds the service; asBinder returns null until then.
     */
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
