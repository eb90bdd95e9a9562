/*
 * Wraps a vehicle profile as a list row of view type 74, with an icon, expandable text, a mutable
 * checked flag and a click action.
 */
package nl.talririx.models.listitems.vehicleprofile

import ui.list.ListItem
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import app.core.coroutines.NumericUtils

class VehicleProfileListItem(
    val vehicleProfile: BaseVehicleProfile,
    val profileIcon: String,
    val expandable: Boolean,
    val expandableText: String?,
    var checked: Boolean,
    val clicked: () -> Unit
) : ListItem {

    override val itemViewType: Int = 74

    /**
     * The id depends only on the class name and the profile id.
     */
    override val itemId: Int = NumericUtils.mixHashInt(NumericUtils.mixHashValue(0, "VehicleProfileListItem"), vehicleProfile.id)

    /**
     * The content hash follows the profile's own hashCode, so checked, icon and text take no part
     * in it.
     */
    override val contentHash: Int = vehicleProfile.hashCode()
}
