/*
 * Acts as the completion callback for a route to a home or work destination. It builds a label for
 * the group with the first letter lowercased, publishes the group and label on stableParams from a
 * background coroutine, and shows the route-started toast with the same label.
 */
package app.navigate.auto

import app.core.coroutines.launchInScope
import java.util.Locale
import nl.talririx.fmcore.data.enums.DestinationGroup
import rge.tech.usuarios.R

class DestinationGroupToastAction(
    private val useCase: StartNavigationAutomaticallyUseCase,
    private val group: DestinationGroup,
) : () -> Unit {
    override fun invoke() {
        val context = useCase.context
        val string2 = context.getString(
            if (this.group === DestinationGroup.HOME) {
                R.string.common_home
            } else {
                R.string.common_work
            },
        )
        val str2 = string2
        var string = str2
        // Lowercase only the first character, using the default locale
        if (!str2.isEmpty()) {
            val substring = str2.substring(1)
            val lowerCase = str2[0].lowercase(Locale.getDefault())
            string = lowerCase + substring
        }
        // Launching keeps this non-suspending callback from waiting on subscribers, so the toast
        // below can appear before the emit finishes.
        launchInScope(kotlinx.coroutines.Dispatchers.Default) {
            useCase.stableParams
                .emit(
                    kotlin.Pair<nl.talririx.fmcore.data.enums.DestinationGroup, String>(
                        group,
                        string,
                    ),
                )
        }
        useCase.showRouteStartedToast(string)
    }
}
