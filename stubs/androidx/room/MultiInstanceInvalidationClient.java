// Stand-in for Room's multi-instance invalidation client (room-runtime is served only as an AAR),
// the target of ConnectionDispatcher mode 0. The dispatcher only checks its type, so it has no members.
package androidx.room;

public class MultiInstanceInvalidationClient {
}
