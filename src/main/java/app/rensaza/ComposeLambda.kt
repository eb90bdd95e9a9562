/*
 * Two-argument callback that dispatches on kind. Kind 0 treats the arguments as a Composer and
 * change flags, and renders PagingListContent for the owning PribeTraListFragment inside
 * TalririxTheme. Other kinds treat the second argument as a lifecycle event and log the opening of
 * the focus mode settings.
 */
package app.rensaza

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.Lifecycle
import app.composables.focusmode.FocusModeViewModel
import app.analytics2.AnalyticsLogger
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import app.theme.TalririxTheme

class ComposeLambda(val owner: Any?, val kind: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when(kind) {
            0 -> {
                val fragment = owner as PribeTraListFragment
                // The themed list content is composable, so it runs through a composable
                // lambda with the composer and change flags handed to this function.
                composableLambdaInstance(-465747078, true, @Composable {
                    TalririxTheme(null) {
                        PagingListContent(fragment = fragment)
                    }
                }).invoke(first as Composer, second as Int)
            }
            else -> {
                val viewModel = owner as FocusModeViewModel
                // The first argument is unused here. Only ON_CREATE logs, so the event is recorded
                // once per lifecycle creation and every other event is ignored.
                when ((second as Lifecycle.Event)) {
                    Lifecycle.Event.ON_CREATE -> {
                        AnalyticsLogger.logEventSimple(
                            viewModel.application, "focus_mode_settings_open"
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
