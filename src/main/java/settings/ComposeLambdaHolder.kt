/*
 * Serves as a two-argument callback whose behaviour is picked by kind. Kind 0 handles a calendar
 * permission result: when access is granted it logs calendar_linked and marks the
 * CalendarSettingsViewModel state Linked, as the grant branch of onClickButton does. Any other
 * kind runs as a composable body that draws a top app bar, titled from a string resource, with an
 * icon button that wraps the captured action.
 */
package settings

import app.analytics2.AnalyticsLogger
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.compose.defaults.DefaultTopAppBar
import appbar.defaultTopAppBarColors
import app.menu.dash.DashComposableSingletons
import app.menu.dash.DashIconButton
import language.stringResourceLocale
import rge.tech.usuarios.R
import settings.CalendarSettingsViewModel.CalendarLinkState
import theme.LocalColorResources

class ComposeLambdaHolder(
    private val captured: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects captured to be the view model, p1 the permission name and p2
                // whether it was granted; a refusal leaves the state unchanged.
                val vm = captured as CalendarSettingsViewModel
                p1 as String
                p2 as Boolean
                if (p2) {
                    AnalyticsLogger.logEventSimple(
                        vm.application,
                        "calendar_linked"
                    )
                    vm.calendarState.value = vm.calendarState.value.copy(state = CalendarLinkState.Linked)
                }
            }
            else -> {
                // Other kinds expect captured to be a no-argument action, p1 the Composer and p2
                // the changed bit flags; arguments of any other type make these casts throw.
                @Suppress("UNCHECKED_CAST")
                val f = captured as () -> Unit
                val c = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer may
                // skip; in that case skipToGroupEnd keeps the group structure intact without
                // redrawing.
                if (c.shouldExecute(changed and 3 != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            562209727,
                            changed,
                            -1,
                            "nl.talririx.menu.presentation.dash.DashScreen.<anonymous> (DashScreen.kt:95)",
                        )
                    }
                    val title = stringResourceLocale(R.string.menu_talririx_dash, c, 0)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1728809788,
                            0,
                            -1,
                            "nl.talririx.design_lib.themes.FMXTheme.<get-colors> (Theme.kt:95)",
                        )
                    }
                    // Colors come from the composition local, so the bar follows the palette that
                    // the enclosing theme provides.
                    val colors = c.consume(LocalColorResources)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    DefaultTopAppBar(
                        null,
                        title,
                        defaultTopAppBarColors(colors.background.primary.contrastingTextColor, c, 0),
                        0L,
                        null,
                        rememberComposableLambda(-1214125017, true, DashIconButton(f), c, 54),
                        DashComposableSingletons.dashTitleLambda,
                        c,
                        1769472,
                        25,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    c.skipToGroupEnd()
                }
            }
        }
    }
}
