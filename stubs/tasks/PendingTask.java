// Stand-in for the Firestore SDK (its task library): a result that arrives later, told to listeners on their executor.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class PendingTask {

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean done;
    private Object result;
    private Exception error;

    synchronized void finish(Object result, Exception error) {
        this.result = result;
        this.error = error;
        done = true;
        for (Runnable listener : waiting) {
            listener.run();
        }
        waiting.clear();
    }

    public void addSuccessListener(Executor executor, SuccessListener listener) {
        whenDone(() -> {
            if (error == null) {
                executor.execute(() -> listener.onSuccess(result));
            }
        });
    }

    public void addFailureListener(Executor executor, FailureListener listener) {
        whenDone(() -> {
            if (error != null) {
                executor.execute(() -> listener.onFailure(error));
            }
        });
    }

    // Listeners added after the result arrives are told at once.
    private synchronized void whenDone(Runnable listener) {
        if (done) {
            listener.run();
        }
        else {
            waiting.add(listener);
        }
    }
}
