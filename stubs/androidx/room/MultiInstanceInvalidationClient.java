// Stand-in for Room's multi-instance invalidation client (room-runtime is served only as an AAR),
// the target of ConnectionDispatcher mode 0, which hands it the bound service.
package androidx.room;

public class MultiInstanceInvalidationClient {
    // The invalidation service while it is bound, null when disconnected.
    public IMultiInstanceInvalidationService service;
}
