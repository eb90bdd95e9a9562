/*
 * Cleanup for a sheet effect: when it leaves composition it hides the sheet and stops and forgets
 * any job still pending on the ProAccountState.
 */
package app.sheet;

import androidx.compose.runtime.DisposableEffectResult;

import kotlinx.coroutines.Job;

public final class SheetDisposableEffect implements DisposableEffectResult {
    public final ProAccountState state;

    public SheetDisposableEffect(final ProAccountState state) {
        this.state = state;
    }

    @Override
    public final void dispose() {
        // Mark the sheet as not visible.
        ProAccountState proAccountState = this.state;
        Boolean bool = Boolean.FALSE;
        proAccountState.visibility.setValue(bool);

        // Cancel the pending job, if any.
        Job coroutineJob = proAccountState.pendingJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }

        // Cleared even when no job existed, so later code that checks pendingJob finds nothing
        // left over.
        proAccountState.pendingJob = null;
    }
}
