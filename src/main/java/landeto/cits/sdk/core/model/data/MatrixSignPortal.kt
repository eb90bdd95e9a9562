/*
 * Holds one overhead portal's per-lane sign events, keyed by an integer index, together with links
 * to its predecessor and successor portals. Every read and write of the sign map takes lockObject,
 * and readers get either a copied map or values derived from it: a symbol string, the first event
 * id, a location or a count of closed lanes. Equality and hashing compare commonId and sign
 * contents, but two priority portals compare only by their first event id.
 */
package landeto.cits.sdk.core.model.data

import android.location.Location
import landeto.cits.sdk.core.model.response.VMSDanger
import landeto.cits.sdk.core.model.response.VMSLaneClosed
import landeto.cits.sdk.core.model.response.VMSLaneDivertLeft
import landeto.cits.sdk.core.model.response.VMSLaneDivertRight
import landeto.cits.sdk.core.model.response.VMSLaneOpen
import landeto.cits.sdk.core.model.response.VMSNonActive
import landeto.cits.sdk.core.model.response.VMSRestrictionEnd
import landeto.cits.sdk.core.model.response.VMSSpeedLimit
import landeto.cits.sdk.core.model.response.generalObjects.VMSBaseEvent
import landeto.cits.sdk.core.utils.getLocation
import java.util.Collections

class MatrixSignPortal(val commonId: String, val predecessorId: String, var predecessor: MatrixSignPortal?,
                       val successorId: String, var successor: MatrixSignPortal?
) {

    private val lockObject = Any()
    /**
     * Insertion order matters: it fixes which sign counts as first for firstEventId, location and
     * toString, and the order of symbols in stringRepresentation.
     */
    private var signs: MutableMap<Int, VMSBaseEvent> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * When both portals have this set, equals ignores commonId and the signs and compares only
     * firstEventId.
     */
    var isPriorityPortal = false

    override fun equals(other: Any?): Boolean {
        return if (other is MatrixSignPortal) {
            if(isPriorityPortal && other.isPriorityPortal) {
                return this.firstEventId == other.firstEventId
            }

            if (other.commonId != commonId) {
                return false
            }

            val otherMap = other.matrixSigns
            val map = matrixSigns

            // After sizes match, each key is looked up in the other map. For example, {0:A, 1:B}
            // against {0:A, 1:C} gives false, and a key missing from the other map yields null,
            // which also fails.
            if (otherMap.size != map.size) {
                return false
            }

            // Starts true and stays false after the first mismatching entry.
            var value = true
            map.forEach { (k, v) ->
                value = value && if (otherMap[k] != v) {
                    false
                } else {
                    value
                }
            }

            value
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Mixes commonId with the rendered signs, so the same symbols in a different lane order
        // give a different hash.
        return commonId.hashCode() xor stringRepresentation().hashCode()
    }

    var matrixSigns: LinkedHashMap<Int, VMSBaseEvent>
        get() = synchronized(lockObject) { LinkedHashMap(signs) }
        /**
         * Wraps the passed map without copying it.
         */
        internal set(value) = synchronized(lockObject) { signs = Collections.synchronizedMap(value) }

    internal fun getOrPutMatrixSign(index: Int, signEvent: VMSBaseEvent): VMSBaseEvent = synchronized(lockObject) {
        // Keeps any event already at this index and stores signEvent only when the slot is empty.
        signs.getOrPut(index) { signEvent}
    }

    internal fun putMatrixSign(index: Int, signEvent: VMSBaseEvent) = synchronized(lockObject) {
        signs[index] = signEvent
    }

    internal fun containsMatrixSignId(matrixSignId: String): Boolean = synchronized(lockObject) {
        signs.values.any { it.info?.eventID == matrixSignId }
    }

    internal fun removeMatrixSign(index: Int) {
        synchronized(lockObject) { signs.remove(index) }
    }

    /**
     * True when there are no signs or when every sign is non-active.
     */
    internal fun isEmpty(): Boolean = synchronized(lockObject) { (signs.isEmpty()
            || signs.values.all { it is VMSNonActive })
    }

    fun stringRepresentation(): String {
        return "commonID: " + commonId + " | " +
            synchronized(lockObject) {
                // One symbol per sign in insertion order. For example, closed, open and an 80 kph
                // limit give "commonID: A12 | [X] [v] [80]", and unknown types give "[ ]".
                signs.map{ (_, value) ->
                    when(value) {
                        is VMSLaneClosed -> "X"
                        is VMSLaneOpen -> "v"
                        is VMSDanger -> "!"
                        is VMSLaneDivertLeft -> "<"
                        is VMSLaneDivertRight -> ">"
                        is VMSSpeedLimit -> value.limitKph.toString()
                        is VMSRestrictionEnd -> "(/)"
                        else -> " "
                    }
                }
            }.joinToString(separator = " ", transform = { "[$it]" })
    }

    val firstEventId: String?
        get() = synchronized(lockObject) { signs.values.firstOrNull()?.info?.eventID }

    val laneClosedEvent: VMSLaneClosed?
        get() {
            return synchronized(lockObject) {
                signs.values.filterIsInstance<VMSLaneClosed>().firstOrNull()
            }
        }

    val location: Location?
        get() {
            synchronized(lockObject) {
                for (sign in signs.values) {
                    // Returns the first sign whose geoJSON yields a location, skipping those that
                    // give null.
                    return sign.geoJSON.getLocation() ?: continue
                }
            }

            // Reached when the map is empty or no sign has a usable location.
            return null
        }

    val numberOfLanesClosed: Int
        get() {
            var lanesClosed = 0
            synchronized(lockObject) {
                for (sign in signs.values) {
                    if (sign is VMSLaneClosed) {
                        lanesClosed++
                    }
                }
            }
            return lanesClosed
        }

    override fun toString(): String {
        // The location shown is the first sign's raw geoJSON, not the resolved Location.
        return "[commonId: $commonId] [predecessor: ${predecessor?.commonId}] [successor: ${successor?.commonId}] [location: ${
            synchronized(lockObject) {
                signs.toList().firstOrNull()?.second?.geoJSON
            }
        }]"
    }
}
