// Stand-in for kotlinx-coroutines' CancellableContinuationImpl, whose own is internal to that library.
package coroutines

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Where a suspended coroutine waits until it is resumed once: by its delay, or with the cause
 * when its job is cancelled. The resume can come before the coroutine has suspended; then
 * [getResult] hands back the result and the coroutine goes on without suspending.
 */
class CancellableContinuationImpl(@JvmField val delegate: Continuation<Unit>) : Continuation<Unit> {
    override val context: CoroutineContext get() = delegate.context

    // 0 undecided, 1 suspended, 2 resumed before suspending.
    private val decision = AtomicInteger(0)
    private val resumed = AtomicBoolean(false)
    private var result: Result<Unit>? = null
    @Volatile private var cancelHandle: DisposableHandle? = null

    /** Lets a cancel of the coroutine's job end the wait. */
    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        cancelHandle = context[Job]?.invokeOnCompletion(onCancelling = true) { cause ->
            if (cause != null) resumeWith(Result.failure(cause))
        }
    }

    // Only the first resume counts (the delay and a cancel may both come).
    override fun resumeWith(result: Result<Unit>) {
        if (!resumed.compareAndSet(false, true)) return
        cancelHandle?.dispose()
        this.result = result
        if (decision.compareAndSet(0, 2)) return
        delegate.resumeWith(result)
    }

    /** COROUTINE_SUSPENDED, unless already resumed: then the result (or its exception). */
    fun getResult(): Any? {
        if (decision.compareAndSet(0, 1)) return COROUTINE_SUSPENDED
        return result!!.getOrThrow()
    }
}
