// Stand-in for the Firestore SDK: a path made of segments.
package model;

import java.util.List;

public class PathBase {

    public final List<String> segments;

    PathBase(List<String> segments) {
        this.segments = segments;
    }

    public PathBase withSegments(List<String> segments) {
        return new SegmentPath(segments);
    }

    public int length() {
        return segments.size();
    }

    public String toPathString() {
        return String.join("/", segments);
    }
}
