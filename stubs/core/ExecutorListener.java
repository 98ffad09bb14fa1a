// Stand-in for the Firestore SDK: hands each store event to the adapter on the given executor.
package core;

import java.util.Map;

import executors.CallbackExecutor;

import store.SnapshotAdapter;

public final class ExecutorListener {

    public final CallbackExecutor executor;
    public final SnapshotAdapter adapter;

    public ExecutorListener(CallbackExecutor executor, SnapshotAdapter adapter) {
        this.executor = executor;
        this.adapter = adapter;
    }

    public void onEvent(Map<String, Object> data, Exception error) {
        executor.execute(() -> adapter.onEvent(data, error));
    }
}
