/*
 * Wraps a ReportType as a list row whose id comes from the report type and whose content hash xors
 * its icon, color, symbol, string and type id.
 */
package nl.talririx.models.listitems.reporthome

import app.core.coroutines.mixHashValue
import ui.list.ListItem
import nl.talririx.fmcore.models.enums.ReportType

class ReportHomeTypeListItem(
    val reportType: ReportType
) : ListItem {

    var isStickyHeader: Boolean = false
        private set

    override val contentHash: Int = reportType.iconRes.hashCode().xor(reportType.colorRes.hashCode())
        .xor(reportType.iconSymbol.hashCode()).xor(reportType.stringRes.hashCode()).xor(reportType.typeId.hashCode())

    override val itemViewType: Int = 78

    override val itemId: Int = (0).mixHashValue("ReportHomeTypeListItem").mixHashValue(reportType)

}
