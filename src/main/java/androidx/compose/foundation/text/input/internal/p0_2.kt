package androidx.compose.foundation.text.input.internal

import settings.warnings.WarningsSettingsViewModel
import kotlin.Unit

/**
 * A one-argument callback holding two captured arguments instead of one target. Kind 0 passes
 * both, with a token, to HandwritingGestureApi34.a. Any other kind reports a Boolean toggle for a
 * trajectory warning screen.
 */
class p0_2(@JvmField val kind: Int, @JvmField val arg0: Any?, @JvmField val arg1: Any?) : kotlin.Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val arg0P = arg0 as kotlin.jvm.internal.k0_2
                val arg1P = arg1 as kotlin.jvm.internal.k0_2
                val token = p1 as wc.i_2
                HandwritingGestureApi34.a(arg0P, arg1P, token)
            }
            else -> {
                val callback = arg0 as kotlin.Function2<Any?, Any?, Any?>
                val uiState = arg1 as WarningsSettingsViewModel.TrajectoryWarningUIState
                val on = p1 as Boolean
                // Passes the captured UI state's screen type along with the new on value.
                callback.invoke(uiState.screenType, on)
                Unit
            }
        }
    }
}
