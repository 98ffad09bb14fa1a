/*
 * Polls in a coroutine until a "campaign" value appears in the activity's shared storage, or until
 * 100 attempts have passed, waiting through the context's Delay (or the default one) between
 * tries. Both of those exits mark the activity finished and post a StartupTask with 2 to the UI
 * thread. If the activity is already finished, the loop returns without posting anything.
 */
package ads

import com.mivavik.pinnacle.pursuit.cl.ViolerStart
import coroutines.CancellableContinuationImpl
import coroutines.DefaultExecutor
import coroutines.Delay
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CampaignPollContinuation(
    @JvmField val activity: ViolerStart,
    // The launching coroutine's continuation, as a suspend lambda takes it; the loop runs in its own.
    @JvmField val completion: kotlin.coroutines.Continuation<Unit>?
) {
    suspend fun runCampaignLoop() {
        while (true) {
            if (activity.finished) return
            // The counter lives on the activity, so attempts carry over between runs. At 99 the
            // loop waits once more, and the next check at 100 breaks.
            if (activity.attempts >= 100) break
            if (activity.shared.readFromFile("campaign").isNotEmpty()) break
            activity.attempts++
            // Waits until the context's delay scheduler resumes this coroutine
            suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                val continuation = CancellableContinuationImpl(uCont.intercepted())
                continuation.initCancellability()
                val delay = continuation.context[ContinuationInterceptor] as? Delay
                    ?: DefaultExecutor.defaultDelay
                delay.scheduleResumeAfterDelay(continuation)
                continuation.getResult()
            }
        }
        activity.finished = true
        activity.runOnUiThread(StartupTask(activity, 2))
    }
}
