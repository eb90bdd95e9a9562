/*
 * Wraps a device report type, its checked state and a click action as a list row of view type 111.
 */
package nl.talririx.models.listitems.two

import ui.list.ListItem
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import app.core.coroutines.NumericUtils

class TwoReportListItem(val reportType: DeviceReportTypes, val checked: Boolean, val action: () -> Unit) : ListItem {

    override val itemViewType: Int = 111

    override val contentHash: Int = reportType.bigIconRes.hashCode() xor reportType.hashCode() xor
        reportType.bigIconRes.hashCode() xor reportType.stringRes.hashCode()

    /**
     * The hash is seeded from the class name and then mixed with the report type, so neither
     * checked nor action affects the id.
     */
    override val itemId: Int = NumericUtils.mixHashValue(NumericUtils.mixHashValue(0, "TwoReportListItem"), reportType)
}
