package onboarding.navigation

import nl.talririx.views.nightmode.NightmodeCoordinatorLayout
import onboarding.login.OnboardingLoginRegisterViewModel

// Dispatches to one of several callbacks, selected by kind.
class NightmodeEffect(
    val target: Any,
    val kind: Int,
) : (Any) -> Any {

    /**
     * Kind 0 builds a loading disposer. Other kinds set the background from a Boolean and
     * return Unit.
     */
    override fun invoke(event: Any): Any = when (kind) {
        0 -> LoadingDisposer(target as OnboardingLoginRegisterViewModel)
        else -> {
            (target as NightmodeCoordinatorLayout).updateBackground(event as Boolean)
            Unit
        }
    }
}
