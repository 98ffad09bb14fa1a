// Stand-in for the Firestore SDK: the database handle.
package com.google.firebase.firestore;

import core.PathQuery;
import core.StoreClient;

import model.SegmentPath;

import store.CollectionHandle;

public final class FirebaseFirestore {

    public final StoreClient client = new StoreClient();

    // The stand-in reads a documents file, so it needs none of the providers.
    public static FirebaseFirestore newInstance(Object context, Object app, Object authProvider,
            Object appCheckProvider, Object metadataProvider) {
        return new FirebaseFirestore();
    }

    public CollectionHandle collection(String collectionPath) {
        return new CollectionHandle(PathQuery.atPath((SegmentPath) SegmentPath.parse(collectionPath)), this);
    }
}
