// Stand-in for the Firestore SDK: the registration of a listener on the client.
package core;

public final class ListenerHandle {

    public final StoreClient client;
    public final QueryWatcher watcher;
    public final ExecutorListener listener;

    public ListenerHandle(StoreClient client, QueryWatcher watcher, ExecutorListener listener) {
        this.client = client;
        this.watcher = watcher;
        this.listener = listener;
    }
}
