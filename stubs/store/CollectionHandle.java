// Stand-in for the Firestore SDK: a collection reference.
package store;

import com.google.firebase.firestore.FirebaseFirestore;

import core.PathQuery;

public final class CollectionHandle {

    public final PathQuery query;
    public final FirebaseFirestore firestore;

    public CollectionHandle(PathQuery query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }
}
