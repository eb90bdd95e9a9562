/*
 * Splits report list items into those on favorite roads and those on other roads, with a count.
 */
package nl.talririx.models.data.reports

import androidx.compose.runtime.internal.StabilityInferred
import ui.list.ListItem

@StabilityInferred(parameters = 0)
data class ReportListItemsResult(
  val reportsOnFavoriteRoads: List<ListItem>,
  val reportsOnOtherRoads: List<ListItem>,
  val reportCount: Int
)
