/*
 * Persists false to the showReadyForTakeOff setting. Because run suspends, it must be called from
 * a coroutine.
 */
package app.main.ui

import nl.talririx.fmx.activities.main.MainViewModel

class StopReadyForTakeOffCoroutine(
    private val viewModel: MainViewModel,
)
{
    suspend fun run()
    {
        viewModel.settings.showReadyForTakeOff.save(false)
    }
}
