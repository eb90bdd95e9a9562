package app.core.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The app-wide launcher: each launch runs in a scope of its own, as launchInScope does. */
object AppScope {
    @JvmStatic
    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = launchInScope(context, block)
}
