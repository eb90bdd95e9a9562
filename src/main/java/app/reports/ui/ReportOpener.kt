/*
 * When called with a report, it starts MainActivity with that report under "selectReport". It also
 * snapshots the list's scroll position, the country index and the tab name into a Bundle sent as
 * "reportListBundle".
 */
package app.reports.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.menu.presentation.reportslist.ReportsListActivity

internal data class ReportOpener(
	private val context: Context,
	private val listState: LazyListState,
	private val country: State<Country>,
	private val reportTabType: State<AlertType>,
) : Function1<BaseReport, Unit> {
	override fun invoke(baseReport: BaseReport) {
		val bundle = Bundle()
		// The index and the pixel offset are both needed for an exact position. For example, item
		// 12 scrolled 40px means the list is partly past that row.
		bundle.putInt("firstVisibleItemIndex", listState.firstVisibleItemIndex)
		bundle.putInt("firstVisibleItemScrollOffset", listState.firstVisibleItemScrollOffset)
		// The country and tab are read from State at click time, not when the opener is built, so
		// the bundle holds the current selection.
		bundle.putInt("selectedCountry", country.value.index)
		bundle.putString("selectedTab", reportTabType.value.name)

		context.startActivity(Intent(context, MainActivity::class.java).apply {
			this.putExtra("selectReport", baseReport)
			this.putExtra("reportListBundle", bundle)
		})
	}
}
