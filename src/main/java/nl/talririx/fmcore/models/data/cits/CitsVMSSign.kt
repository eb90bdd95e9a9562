/*
 * Models a variable message sign as a portal item that can be built from an SDK VMSBaseEvent or
 * from values passed in directly, and that can be parcelled. The event constructor maps the
 * concrete event class to a VMSSign type and copies the red ring, closure length and neighbouring
 * sign ids from the event's VMS. The direct constructors set only type, speed and lane data.
 * Equality and hashing depend only on the id, and writeToParcel and the private Parcel constructor
 * must keep the same field order.
 */
package nl.talririx.fmcore.models.data.cits

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.progress.ParcelUtils
import landeto.cits.sdk.core.model.response.VMSDanger
import landeto.cits.sdk.core.model.response.VMSLaneClosed
import landeto.cits.sdk.core.model.response.VMSLaneDivertLeft
import landeto.cits.sdk.core.model.response.VMSLaneDivertRight
import landeto.cits.sdk.core.model.response.VMSLaneOpen
import landeto.cits.sdk.core.model.response.VMSRestrictionEnd
import landeto.cits.sdk.core.model.response.VMSSpeedLimit
import landeto.cits.sdk.core.model.response.generalObjects.VMS
import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent
import nl.talririx.fmcore.models.enums.VMSSign

class CitsVMSSign : CitsPortalItem {

    var type: VMSSign = VMSSign.NOT_ACTIVE
        private set
    var speed = 0
        private set
    var isRedRing : Boolean = false
        private set
    /**
     * -1 is the value kept when no VMS data is present or when the sign is built through a direct
     * constructor.
     */
    var laneClosureLength : Int = -1
        private set
    var predecessorId : String? = null
    var successorId : String? = null

    constructor(vmsBaseEvent : VMSBaseEvent) : super(vmsBaseEvent) {
        val vms : VMS? = vmsBaseEvent.vms
        // Without VMS data every field keeps its default: type NOT_ACTIVE, speed 0, no red ring
        // and closure length -1.
        if (vms != null){

            isRedRing = vms.redRing
            // Integer division truncates, e.g. 2500 becomes 2 and 999 becomes 0.
            laneClosureLength = vms.laneClosureLength / 1000
            predecessorId = vms.predecessorId
            successorId = vms.successorId

            // Only SPEED_LIMIT sets a speed; the other matched types keep speed 0, and event
            // classes not listed here keep type NOT_ACTIVE.
            when (vmsBaseEvent) {
                is VMSSpeedLimit -> {
                    type = VMSSign.SPEED_LIMIT
                    speed =  vmsBaseEvent.limitKph
                }
                is VMSLaneOpen -> type = VMSSign.LANE_OPEN
                is VMSLaneDivertLeft -> type = VMSSign.DRIVE_TO_LEFT_LANE
                is VMSLaneDivertRight -> type = VMSSign.DRIVE_TO_RIGHT_LANE
                is VMSLaneClosed -> type = VMSSign.LANE_CLOSED
                is VMSRestrictionEnd -> type = VMSSign.RESTRICTION_END
                is VMSDanger -> type = VMSSign.DANGER
                else -> {
                    // Ignore other types
                }
            }
        }
    }

    /**
     * The direct constructors set speed to -1; the overloads that take a speed delegate here and
     * then overwrite it.
     */
    constructor(commonId : String?, type : VMSSign, laneIndex : Int, laneMaxIndex : Int) : super(commonId, laneIndex, laneMaxIndex) {
        this.type = type
        speed = -1
    }

    constructor(commonId : String?, type : VMSSign, speed : Int, laneIndex : Int, laneMaxIndex : Int) : this(commonId, type, laneIndex, laneMaxIndex) {
        this.speed = speed
    }

    /**
     * Same as above but also passes an internal id and location; the superclass takes internalId
     * first and commonId third.
     */
    constructor(commonId : String?, internalId: String?, location: Location?, type : VMSSign, laneIndex : Int, laneMaxIndex : Int) : super(internalId, location, commonId, laneIndex, laneMaxIndex) {
        this.type = type
        speed = -1
    }

    constructor(commonId : String?, internalId: String?, location: Location?, type : VMSSign, speed : Int, laneIndex : Int, laneMaxIndex : Int) : this(commonId, internalId, location, type, laneIndex, laneMaxIndex) {
        this.speed = speed
    }

    override fun equals(other: Any?): Boolean {
        // Compares only id, so two signs with null ids are equal; hashCode returns -1 in that case
        // to stay consistent.
        return other != null && other is CitsVMSSign && other.id == id
    }

    override fun hashCode(): Int {
        return if (id != null) id?.hashCode() ?: 0 else -1
    }

    override fun toString(): String {
        // Speed and the red-ring marker are added only for SPEED_LIMIT signs and are appended
        // directly after laneMaxIndex.
        var extra = ""
        if (type == VMSSign.SPEED_LIMIT) {
            extra = "" + speed
        }
        if (type == VMSSign.SPEED_LIMIT &&  isRedRing){
            extra += " (redring)"
        }

        return String.format("Location: %s | CommonId: %s | Id: %s | Type: %s | Index: %s/%s%s | laneClosureLength: %s", location, commonId, id, type.toString(), laneIndex, laneMaxIndex, extra, laneClosureLength)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        // speed is neither written here nor read back, so a sign restored from a parcel has speed
        // 0.
        ParcelUtils.writeEnum(dest, type)
        dest.writeByte((if (isRedRing) 1 else 0).toByte())
        if (ParcelUtils.writeNullFlag(laneClosureLength, dest)) {
            dest.writeInt(laneClosureLength)
        }
        ParcelUtils.writeString(predecessorId, dest)
        ParcelUtils.writeString(successorId, dest)
    }

    private constructor(parcel: Parcel) : super(parcel) {

        // A null result from readEnum falls back to NOT_ACTIVE.
        type = ParcelUtils.readEnum(parcel, VMSSign::class.java) ?: VMSSign.NOT_ACTIVE
        isRedRing = ParcelUtils.readBoolean(parcel)
        laneClosureLength = ParcelUtils.readInteger(parcel)
        predecessorId = ParcelUtils.readString(parcel)
        successorId = ParcelUtils.readString(parcel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CitsVMSSign> = object : Parcelable.Creator<CitsVMSSign> {
            override fun createFromParcel(parcel: Parcel): CitsVMSSign {
                return CitsVMSSign(parcel)
            }

            override fun newArray(size: Int): Array<CitsVMSSign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
