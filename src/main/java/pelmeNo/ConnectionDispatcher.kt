/*
 * A single ServiceConnection dispatches on mode. In mode 0 it hands the bound Room invalidation
 * service to a MultiInstanceInvalidationClient on connect and clears that service on disconnect.
 */
package pelmeNo

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.MultiInstanceInvalidationClient
import service.ServiceBinder

// Mode 0 serves the multi-instance invalidation service, any other mode the app's own service binder
class ConnectionDispatcher(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (mode) {
            0 -> {
                val client = target as MultiInstanceInvalidationClient
                // A binder from the same process yields its local service object directly, and a
                // binder from another process is wrapped in the AIDL Stub.Proxy that marshals the
                // calls. A null binder leaves the client's service null.
                val boundService = if (binder != null) {
                    val iInterface = binder.queryLocalInterface(IMultiInstanceInvalidationService.DESCRIPTOR)
                    if (iInterface is IMultiInstanceInvalidationService) {
                        iInterface
                    } else {
                        IMultiInstanceInvalidationService.Stub.Proxy(binder)
                    }
                } else null
                client.service = boundService
            }
            else -> {
                val serviceBinder = binder as ServiceBinder
                throw NullPointerException()
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (mode) {
            0 -> {
                val client = target as MultiInstanceInvalidationClient
                // Clearing the service means the client no longer sees a service after the
                // connection drops.
                client.service = null
            }
            else -> {}
        }
    }
}
