/*
 * Pairs a fragment with the title and resource id used for one page of a view pager.
 */
package nl.talririx.models.data.reports

import androidx.compose.runtime.internal.StabilityInferred
import app.base.fragment.BaseFragment

@StabilityInferred(parameters = 0)
data class ReportViewPagerItem(
  val fragment: BaseFragment,
  val title: String,
  val resourceId: Int
)
