/*
 * Wraps a PribeTra record with a country code and date as a parcelable list item, with a fixed
 * view type, an id and a content hash derived from them.
 */
package nl.talririx.features.pribetra.models.listitems

import android.os.Parcelable
import ui.list.ListItem
import app.core.coroutines.NumericUtils.mixHashInt
import app.core.coroutines.NumericUtils.mixHashValue
import java.util.Date
import kotlinx.parcelize.Parcelize
import nl.talririx.features.pribetra.models.data.PribeTra

/**
 * Only the three constructor properties are parcelled; the body values are recomputed when an item
 * is rebuilt.
 */
@Parcelize
class PribeTraListItem(val pribeTra : PribeTra,
                           val countryCode : Int,
                           val date : Date) : ListItem, Parcelable {
    override val itemViewType: Int = 87
    /**
     * Chains the pribeTra, countryCode and date hashes through mixHashInt from 0, then mixes in
     * the class name.
     */
    override val itemId: Int = mixHashValue(mixHashInt(mixHashInt(mixHashInt(0, pribeTra.hashCode()), countryCode.hashCode()), date.hashCode()), "PribeTraListItem")
    /**
     * XORs hashes of selected pribeTra fields with countryCode and date.
     */
    override val contentHash: Int = pribeTra.hmpDirection.hashCode() xor pribeTra.hmp.hashCode() xor pribeTra.id.hashCode() xor pribeTra.reported.hashCode() xor pribeTra.updates.hashCode() xor pribeTra.bunker.hashCode() xor pribeTra.direction.hashCode() xor pribeTra.end.hashCode() xor pribeTra.direction.hashCode() xor pribeTra.latitude.hashCode() xor pribeTra.longitude.hashCode() xor pribeTra.municipal.hashCode() xor pribeTra.start.hashCode() xor pribeTra.road.hashCode() xor pribeTra.hotspot.hashCode() xor countryCode.hashCode() xor date.hashCode()
}
