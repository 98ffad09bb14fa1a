package PgxNfYnghEu

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/** The delay used when the coroutine's dispatcher has none of its own: 100 ms, waited by kotlinx-coroutines. */
object tmrYvYRDJry_2 {
    private val scope = CoroutineScope(Dispatchers.Default)

    @JvmField
    val rpOnEVYhRyA = sSfIAfhlKVC_2 { continuation ->
        scope.launch {
            delay(100)
            continuation.resume(Unit)
        }
    }
}
