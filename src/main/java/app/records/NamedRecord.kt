/*
 * A Record subclass whose equality and hash use an effective time: the policy's expiresAt when a
 * policy is set, otherwise sequenceNumber. rank and bytes take no part in either.
 */
package app.records

import java.util.Objects

internal class NamedRecord : Record() {

    var rank = 0
    var sequenceNumber: Long = 0
    var bytes: ByteArray? = null

     /**
      * Two records of the same class that pass super.equals are equal exactly when their effective
      * times match.
      */
     override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other == null || javaClass != other.javaClass)
            return false

        if (!super.equals(other))
            return false

        val that = other as NamedRecord?

        var thisTime: Long = sequenceNumber
        if (policy != null)
            thisTime = policy?.expiresAt!!

        var thatTime: Long = that?.sequenceNumber!!
        if (that.policy != null)
            thatTime = that.policy?.expiresAt!!

        return (thisTime == thatTime)
    }

     override fun hashCode(): Int {
        var time: Long = sequenceNumber
        if (policy != null)
            time = policy?.expiresAt!!

        return Objects.hash(key, time)
    }

     override fun toString(): String {
        return key
    }
}
