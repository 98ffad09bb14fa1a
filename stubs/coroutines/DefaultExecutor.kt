// Stand-in for kotlinx-coroutines' DefaultExecutor, whose default delay is internal to that library.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/** The delay used when the coroutine's dispatcher has none of its own: 100 ms, waited by kotlinx-coroutines. */
object DefaultExecutor {
    private val scope = CoroutineScope(Dispatchers.Default)

    @JvmField
    val defaultDelay = Delay { continuation ->
        scope.launch {
            delay(100)
            continuation.resume(Unit)
        }
    }
}
