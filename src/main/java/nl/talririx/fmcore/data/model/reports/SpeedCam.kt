/*
 * Models a speed or traffic camera report that can be written to and restored from a Parcel. Its
 * speedCamType decides the priority, title, icons and colour. Reading maxSpeed normalizes the
 * type's speed limit and can replace speedCamType with the type that matches the normalized value,
 * so a getter changes state. The Parcel constructor reads the superclass fields first and then
 * this class's fields, in the same order writeToParcel writes them.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.coroutines.getLocalizedContext
import app.progress.ParcelUtils
import app.progress.normalizeMaxSpeed
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.data.traces.ReportTrace
import rge.tech.usuarios.R

open class SpeedCam : BaseReport {

    override val reportType = BaseReportType.SPEED_CAM
    /**
     * A traffic camera gets priority 50 and every other camera type gets 90.
     */
    override val priority: Int
        get() = if (speedCamType == SpeedCamType.TRAFFIC_CAMERA) 50 else 90

    /**
     * Each lazy value is computed on first access and then cached, so changing speedCamType
     * afterwards does not update these icons or the colour.
     */
    override val icon by lazy { computeIcon(this) }
    override val iconSymbol by lazy { computeIconSymbol(this) }
    override val notificationIcon by lazy { computeNotificationIcon(this) }
    override val pinIcon by lazy { computePinIcon(this) }
    override val reportColor by lazy { computeReportColor(this) }

    open var speedCamType: SpeedCamType = SpeedCamType.OTHER
    var traces: List<ReportTrace> = mutableListOf()

    var city: String? = null

    var bearing1: Float? = null
    var bearing2: Float? = null

    constructor(parcel: Parcel) : super(parcel) {
        // Order of reading from parcel MUST match order of writing to parcel
        val s = ParcelUtils.readString(parcel)
        // A missing string falls back to OTHER, but a name that matches no enum constant makes
        // valueOf throw IllegalArgumentException.
        speedCamType = SpeedCamType.valueOf(s ?: "OTHER")
        city = ParcelUtils.readString(parcel)
        bearing1 = ParcelUtils.readFloat(parcel)
        bearing2 = ParcelUtils.readFloat(parcel)
    }

    constructor()

    /**
     * The type's limit goes through normalizeMaxSpeed(true), and modifySpeedCamMaxSpeed may then
     * swap speedCamType for the type that matches the result. The value returned is the maxSpeed
     * of the type in place after that swap.
     */
    val maxSpeed: Int
        get() = speedCamType.maxSpeed.normalizeMaxSpeed(true).modifySpeedCamMaxSpeed()

    val trafficSignText: String
        get() = if (maxSpeed != 0) maxSpeed.toString() else "!"

    override fun describeContents(): Int = 0

    /**
     * Compares this speed cam with another object
     *
     * @param other the object to compare to
     * @return true if the other object is a SpeedCam and their ids are equal, false otherwise
     */
    override fun equals(other: Any?): Boolean = other != null && other is SpeedCam && this@SpeedCam.id == other.id

    override fun getShareableMessage(context: Context): String {
        return context.getLocalizedContext().getString(R.string.common_speed_cam) + " " + getShortDescription(context)
    }

    override fun getShortDescription(context: Context): String {
        return this.speedCamType.getLocalizedName(context.getLocalizedContext(), UserCountries.usesMiles(this.country))
    }

    override fun hashCode(): Int {
        // Combines the id hash and the road hash with XOR, using 0 for a null value.
        var result = if (id != null) id.hashCode() else 0
        result = result xor if (road != null) road.hashCode() else 0
        return result
    }

    override fun reportTitleRes(): Int {
        return when (speedCamType) {
            SpeedCamType.TRAFFIC_CAMERA -> R.string.speed_cam_type_traffic_camera
            else -> R.string.common_speed_cam
        }
    }

    override fun reportTitleText(context: Context): String {
        return when (speedCamType) {
            SpeedCamType.TRAFFIC_CAMERA -> context.getString(R.string.speed_cam_type_traffic_camera)
            else -> context.getString(R.string.common_speed_cam)
        }
    }

    override fun toString(): String = super.toString() + " " + road

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The superclass writes first, then the type name, city, bearing1 and bearing2, matching
        // the read order in the Parcel constructor.
        super.writeToParcel(dest, flags)
        ParcelUtils.writeString(speedCamType.name, dest)
        ParcelUtils.writeString(city, dest)
        ParcelUtils.writeFloat(dest, bearing1)
        ParcelUtils.writeFloat(dest, bearing2)
    }

    // Maps a speed limit to the matching camera type, keeping red light cameras as red light cameras
    private fun getSpeedCamTypeWithSpeed(speed: Int, type: SpeedCamType): SpeedCamType {
        // For speeds 30 to 90, a red light type stays a red light type, for example 50 with a red
        // light type gives RED_LIGHT_50. Speeds 100 to 140 always map to plain speed types, and
        // any other value, such as 45, gives OTHER.
        return when (speed) {
            30 -> if (type.isRedLight) SpeedCamType.RED_LIGHT_30 else SpeedCamType.SPEED_30
            40 -> if (type.isRedLight) SpeedCamType.RED_LIGHT_40 else SpeedCamType.SPEED_40
            50 -> if (type.isRedLight) SpeedCamType.RED_LIGHT_50 else SpeedCamType.SPEED_50
            60 -> if (type.isRedLight) SpeedCamType.RED_LIGHT_60 else SpeedCamType.SPEED_60
            70 -> if (type.isRedLight) SpeedCamType.RED_LIGHT_70 else SpeedCamType.SPEED_70
            80 -> if (type.isRedLight) SpeedCamType.RED_LIGHT_80 else SpeedCamType.SPEED_80
            90 -> if (type.isRedLight) SpeedCamType.RED_LIGHT_90 else SpeedCamType.SPEED_90
            100 -> SpeedCamType.SPEED_100
            110 -> SpeedCamType.SPEED_110
            120 -> SpeedCamType.SPEED_120
            130 -> SpeedCamType.SPEED_130
            140 -> SpeedCamType.SPEED_140
            else -> SpeedCamType.OTHER
        }
    }

    private fun Int.modifySpeedCamMaxSpeed(): Int {
        // The type is only remapped when the normalized speed differs from its own limit. For
        // example, if normalizing yields 60 for a type whose limit is not 60, the type becomes
        // SPEED_60 or RED_LIGHT_60.
        if (speedCamType.maxSpeed != this) {
            speedCamType = getSpeedCamTypeWithSpeed(this, speedCamType)
        }
        return speedCamType.maxSpeed
    }

    private fun notificationIcon(): Int {
        // Limits without their own drawable, such as 40 or 110, fall back to the generic camera
        // symbol. Reading maxSpeed here can also rewrite speedCamType.
        return when (maxSpeed) {
            30 -> R.drawable.notification_icon_cam_30
            50 -> R.drawable.notification_icon_cam_50
            60 -> R.drawable.notification_icon_cam_60
            70 -> R.drawable.notification_icon_cam_70
            80 -> R.drawable.notification_icon_cam_80
            90 -> R.drawable.notification_icon_cam_90
            100 -> R.drawable.notification_icon_cam_100
            120 -> R.drawable.notification_icon_cam_120
            else -> R.drawable.ic_speed_cam_symbol
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeedCam> = object : Parcelable.Creator<SpeedCam> {
            override fun createFromParcel(inParcel: Parcel): SpeedCam = SpeedCam(inParcel)
            override fun newArray(size: Int): Array<SpeedCam?> = arrayOfNulls(size)
        }

        private fun computeIcon(camera: SpeedCam): Int = when (camera.speedCamType) {
            SpeedCamType.TRAFFIC_CAMERA -> R.drawable.ic_traffic_cam
            else -> R.drawable.ic_speed_cam
        }

        /**
         * The icon symbol and the notification icon both come from notificationIcon(), so they
         * always resolve to the same drawable.
         */
        private fun computeIconSymbol(camera: SpeedCam): Int = camera.notificationIcon()

        private fun computePinIcon(camera: SpeedCam): Int = when (camera.speedCamType) {
            SpeedCamType.TRAFFIC_CAMERA -> R.drawable.pin_traffic_camera
            else -> R.drawable.ic_speed_cam_pin
        }

        private fun computeNotificationIcon(camera: SpeedCam): Int = camera.notificationIcon()

        private fun computeReportColor(camera: SpeedCam): Int = when (camera.speedCamType) {
            SpeedCamType.TRAFFIC_CAMERA -> R.color.report_type_other
            else -> R.color.report_type_speed_cam
        }

        fun isSpeedCamMutedCategory(context: Context, cam: SpeedCam?): Boolean {
            // Returns false when cam is null or the category check yields null.
            return cam?.speedCamType?.isSpeedCamTypeMutedFromCategory(context) ?: false
        }
    }
}
