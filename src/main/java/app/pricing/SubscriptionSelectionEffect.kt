/*
 * Passes the negation of selectedState to onSelected, first for its current value and then for
 * each later change, until the caller's coroutine is cancelled.
 */
package app.pricing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun SubscriptionSelectionEffect(
    selectedState: MutableState<Boolean>,
    onSelected: (Boolean) -> Unit
) {
    snapshotFlow {
        selectedState.value
    }.collectLatest {
        onSelected(!it)
    }
}
