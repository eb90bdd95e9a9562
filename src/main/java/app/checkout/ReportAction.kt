/*
 * Wraps one of three actions behind a no-argument function. Kind 0 opens the privacy-policy page
 * the same way as DispatchingAction's kind 0. Kind 1 moves an AppIconViewModel into Confirming and
 * logs an "appicon_opened" event. Any other kind calls sendReport on a ReportMaxSpeedFragment.
 * Every branch returns Unit.
 */
package app.checkout

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics2.AnalyticsLogger
import app.bottomsheet.AppIconViewModel
import app.settings5.CustomTabsHelper
import nl.talririx.controllers.fragments.report.ReportMaxSpeedFragment

// kind selects which action invoke() performs on target.
class ReportAction(val target: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when(kind) {
            0 -> {
                val context = target as Context
                val url = "https://company.example/en-be/privacy-policy"
                val uri = Uri.parse(url)
                
                CustomTabsHelper.launchCustomTabOrFallback(
                    context,
                    uri,
                    { context.startActivity(Intent(Intent.ACTION_VIEW, uri)) },
                    null
                )
                return Unit
            }
            1 -> {
                val viewModel = target as AppIconViewModel
                // copy keeps every other field of the current state and changes only state, so the
                // new value replaces the old one in a single assignment.
                viewModel.uiState.value = viewModel.uiState.value.copy(state = AppIconViewModel.AppIconState.Confirming)
                AnalyticsLogger.logEventSimple(viewModel.application, "appicon_opened")
                return Unit
            }
            else -> {
                (target as ReportMaxSpeedFragment).sendReport()
                return Unit
            }
        }
    }
}
