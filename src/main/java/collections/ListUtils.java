package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List helpers the app calls, handed on to Kotlin's own collection functions.
 */
public final class ListUtils {

    public static ArrayList copy(List list) {
        return new ArrayList(list);
    }

    // Kotlin's joinToString with its default-argument mask: each set bit leaves that parameter at
    // its default (1 separator ", ", 2 prefix "", 4 postfix "", 8 limit -1, 16 truncated "...",
    // 32 transform none). Limit and transform are not taken here, so they always keep theirs.
    public static String joinToString(Iterable list, CharSequence separator, CharSequence prefix,
            CharSequence postfix, CharSequence truncated, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 16) != 0) {
            truncated = "...";
        }
        return CollectionsKt.joinToString(list, separator, prefix, postfix, -1, truncated, null);
    }
}
