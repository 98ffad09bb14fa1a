// Stand-in for the Firestore SDK: the client; serves documents from the JSON file named by -Dpursuit.firestore.
package core;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class StoreClient {

    public final Queue queue = new Queue();

    // The file is {"collection/document": {field: value}}, read at each lookup; null when it has no such document.
    public Map<String, Object> readDocument(String path) throws Exception {
        final String file = System.getProperty("pursuit.firestore");
        if (file == null) {
            throw new IllegalStateException("No documents file: set pursuit.firestore");
        }
        final JSONObject documents = new JSONObject(Files.readString(Paths.get(file)));
        if (!documents.has(path)) {
            return null;
        }
        final JSONObject fields = documents.getJSONObject(path);
        final Map<String, Object> data = new HashMap<>();
        for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
            final String name = names.next();
            data.put(name, fields.get(name));
        }
        return data;
    }

    // The client's work queue: one background thread, as the SDK keeps store work off the main thread.
    public static final class Queue {

        public final Object lock = new Object();
        private final ExecutorService thread = Executors.newSingleThreadExecutor(task -> {
            final Thread worker = new Thread(task, "firestore");
            worker.setDaemon(true);
            return worker;
        });

        public void enqueue(Runnable task) {
            synchronized (lock) {
                thread.execute(task);
            }
        }
    }
}
