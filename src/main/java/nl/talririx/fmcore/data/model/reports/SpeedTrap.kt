/*
 * Models a speed-trap report as a BaseReport subtype with a fixed type, color, priority and icons,
 * plus nullable fields for the time window, location, direction and reporter source. Text helpers
 * build a short description from city and direction, and turn a numeric source code into a
 * localized label. For Parcelable transport, writeToParcel writes the fields in a fixed order that
 * the parcel constructor reads back, and CREATOR rebuilds instances from that stream.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.coroutines.getLocalizedContext
import app.progress.readNullableFloat
import app.progress.readNullableInt
import app.progress.readNullableString
import app.progress.writeNullableFloat
import app.progress.writeNullableInt
import app.progress.writeNullableString
import rge.tech.usuarios.R

open class SpeedTrap : BaseReport {
    var endTime: String? = null
    var startTime: String? = null

    /**
     * Numeric origin code; it is private, so callers set it through setSource and read it only as
     * a label through getSource.
     */
    private var source: Int? = null

    var userCount: Int? = null
    var matchingSpeedCamIds: List<Int>? = null

    var directionText: String? = null
    var city: String? = null
    var lastUpdateTime: String? = null
    var type: String? = null
    var bearing1: Float? = null
    var bearing2: Float? = null
    var hectometer: Float? = null

    override val reportType: BaseReportType
        get() = BaseReportType.SPEED_TRAP
    override val reportColor: Int = R.color.light_blue

    override val priority: Int = 100

    /**
     * Reads icon on the first access of notificationIcon and reuses that value afterwards, so a
     * subclass that overrides icon changes what gets cached.
     */
    private val notificationIconDelegate = lazy {
        icon
    }

    override val icon: Int
        get() = R.drawable.ic_speed_trap

    override val iconSymbol: Int
        get() = R.drawable.ic_speed_trap_symbol

    override val pinIcon: Int
        get() = R.drawable.ic_speed_trap_pin

    override val notificationIcon: Int
        get() = notificationIconDelegate.value

    fun setSource(source: Int) {
        this.source = source
    }

    /**
     * Maps the code to a string resource: 1 gives common_source_ios, 2 gives
     * common_source_windows_phone and 9 gives common_source_android; any other code, or no code at
     * all, falls back to app_name.
     */
    fun getSource(context: Context): String {
        return source?.let {
            when (source) {
                1 -> context.getString(R.string.common_source_ios)
                2 -> context.getString(R.string.common_source_windows_phone)
                9 -> context.getString(R.string.common_source_android)
                else -> context.getString(R.string.app_name)
            }
        } ?: context.getString(R.string.app_name)
    }

    override fun getShareableMessage(context: Context): String {
        return ""
    }

    /**
     * With both fields set, returns the city followed directly by directionText with no separator,
     * so city "A" and direction "B" give "AB"; with only the city set, returns the city alone; if
     * the city is null the result is empty, even when directionText is set.
     */
    override fun getShortDescription(context: Context): String {
        return directionText?.let { dct ->
            city?.let { cty ->
                "$cty$dct"
            }
        } ?: city?.let {
            return "$city"
        } ?: ""
    }

    /**
     * Adds the hectometer and a comma only when it is set; a null road or city is printed as the
     * text null by string concatenation.
     */
    override fun toString(): String {
        return super.toString() + " " + (hectometer?.let {
            "$hectometer, "
        } ?: "") + "" + road + ", $city"
    }

    override fun reportTitleRes(): Int {
        return R.string.common_speed_trap
    }

    override fun reportTitleText(context: Context): String {
        return context.getLocalizedContext().getString(R.string.common_speed_trap)
    }

    constructor() : super()

    /**
     * Must read the same fields, in the same order and with the same nullable helpers, as
     * writeToParcel writes them after super has consumed the base part; any mismatch shifts every
     * later value.
     */
    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readNullableString()
        directionText = parcel.readNullableString()
        city = parcel.readNullableString()
        source = parcel.readNullableInt()
        startTime = parcel.readNullableString()
        endTime = parcel.readNullableString()
        userCount = parcel.readNullableInt()
        bearing1 = parcel.readNullableFloat()
        bearing2 = parcel.readNullableFloat()
        lastUpdateTime = parcel.readNullableString()
        type = parcel.readNullableString()
        hectometer = parcel.readNullableFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        writeNullableString(id, parcel)
        writeNullableString(directionText, parcel)
        writeNullableString(city, parcel)
        parcel.writeNullableInt(source)
        writeNullableString(startTime, parcel)
        writeNullableString(endTime, parcel)
        parcel.writeNullableInt(userCount)
        parcel.writeNullableFloat(bearing1)
        parcel.writeNullableFloat(bearing2)
        writeNullableString(lastUpdateTime, parcel)
        writeNullableString(type, parcel)
        parcel.writeNullableFloat(hectometer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for the factory.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SpeedTrap> = object : Parcelable.Creator<SpeedTrap> {

            override fun createFromParcel(parcel: Parcel): SpeedTrap {
                return SpeedTrap(parcel)
            }

            override fun newArray(size: Int): Array<SpeedTrap?> {
                return arrayOfNulls(size)
            }
        }
    }
}
