package dashboard

import androidx.compose.runtime.internal.StabilityInferred
import app.constants.StateObservable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The number of users ahead on the road, shared by the dashboard and the users-ahead dialog;
 * null until a count arrives and again after a reset.
 */
@StabilityInferred(parameters = 0)
object ScopedResetState : StateObservable<Int?>() {

    /** Built once and shared by every reset; it outlives the view models that reset the state. */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /** The state counts are sent to. */
    val channel: ScopedResetState
        get() = this

    // Observers start with null until a value is set.
    override val initialValue: Int?
        get() = null

    override fun reset(): Any {
        // Each reset hands a new job to the shared scope and returns without a value of its own.
        scope.launch { UsersAheadResetJob() }
        return Unit
    }
}
