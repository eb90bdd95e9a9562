package nl.talririx.fmx.activities.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block ResettableStateValue.reset launches (built as `MapStateReset(2, null)`, a coroutine
 * lambda's arity and completion): it asks the map state observers to reset (MapStateResetCoroutine).
 */
internal class MapStateReset(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MapStateResetCoroutine()()
    }
}
