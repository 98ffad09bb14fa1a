// Stand-in for the Firestore SDK (its task library): runs listeners on the Android main thread.
package threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        // A Handler per post, so it always targets the current main looper.
        new Handler(Looper.getMainLooper()).post(command);
    }
}
