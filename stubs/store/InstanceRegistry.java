// Stand-in for the Firestore SDK: the database instances by name.
package store;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class InstanceRegistry {

    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    // What the SDK builds an instance from; the stand-in needs none, so they stay null.
    public Object context, app, authProvider, appCheckProvider, metadataProvider;
}
