package ads

import com.mivavik.pinnacle.pursuit.cl.ViolerStart
import PgxNfYnghEu.IJrCHgyKiyu_2
import PgxNfYnghEu.sSfIAfhlKVC_2
import PgxNfYnghEu.tmrYvYRDJry_2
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
            if (activity.attempts >= 100) break
            if (activity.shared.readFromFile("campaign").isNotEmpty()) break
            activity.attempts++
            // Waits until the context's delay scheduler resumes this coroutine
            suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                val kiyu = IJrCHgyKiyu_2(uCont.intercepted())
                kiyu.wJxyOkguvJd()
                val qq_ = kiyu.sUHroZRqfqj[ContinuationInterceptor] as? sSfIAfhlKVC_2
                    ?: tmrYvYRDJry_2.rpOnEVYhRyA
                qq_.UOasaJeWfhv(kiyu)
                kiyu.jZQYPmPekFH()
            }
        }
        activity.finished = true
        activity.runOnUiThread(StartupTask(activity, 2))
    }
}
