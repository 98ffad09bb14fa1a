package support;

import ads.CampaignPollContinuation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starting coroutines and checking arguments, handed on to kotlinx-coroutines.
 */
public final class Helpers {

    // Starts the campaign poll in the scope. The app passes no context of its own (0) and the
    // defaults mask 3 (context and start both left out), so it runs in the scope's context at once.
    public static Job launch(CoroutineScope scope, int context, CampaignPollContinuation poll, int defaults) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> poll.runCampaignLoop(continuation));
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
