package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher, for Java callers. */
object MainDispatcher {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
