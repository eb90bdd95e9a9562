/*
 * Draws the body of the report list screen as a composable function object that takes the scaffold
 * padding. It fills the available space with the theme's primary background and applies the
 * padding inside that area. It then shows one of three things: a loader, the list of reports, or
 * an empty state built from the country, the alert filter and the roads.
 */
package app.composables3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.defaults.FMXLoader
import app.reports.ui.AlertType
import theme3.FMXTheme
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmx.models.data.report.Road

class ReportListContentLambda(
    val isLoading: Boolean,
    val reports: List<BaseReport>,
    val listState: LazyListState,
    val onItemClick: (BaseReport) -> Unit,
    val country: Country,
    val filterState: AlertType,
    val roads: List<Road>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        val bgColor = FMXTheme.colors.background.primary.value
        Box(
            Modifier
                .fillMaxSize()
                .background(bgColor)
                .padding(padding)
        ) {
            // Loading is checked first. While isLoading is true, the loader is shown even if
            // reports already holds items.
            when {
                isLoading -> FMXLoader()
                reports.isNotEmpty() -> ReportList(reports, listState, onItemClick)
                else -> ReportEmptyState(country, filterState, roads)
            }
        }
    }
}
