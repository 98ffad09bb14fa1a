// Stand-in for Room's multi-instance invalidation service as its clients see it, local or through
// a binder (room-runtime is served only as an AAR).
package androidx.room;

import android.os.IBinder;
import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    // The name the service's binder answers queryLocalInterface with.
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

    abstract class Stub {
        // The service reached through a binder of another process: used when the binder has no
        // local service.
        public static final class Proxy implements IMultiInstanceInvalidationService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
