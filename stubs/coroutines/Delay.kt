// Stand-in for kotlinx-coroutines' Delay, called here with the continuation alone.
package coroutines

/** A delay: resumes the waiting continuation once its fixed time has passed. */
fun interface Delay {
    fun scheduleResumeAfterDelay(continuation: CancellableContinuationImpl)
}
