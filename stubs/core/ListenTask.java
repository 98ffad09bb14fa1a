// Stand-in for the Firestore SDK: queued work that listens to a query; here one read of the document.
package core;

public final class ListenTask implements Runnable {

    public final StoreClient client;
    public final QueryWatcher watcher;

    // kind 0, a listen, is the only work the app queues.
    public ListenTask(StoreClient client, QueryWatcher watcher, int kind) {
        this.client = client;
        this.watcher = watcher;
    }

    @Override
    public void run() {
        try {
            watcher.listener.onEvent(client.readDocument(watcher.query.path.toPathString()), null);
        }
        catch (Exception e) {
            watcher.listener.onEvent(null, e);
        }
    }
}
