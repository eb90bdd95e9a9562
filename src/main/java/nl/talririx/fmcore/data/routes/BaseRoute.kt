/*
 * Holds a route's identifiers, addresses, endpoints, waypoints, distance and timing figures, GPS
 * path and traffic events, and carries them between components through a Parcel. The Parcel
 * constructor rebuilds an instance by reading fields in exactly the order writeToParcel writes
 * them, so both methods must change together. Subclasses decide whether the route includes car
 * travel.
 */
package nl.talririx.fmcore.data.routes

import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

import app.progress.ParcelUtils

import nl.talririx.fmcore.models.data.routes.RouteWayPoint

import traffic.TrafficEvent

abstract class BaseRoute : Parcelable, Serializable {
    open var id: String = ""
    open var index = 0
    var startAddress: String? = null
    var endAddress: String = ""
    open var distanceText: String? = null
    open var durationText: String? = null

    open var wayPoints: List<RouteWayPoint>? = null

    open var startLocation: LatLng? = null
    open var endLocation: LatLng? = null

    open var distanceInMeters: Long = 0
    open var durationInSeconds: Long = 0
    open var typicalDurationInSeconds: Long = 0
    open var delayInSeconds: Long = 0

    //optional
    open var gpsPath: List<LatLng> = arrayListOf()
    open var trafficEvents: MutableList<TrafficEvent> = arrayListOf()

    constructor()

    /**
     * Reads fields in write order. A null id or endAddress becomes an empty string, and a null
     * gpsPath or trafficEvents list becomes an empty list, so those fields stay non-null.
     */
    constructor(input: Parcel) {
        id = ParcelUtils.readString(input) ?: ""
        index = ParcelUtils.readInteger(input)

        startAddress = ParcelUtils.readString(input)
        endAddress = ParcelUtils.readString(input) ?: ""

        wayPoints = ParcelUtils.readTypedList(input, RouteWayPoint::class.java)

        // A flag byte of 1 means two doubles follow, latitude then longitude. Any other value
        // yields null without consuming any doubles.
        startLocation =
            if (input.readByte().toInt() == 1) {
                // If reading the doubles throws, the location is left null instead of failing
                // construction.
                try {
                    LatLng(input.readDouble(), input.readDouble())
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        endLocation =
            if (input.readByte().toInt() == 1) {
                try {
                    LatLng(input.readDouble(), input.readDouble())
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

        distanceInMeters = ParcelUtils.readLong(input)
        distanceText = ParcelUtils.readString(input)

        durationInSeconds = ParcelUtils.readLong(input)
        durationText = ParcelUtils.readString(input)

        typicalDurationInSeconds = ParcelUtils.readLong(input)
        delayInSeconds = ParcelUtils.readLong(input)

        gpsPath = ParcelUtils.readTypedList(input, LatLng::class.java) ?: arrayListOf()
        trafficEvents = ParcelUtils.readTypedList(input, TrafficEvent::class.java) ?: arrayListOf()
    }

    abstract fun containsCarModality(): Boolean

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Write order must mirror the Parcel constructor field for field, because inserting or
        // reordering a write shifts every later read.
        ParcelUtils.writeString(id, dest)
        // presence flag followed by the value
        dest.writeByte(1)
        dest.writeInt(index)

        ParcelUtils.writeString(startAddress, dest)
        ParcelUtils.writeString(endAddress, dest)

        // Nullable fields get a leading 1 or 0 byte so the reader knows whether a value follows.
        wayPoints?.let {
            dest.writeByte(1)
            dest.writeList(it)
        } ?: dest.writeByte(0)

        // Coordinates are written as latitude then longitude, the order the constructor passes
        // them to LatLng.
        startLocation?.let {
            dest.writeByte(1)
            try {
                dest.writeDouble(it.latitude)
                dest.writeDouble(it.longitude)
            } catch (e: Exception) {
                //ignore
            }
        } ?: dest.writeByte(0)
        endLocation?.let {
            dest.writeByte(1)
            try {
                dest.writeDouble(it.latitude)
                dest.writeDouble(it.longitude)
            } catch (e: Exception) {
                //ignore
            }
        } ?: dest.writeByte(0)

        // Numbers are written as a flag byte followed by the long, paired with
        // ParcelUtils.readLong on the reading side.
        dest.writeByte(1)
        dest.writeLong(distanceInMeters)
        ParcelUtils.writeString(distanceText, dest)

        dest.writeByte(1)
        dest.writeLong(durationInSeconds)
        ParcelUtils.writeString(durationText, dest)

        dest.writeByte(1)
        dest.writeLong(typicalDurationInSeconds)
        dest.writeByte(1)
        dest.writeLong(delayInSeconds)

        // Lists are written with writeList after the flag byte and read back with
        // ParcelUtils.readTypedList.
        gpsPath?.let {
            dest.writeByte(1)
            dest.writeList(it)
        } ?: dest.writeByte(0)
        trafficEvents?.let {
            dest.writeByte(1)
            dest.writeList(it)
        } ?: dest.writeByte(0)
    }
}
