// Stand-in for the Firestore SDK: a query with its listen options and the listener to tell.
package core;

public final class QueryWatcher {

    public final PathQuery query;
    public final WatchOptions options;
    public final ExecutorListener listener;

    public QueryWatcher(PathQuery query, WatchOptions options, ExecutorListener listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }
}
