package uiutils

import app.core.coroutines.launchInScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object CoroutineHelpers {
    /** Runs block in its own scope on the given context; the scope ends with the job. */
    fun launchOn(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job = launchInScope(context, block)
}
