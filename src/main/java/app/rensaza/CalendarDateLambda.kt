/*
 * Dispatches on kind to one of two single-value callbacks. Kind 0 writes a newly picked Date into
 * the date text of both the calendar and the results views of a search screen. Any other kind
 * opens a Uri in a custom tab with the passed session.
 */
package app.rensaza

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.ui.platform.ComposeView
import app.databinding.SearchScreenBinding
import app.core.coroutines.formatDate
import app.core.coroutines.getString
import app.settings5.CustomTabsHelper
import rge.tech.usuarios.R
import java.util.Date

class CalendarDateLambda(val kind: Int, val first: Any?, val second: Any?) :
    (Any?) -> Unit {
    

    override fun invoke(value: Any?): Unit {
        when(kind) {
            0 -> {
                val binding = (first as SearchScreenBinding)
                val context = second as Context
                val newDate = value as Date
                // Both views get the same text from identical formatDate calls, so they always
                // show the same date.
                binding.calendarBinding.calendarView.binding.dateText.text =
                    formatDate(
                        null,
                        R.string.today.getString(context),
                        1,
                        newDate
                    )
                binding.resultsBinding.calendarView.binding.dateText.text =
                    formatDate(
                        null,
                        R.string.today.getString(context),
                        1,
                        newDate
                    )
            }
            else -> {
                (first as ComposeView)
                // The bare cast on the line above smart-casts first to ComposeView, so its context
                // can be read here; a first of another type throws ClassCastException at that
                // cast.
                val context = first.context
                CustomTabsHelper.openCustomTab(
                    context, value as CustomTabsSession?, second as Uri
                )
            }
        }
    }
}
