/*
 * Defines the common JSON fields of a notification: part_id, transfer_id, the EventTypes type and
 * a timestamp_for_validity_check string. Each is set once through the constructor, and each shown
 * subclass fixes the type.
 */
package nl.talririx.route_guidance.models.data.notifications

import com.google.gson.annotations.SerializedName

import nl.talririx.route_guidance.models.enums.EventTypes

abstract class BaseNotification(@SerializedName("part_id") val partId: Int,
                                @SerializedName("transfer_id") val transferId: Int,
                                @SerializedName("type") val type: EventTypes,
                                @SerializedName("timestamp_for_validity_check") val timestampForValidityCheck: String) {
}
