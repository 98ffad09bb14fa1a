/*
 * Checks that a ConnectionDispatcher in mode 0 gives the bound service to its
 * MultiInstanceInvalidationClient on connect and takes it away on disconnect.
 */
package pelmeNo;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;

import androidx.room.IMultiInstanceInvalidationService;
import androidx.room.MultiInstanceInvalidationClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDispatcherTest {
    @Test
    public void theInvalidationClientHoldsTheServiceWhileItIsBound() {
        MultiInstanceInvalidationClient client = new MultiInstanceInvalidationClient();
        ConnectionDispatcher connection = new ConnectionDispatcher(0, client);
        Binder binder = new Binder();
        connection.onServiceConnected(null, binder);
        // Comparing asBinder() with the very Binder passed in shows that the client's service came
        // from this connection.
        assertSame(binder, client.service.asBinder());
        connection.onServiceDisconnected(null);
        assertNull(client.service);
    }
}
