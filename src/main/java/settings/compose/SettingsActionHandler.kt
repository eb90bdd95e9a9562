/*
 * Turns settings screen actions into effects. Back pops the shared navigation back stack, and
 * Upgrade opens the upgrade activity from the held context.
 */
package settings.compose

import nl.talririx.controllers.activities.settings.SettingsAction

class SettingsActionHandler : Function1<SettingsAction, kotlin.Unit> {
    val context: android.content.Context

    val backStack: androidx.navigation3.runtime.NavBackStack<androidx.navigation3.runtime.NavKey>

    constructor(
        context: android.content.Context,
        backStack: androidx.navigation3.runtime.NavBackStack<androidx.navigation3.runtime.NavKey>,
    ) : super() {
        this.context = context
        this.backStack = backStack
    }

    override operator fun invoke(action: SettingsAction) {
        when (action) {
            // Removes the top key in place on the caller's back stack, so the entry shown before
            // settings becomes current again.
            SettingsAction.Back -> backStack.removeLast()
            SettingsAction.Upgrade ->
                context.startActivity(
                    android.content.Intent(
                        context,
                        nl.talririx.pro.presentation.TelveMexActivity::class.java,
                    )
                )
        }
    }
}
