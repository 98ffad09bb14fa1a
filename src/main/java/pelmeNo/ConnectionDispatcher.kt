package pelmeNo

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import IIHHYOKowWs.rpOnEVYhRyA_2
import pelmeNo.MTvWSCtgUMI_2
import pelmeNo.NoohQrqypLE_2
import pelmeNo.jynRIVYoslF_2
import service.ServiceBinder

// Mode 0 serves the multi-instance invalidation service, any other mode the app's own service binder
class ConnectionDispatcher(
    @JvmField val mode: Int,
    @JvmField val target: Any
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        when (mode) {
            0 -> {
                val client = target as rpOnEVYhRyA_2
                val marker = NoohQrqypLE_2.efFmoxYcfpK
                val boundService = if (binder != null) {
                    val iInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService")
                    if (iInterface != null && iInterface is MTvWSCtgUMI_2) {
                        iInterface
                    } else {
                        jynRIVYoslF_2(binder)
                    }
                } else null
                client.javaClass
                client.javaClass
                client.javaClass
                throw NullPointerException()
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
                val client = target as rpOnEVYhRyA_2
                client.javaClass
                client.javaClass
                throw NullPointerException()
            }
            else -> {}
        }
    }
}
