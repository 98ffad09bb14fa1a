package session;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The context background session work runs in: kotlinx's default dispatcher, off the UI thread.
 */
public final class SessionTracker {
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
}
