package pelmeNo;

import android.os.IBinder;

/**
 * The invalidation service reached through a binder of another process: the proxy used when the
 * binder has no local MTvWSCtgUMI_2.
 */
public final class jynRIVYoslF_2 implements MTvWSCtgUMI_2 {
    public final IBinder remote;

    public jynRIVYoslF_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
