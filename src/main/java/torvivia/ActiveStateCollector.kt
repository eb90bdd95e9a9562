/*
 * A suspend function object that, when invoked, ignores its scope and collects the view model's
 * loggingEnabledState. Each emission recomputes warningStatus, and collectLatest cancels an
 * unfinished recompute when a newer value arrives.
 */
package torvivia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import nl.talririx.features.talvera.main.TalveRaViewModel

class ActiveStateCollector(private val viewModel: TalveRaViewModel) : suspend (CoroutineScope) -> Unit {
    /** The view model launches it with a null continuation, as a coroutine body. */
    constructor(viewModel: TalveRaViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        viewModel.loggingEnabledState.collectLatest {
            viewModel.warningStatus.value = viewModel.getWarningStatus()
        }
    }

}
