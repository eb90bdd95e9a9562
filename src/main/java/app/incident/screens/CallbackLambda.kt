/*
 * Adapts three unrelated one-argument callbacks to a single Function1 type and picks the action by
 * kind: 0 stores an IntSize in a state, 1 sets night mode, any other value forwards a password.
 */
package app.incident.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import nl.talririx.views.nightmode.NightmodeProgressbar
import onboarding.login.OnboardingLoginRegisterViewModel

class CallbackLambda (
    val target: Any,
    val kind: Int
) : Function1<Any?,Unit> {
    override fun invoke(res: Any?)
    {
        // The casts are unchecked, so a target or argument of another type throws
        // ClassCastException when invoked.
        when (kind)
        {
        0 -> (target as MutableState<IntSize>).value = res as IntSize
        1 -> (target as NightmodeProgressbar).setNightMode(res as Boolean)
        else -> (target as OnboardingLoginRegisterViewModel).onPasswordChanged(res as String)
        } 
    }
}
