/*
 * Checks whether the calendar is unlocked, then routes to the Calendar item through onPro or calls
 * onFallback otherwise.
 */
package settings

import app.settings.navigation.NavItem
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class ProStatusCheckAction(
    private val viewModel: SettingsNavigationViewModel,
    private val onPro: (NavItem) -> Unit,
    private val onFallback: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        val app = viewModel.application

        // runBlocking blocks whichever thread calls invoke until the suspend check returns its
        // Boolean.
        val isPro = runBlocking(EmptyCoroutineContext) {

            calendarUnlockedCheck(
                viewModel = viewModel,
                baseApp = app
            )

        }

        if (isPro) {
            onPro(NavItem.Advanced.Calendar)
        } else {
            onFallback()
        }
    }
}
