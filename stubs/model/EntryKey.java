// Stand-in for the Firestore SDK: a document key, the full path of a document.
package model;

public final class EntryKey {

    public final SegmentPath path;

    public EntryKey(SegmentPath path) {
        this.path = path;
    }
}
