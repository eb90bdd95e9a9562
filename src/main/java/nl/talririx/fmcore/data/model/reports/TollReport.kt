/*
 * Models a toll-gate report as a BaseReport subtype with a fixed type, color, title and icons,
 * plus a nullable bearing. Its Parcelable support adds nothing of its own: writeToParcel only
 * delegates to the base class, and the parcel constructor builds a default instance through the
 * primary constructor.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.coroutines.getLocalizedContext
import rge.tech.usuarios.R

class TollReport() : BaseReport() {

    var bearing: Float? = null

    override val reportType: BaseReportType
        get() = BaseReportType.NORSAVEX
    override val reportColor: Int
        get() = R.color.norsavex

    /**
     * Reads icon on the first access of notificationIcon and keeps that value for later reads.
     */
    private val notificationIconDelegate = lazy {
        icon
    }

    override val icon: Int
        get() = R.drawable.ic_toll
    override val iconSymbol: Int
        get() = R.drawable.ic_toll_symbol
    override val pinIcon: Int
        get() = R.drawable.ic_toll_pin
    override val notificationIcon: Int
        get() = notificationIconDelegate.value

    /**
     * Delegates to the no-argument constructor and reads nothing from the parcel, so a rebuilt
     * object carries default values.
     */
    constructor(parcel: Parcel) : this()

    override fun getShareableMessage(context: Context): String {
        return ""
    }

    override fun getShortDescription(context: Context): String {
        return ""
    }

    override fun reportTitleRes(): Int {
        return R.string.common_toll_gate
    }

    override fun reportTitleText(context: Context): String {
        return context.getLocalizedContext().getString(R.string.common_toll_gate)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, it becomes the static CREATOR field that Android
     * looks up when rebuilding a TollReport from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TollReport> {
        override fun createFromParcel(parcel: Parcel): TollReport {
            return TollReport(parcel)
        }

        override fun newArray(size: Int): Array<TollReport?> {
            return arrayOfNulls(size)
        }
    }
}
