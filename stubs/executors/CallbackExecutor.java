// Stand-in for the Firestore SDK: snapshot callbacks run at once on the store's queue thread.
package executors;

import java.util.concurrent.Executor;

public final class CallbackExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
