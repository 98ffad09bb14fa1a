// Stand-in for the Firestore SDK: turns the store's raw document into a DocumentSnapshot of its reference.
package store;

import java.util.Map;

public final class SnapshotAdapter {

    public final DocumentHandle document;
    public final ResultListener listener;

    public SnapshotAdapter(DocumentHandle document, ResultListener listener) {
        this.document = document;
        this.listener = listener;
    }

    public void onEvent(Map<String, Object> data, Exception error) {
        listener.onEvent(error == null ? new DocumentSnapshot(document, data) : null, error);
    }
}
