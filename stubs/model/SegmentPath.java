// Stand-in for the Firestore SDK: a resource path such as "collection/document".
package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SegmentPath extends PathBase {

    public SegmentPath(List<String> segments) {
        super(segments);
    }

    // Splits on "/", dropping empty segments as the SDK does.
    public static PathBase parse(String path) {
        final List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        segments.removeIf(String::isEmpty);
        return new SegmentPath(segments);
    }
}
