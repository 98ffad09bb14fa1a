// Stand-in for the Firestore SDK: a read document; data is null when the document does not exist.
package store;

import java.util.Map;

public final class DocumentSnapshot {

    public final DocumentHandle reference;
    private final Map<String, Object> data;

    public DocumentSnapshot(DocumentHandle reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getString(String field) {
        return data == null ? null : (String) data.get(field);
    }

    public Map<String, Object> getData() {
        return data;
    }
}
