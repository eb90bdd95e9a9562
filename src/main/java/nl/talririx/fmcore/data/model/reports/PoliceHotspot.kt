/*
 * Models a police hotspot report on top of BaseReport, with a fixed type, priority, icons and
 * color, plus optional location fields that callers set or that are restored from a Parcel. The
 * text methods build display strings from directionText and city. Parceling appends this class's
 * six fields after the base fields in a fixed order, and the private constructor reads them back
 * in that same order.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils


import app.core.coroutines.getLocalizedContext
import app.progress.ParcelUtils

import rge.tech.usuarios.R

open class PoliceHotspot : BaseReport {

    override val reportType = BaseReportType.POLICEHOTSPOT

    override val priority = 30

    override val icon = R.drawable.ic_hotspot

    override val iconSymbol = R.drawable.ic_hotspot_symbol

    /**
     * Computed on first access and then cached, yielding the same drawable id as icon.
     */
    override val notificationIcon by lazy {
        icon
    }

    override val pinIcon = R.drawable.ic_hotspot_pin

    override fun reportTitleRes() = BaseReportType.POLICEHOTSPOT.stringRes

    override fun reportTitleText(context: Context): String = reportType.getTypeString(context.getLocalizedContext())

    override val reportColor = R.color.pink

    var hmp: Float? = null

    var directionText: String = ""

    var city: String? = null

    var bearing1: Float? = null

    var bearing2: Float? = null

    var count: Int? = null

    /**
     * Identity rests on id alone, so two hotspots with different location fields but the same id
     * compare equal; hashCode below likewise hashes only id, returning 0 when it is null.
     */
    override fun equals(other: Any?): Boolean {
        return (other != null) && (other is PoliceHotspot) && id == other.id
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    constructor() : super()

    override fun getShareableMessage(context: Context): String {
        // The title string and the short description are concatenated with no separator between
        // them.
        return (context.getString(R.string.common_hotspot) + getShortDescription(context))
    }

    override fun getShortDescription(context: Context): String {
        // Joins both fields with a newline when both are non-empty, e.g. directionText "A2 north"
        // and city "Utrecht" give "A2 north\nUtrecht"; otherwise it returns whichever one is
        // non-empty, or "" when neither is.
        return if (!TextUtils.isEmpty(directionText) && !TextUtils.isEmpty(city)) {
            (directionText + "\n" + city)
        } else if (!TextUtils.isEmpty(directionText)) directionText else if (!TextUtils.isEmpty(city)) city!! else ""
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // Base fields go first and the subclass fields follow; the Parcel constructor must read
        // them in exactly this order, or values land in the wrong properties.
        super.writeToParcel(parcel, i)
        ParcelUtils.writeNullableFloat(parcel, hmp)
        ParcelUtils.writeNullableString(directionText, parcel)
        ParcelUtils.writeNullableString(city, parcel)
        ParcelUtils.writeNullableFloat(parcel, bearing1)
        ParcelUtils.writeNullableFloat(parcel, bearing2)
        ParcelUtils.writeNullableInt(parcel, count)
    }

    override fun describeContents(): Int {
        return 0
    }

    private constructor(parcel: Parcel) : super(parcel) {
        hmp = ParcelUtils.readNullableFloat(parcel)
        // A null read back becomes an empty string because directionText is non-nullable.
        directionText = ParcelUtils.readNullableString(parcel) ?: ""
        city = ParcelUtils.readNullableString(parcel)
        bearing1 = ParcelUtils.readNullableFloat(parcel)
        bearing2 = ParcelUtils.readNullableFloat(parcel)
        count = ParcelUtils.readNullableInt(parcel)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PoliceHotspot> = object : Parcelable.Creator<PoliceHotspot> {

            override fun createFromParcel(`in`: Parcel): PoliceHotspot {
                return PoliceHotspot(`in`)
            }

            override fun newArray(size: Int): Array<PoliceHotspot?> {
                return arrayOfNulls(size)
            }
        }
    }
}
