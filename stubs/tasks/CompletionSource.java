// Stand-in for the Firestore SDK (its task library): the producer side of a PendingTask.
package tasks;

public final class CompletionSource {

    public final PendingTask task = new PendingTask();

    public void complete(Object result) {
        task.finish(result, null);
    }

    public void fail(Exception error) {
        task.finish(null, error);
    }
}
