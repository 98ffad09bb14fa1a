// Stand-in for the Firestore SDK: listen options; the documents file is the server, so every read is already in sync.
package core;

public final class WatchOptions {

    public boolean includeDocumentMetadata;
    public boolean includeQueryMetadata;
    public boolean waitForSync;
}
