package nl.talririx.fmcore.models.data.cits

import android.location.Location

import java.util.Collections
import java.util.LinkedHashMap

import nl.talririx.fmcore.models.data.VMSMaxSpeed
import nl.talririx.fmcore.models.enums.VMSSign

/**
 * VMSPortal holds the CitsVMSSigns that are shown at one portal, keyed by an integer.
 *
 * Portals can be connected to each other through their predecessor and successor.
 *
 * The getters return the first sign of a given type, the numberOf methods count the signs of
 * a given type, and the lowest speed limit among the speed limit signs can be queried.
 */
class VMSPortal(
        /**
         * Used to identify a portal.
         */
        val commonId: String,

        /**
         * Ids of the VMSPortals before and after this portal.
         */
        val predecessorId: String,
        var predecessor: VMSPortal?,
        val successorId: String,
        var successor: VMSPortal?

) {

    /**
     * Lock guarding access to the signs.
     */
    private val syncObject = Any()

    /**
     * The LinkedHashMap keeps insertion order, so "first" in every getter and in toString means
     * the earliest inserted key.
     */
    val vmsSigns: MutableMap<Int, CitsVMSSign> = Collections.synchronizedMap(LinkedHashMap<Int, CitsVMSSign>())

    override fun equals(other: Any?): Boolean {
        if (other is VMSPortal) {
            synchronized(syncObject) {
                // The lock held here is this portal's own. The other portal's lock is not taken.
                return commonId == other.commonId && (vmsSigns.values.toList() == other.vmsSigns.values.toList())
            }
        }
        return false
    }

    override fun hashCode(): Int = commonId.hashCode()

    /**
     * Finds the first danger sign from the sign pool, if present.
     *
     * @return the first danger sign or null whenever it is not present.
     */
    fun getDangerLane(): CitsVMSSign? {
        // Scans in insertion order and returns the first match, or null when the portal has no
        // sign of this type.
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull { it.type == VMSSign.DANGER }
        }
    }

    fun getLaneClosedSign(): CitsVMSSign? {
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull  { it.type == VMSSign.LANE_CLOSED }
        }
    }

    fun getLaneClosedSignLeft(): CitsVMSSign? {
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull  { it.type == VMSSign.DRIVE_TO_LEFT_LANE }
        }
    }

    fun getLaneClosedSignRight(): CitsVMSSign? {
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull  { it.type == VMSSign.DRIVE_TO_RIGHT_LANE }
        }
    }

    fun getLaneNotActiveSign(): CitsVMSSign? {
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull  { it.type == VMSSign.NOT_ACTIVE }
        }
    }

    fun getLaneRestrictionEndSign(): CitsVMSSign? {
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull  { it.type == VMSSign.RESTRICTION_END }
        }
    }

    fun getLocation(): Location? {
        synchronized(syncObject) {
            // Signs without a location are skipped, so this returns null only when no sign has a
            // location.
            val firstSign = vmsSigns.values.firstOrNull { null != it.location }
            return firstSign?.location
        }
    }

    /**
     * Finds the lowest speed limit among the speed limit signs of this portal.
     * A speed of 0 is not taken while no speed has been found yet.
     *
     * @return the lowest speed limit found, or a default VMSMaxSpeed when there is none
     */
    fun getLowestVMSSignMaxSpeed() : VMSMaxSpeed {
        synchronized(syncObject) {
            var maxSpeeds = VMSMaxSpeed()

            vmsSigns.filter { it.value.type  == VMSSign.SPEED_LIMIT }.forEach {
                // Worked example: speeds 0, 80, 50 in insertion order. The 0 is skipped because
                // nothing has been found yet, 80 is taken, and 50 is lower, so the result is 50. A
                // maxSpeed of 0 counts as nothing found yet. Once a speed is set, a later 0 is
                // still lower and replaces it. On equal speeds the earlier sign's isRedRing is
                // kept.
                if ((maxSpeeds.maxSpeed == 0 && it.value.speed > 0) || (it.value.speed < maxSpeeds.maxSpeed)) {
                    maxSpeeds = VMSMaxSpeed(it.value.speed, it.value.isRedRing)
                }
            }
            return maxSpeeds
        }
    }

    fun getOpenLane(): CitsVMSSign? {
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull  { it.type == VMSSign.LANE_OPEN }
        }
    }

    fun getSpeedLimitLane(): CitsVMSSign? {
        synchronized(syncObject) {
            return vmsSigns.values.firstOrNull  { it.type == VMSSign.SPEED_LIMIT }
        }
    }

    /**
     * @return a copy of the current vms signs at the portal.
     */
    fun getVMSSigns() : Map<Int, CitsVMSSign> {
        synchronized(syncObject) {
            // The copy is made under the lock, so callers can iterate it without holding the lock.
            // Later puts don't show up in it, and it keeps the insertion order.
            val vmsSignsCopy = LinkedHashMap(vmsSigns)
            return vmsSignsCopy
        }
    }

    fun numberOfDangerLanes(): Int {
        synchronized(syncObject) {
            return when {
                // An empty map gives 0 either way; this branch only skips building the filtered
                // map.
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.DANGER }.size
                }
            }
        }
    }

    fun numberOfLanesClosed(): Int {
        synchronized(syncObject) {
            return when {
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.LANE_CLOSED }.size
                }
            }
        }
    }

    fun numberOfLanesNotActive(): Int {
        synchronized(syncObject) {
            return when {
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.NOT_ACTIVE }.size
                }
            }
        }
    }

    fun numberOfLanesRestrictionEnd(): Int {
        synchronized(syncObject) {
            return when {
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.RESTRICTION_END }.size
                }
            }
        }
    }


    fun numberOfLanesSignLeft(): Int {
        synchronized(syncObject) {
            return when {
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.DRIVE_TO_LEFT_LANE }.size
                }
            }
        }
    }

    fun numberOfLanesSignRight(): Int {
        synchronized(syncObject) {
            return when {
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.DRIVE_TO_RIGHT_LANE }.size
                }
            }
        }
    }

    fun numberOfOpenLanes(): Int {
        synchronized(syncObject) {
            return when {
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.LANE_OPEN }.size
                }
            }
        }
    }

    fun numberOfSpeedLimitLanes(): Int {
        synchronized(syncObject) {
            return when {
                this.vmsSigns.isEmpty() -> 0
                else -> {
                    this.vmsSigns.filter { it.value.type == VMSSign.SPEED_LIMIT }.size
                }
            }
        }
    }

    fun putCitsVMSSign(key: Int, sign: CitsVMSSign) {
        // Putting an existing key replaces its sign but keeps the key's original position in the
        // order.
        synchronized(syncObject) {
            vmsSigns.put(key, sign)
        }
    }

    override fun toString(): String {
        // Location of the first sign in the portal
        val location = synchronized(syncObject) {
            // Only the location read holds the lock. The predecessor and successor ids are read
            // outside it.
            vmsSigns.toList().firstOrNull()?.second?.location
        }
        return "[commonId: $commonId] [predecessor: ${predecessor?.commonId}] " +
                "[successor: ${successor?.commonId}] " +
                "[location: $location]"
    }
}
