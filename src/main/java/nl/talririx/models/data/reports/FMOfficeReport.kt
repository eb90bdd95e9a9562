/*
 * Describes a report pinned at one fixed point, built either from a latitude and longitude or from
 * a Parcel that BaseReport reads. Every display member returns a fixed value: -1 for the icon and
 * symbol, one pin drawable, the color white, and null for the share and short description text.
 * Callers must handle those nulls and -1 values.
 */
package nl.talririx.models.data.reports

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.BaseReportType
import rge.tech.usuarios.R

@StabilityInferred(parameters = 0)
class FMOfficeReport : BaseReport {
    constructor(latitude: Double, longitude: Double) {
        val location = Location("")
        location.latitude = latitude
        location.longitude = longitude

        // The coordinates are set on the local Location before it is stored in the inherited
        // location field.
        this.location = location
    }

    constructor(`in`: Parcel) : super(`in`)

    /**
     * notificationIcon below copies this value, so it is -1 too.
     */
    override val icon: Int
        get() = -1

    // Resolved once from the report's own icon
    override val notificationIcon: Int by lazy { icon }

    override val iconSymbol: Int
        get() = -1

    override val pinIcon: Int
        get() = R.drawable.ic_fm_hq_pin

    override val reportColor: Int
        get() = android.R.color.white

    override fun getShareableMessage(context: Context): String? {
        return null
    }

    override val reportType: BaseReportType
        get() = BaseReportType.FM_OFFICE

    override fun getShortDescription(context: Context): String? {
        return null
    }

    override fun toString(): String {
        return String.format("FMOfficeLocation[%s]", this.location.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FMOfficeReport?> =
            object : Parcelable.Creator<FMOfficeReport?> {
                override fun createFromParcel(`in`: Parcel): FMOfficeReport {
                    return FMOfficeReport(`in`)
                }

                override fun newArray(size: Int): Array<FMOfficeReport?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
