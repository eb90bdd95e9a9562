/*
 * Models a traffic sign report on top of BaseReport, holding the sign, an optional icon code and a
 * text description. All four icon properties resolve from the icon code's drawable, and equality,
 * hashing and toString follow the sign alone. Parceling writes only what the base class writes,
 * and reading back yields a new report with no sign, icon or description.
 */
package nl.talririx.fmcore.feature.trafficsign.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import landeto.cits.sdk.core.manager.traffic_sign.models.TrafficSign

import app.core.coroutines.getLocalizedContext

import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseReportType

import rge.tech.usuarios.R

import app.trafficsign2.TrafficSignCode

class TrafficSignReport : BaseReport() {

    var iconSource: TrafficSignCode? = null
    internal var sign: TrafficSign? = null
    var description: String? = null

    override val reportType: BaseReportType
        get() = BaseReportType.CITS_TRAFFIC_SIGN

    override val reportColor: Int
        get() = R.color.transparent

    /**
     * With no iconSource this yields -1, and the three icon properties below do the same.
     */
    override val icon: Int
        get() = iconSource?.drawableRes ?: -1

    override val iconSymbol: Int
        get() = iconSource?.drawableRes ?: -1

    override val pinIcon: Int
        get() = iconSource?.drawableRes ?: -1

    override val notificationIcon: Int
        get() = iconSource?.drawableRes ?: -1

    /**
     * Null parts become empty, so description "Stop" with no sign gives "Stop · ".
     */
    override fun getShareableMessage(context: Context): String? {
        return (description ?: "") + " · " + (sign?.road ?: "")
    }

    override fun getShortDescription(context: Context): String? {
        return description
    }

    override fun reportTitleText(context: Context): String {
        return getLocalizedContext(context).getString(R.string.common_traffic_sign)
    }

    override fun toString(): String {
        return sign?.toString().orEmpty()
    }

    /**
     * Two reports with the same sign are equal whatever their icon or description, and two reports
     * with no sign are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TrafficSignReport) {
            return other.sign == this.sign
        }
        return false
    }

    /**
     * Matches equals: reports with equal signs hash alike, and every report without a sign hashes
     * to -1.
     */
    override fun hashCode(): Int {
        return sign?.hashCode() ?: -1
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: ParcelCreator = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TrafficSignReport?> {
        override fun createFromParcel(source: Parcel): TrafficSignReport? {
            return TrafficSignReport()
        }

        override fun newArray(size: Int): Array<TrafficSignReport?> {
            return arrayOfNulls(size)
        }
    }
}
