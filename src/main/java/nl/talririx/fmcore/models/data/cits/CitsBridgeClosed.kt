/*
 * Carries a bridge-closed report built from an SDK BridgeClosed response or from a Parcel, adding
 * the start and end strings of its time window to the base report. Its short description turns the
 * end timestamp into a count of minutes from now.
 */
package nl.talririx.fmcore.models.data.cits

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import landeto.cits.sdk.core.model.response.BridgeClosed

import nl.talririx.fmcore.data.model.reports.BaseReportType

import org.joda.time.DateTime
import org.joda.time.Seconds

import app.progress.ParcelUtils

import rge.tech.usuarios.R

import org.joda.time.format.ISODateTimeFormat

open class CitsBridgeClosed : CitsBaseReport {

    companion object {
        /**
         * Parcel readers find the creator through this static field, and it delegates to the
         * private Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CitsBridgeClosed> = object : Parcelable.Creator<CitsBridgeClosed> {
            override fun createFromParcel(`in`: Parcel): CitsBridgeClosed? {
                return CitsBridgeClosed(`in`)
            }

            override fun newArray(size: Int): Array<CitsBridgeClosed?> {
                return arrayOfNulls(size)
            }
        }
    }

    private var mStart: String? = null

    private var mEnd: String? = null

    /**
     * Reads start before end, matching the order writeToParcel writes them after the superclass
     * fields.
     */
    private constructor(`in`: Parcel?) : super(`in`) {
        mStart = ParcelUtils.readString(`in`)
        mEnd = ParcelUtils.readString(`in`)
    }

    constructor(bridgeClosed: BridgeClosed) : super(bridgeClosed) {
        // A missing when block leaves both times null.
        mStart = bridgeClosed.`when`?.start
        mEnd = bridgeClosed.`when`?.end
    }

    /**
     * Equality rests only on id, so two reports with the same id but different times compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is CitsBridgeClosed && other.id == id
    }

    fun getEnd(): String? {
        return mEnd
    }

    override val icon: Int
        get() = R.drawable.ic_bridge
    override val reportColor: Int
        get() = R.color.red
    override val reportType: BaseReportType
        get() = BaseReportType.CITS_BRIDE_CLOSED

    override fun getShortDescription(context: Context): String {
        try {
            val start = ISODateTimeFormat.dateTimeParser().parseDateTime(getEnd())
            // Counts whole minutes, truncated: an end 150 seconds ahead gives 2, and an end in the
            // past gives a negative count.
            val minutes = Seconds.secondsBetween(DateTime.now(), start).toStandardMinutes().minutes
            return context.getString(R.string.another_x_minutes_delay, minutes.toString())
        } catch (exc: Exception) {
            return ""
        }
    }

    fun getStart(): String? {
        return mStart
    }

    fun setEnd(end: String?) {
        mEnd = end
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelUtils.writeString(mStart, dest)
        ParcelUtils.writeString(mEnd, dest)
    }
}
