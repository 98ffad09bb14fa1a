// Stand-in for the Firestore SDK: a document reference.
package store;

import com.google.firebase.firestore.FirebaseFirestore;

import model.EntryKey;

public final class DocumentHandle {

    public final EntryKey key;
    public final FirebaseFirestore firestore;

    public DocumentHandle(EntryKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }
}
