/*
 * A suspend function object that, when invoked, treats the view model's talveRaFlow as a flow of
 * Boolean and key pairs. It hands every emission to a StatusFlowCollector.
 */
package torvivia

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import nl.talririx.features.talvera.main.TalveRaViewModel

class TripStateCollector(private val viewModel: TalveRaViewModel) : suspend (CoroutineScope) -> Unit {
    /** The view model launches it with a null continuation, as a coroutine body. */
    constructor(viewModel: TalveRaViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // The cast does not check the element type, so a wrong element type would only fail when
        // StatusFlowCollector reads it.
        @Suppress("UNCHECKED_CAST")
        val changes = viewModel.talveRaFlow as Flow<Pair<Boolean, String>>
        changes.collect(StatusFlowCollector(viewModel))
    }

}
