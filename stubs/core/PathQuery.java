// Stand-in for the Firestore SDK: a query for everything at one path.
package core;

import model.SegmentPath;

public final class PathQuery {

    public final SegmentPath path;

    private PathQuery(SegmentPath path) {
        this.path = path;
    }

    public static PathQuery atPath(SegmentPath path) {
        return new PathQuery(path);
    }
}
