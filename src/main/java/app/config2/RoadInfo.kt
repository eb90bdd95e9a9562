package app.config2

import nl.talririx.fmcore.data.enums.HmpDirection
import nl.talririx.fmcore.models.data.VMSMaxSpeed

/**
 * What is known about the road the user drives on, kept up to date by RoadInfoService (road,
 * hectometre post, limits) and MatrixSignManager (the matrix signs' limit).
 */
object RoadInfo {

    /** The road's name, e.g. "A2". */
    @JvmField
    var currentRoad: String? = null

    @JvmField
    var currentRoadType: String? = null

    /** The raw code of the last hectometre post. */
    @JvmField
    var roadRef: String? = null

    /** The hectometre of the last hectometre post. */
    @JvmField
    var lastSpeed: Float? = null

    /** The road has hectometre posts (an A or N road). */
    @JvmField
    var hasHmp = false

    @JvmField
    var direction: HmpDirection = HmpDirection.UNKNOWN

    /** The last hectometre post's day limit. */
    @JvmField
    var warningCount = 0

    /** The last hectometre post's night limit, or its day limit when it has none. */
    @JvmField
    var cameraIndex = 0

    /** The road's speed limit from the road data. */
    @JvmField
    var speedCamCount = 0

    val roadMaxSpeed: Int
        get() = speedCamCount

    /** The road has no speed limit. */
    @JvmField
    var isHighway = false

    @JvmField
    var noLimit = false

    /** The speed limit that applies now. */
    @JvmField
    var hmpCount = 0

    /** The hectometre value of the last post, for speed-trap reports. */
    val hmp: Float?
        get() = lastSpeed

    /** The lowest limit the matrix signs above the road show. */
    @JvmField
    var maxSpeed: VMSMaxSpeed = VMSMaxSpeed()

    @JvmStatic
    fun getHmpCount(): Int = hmpCount

    @JvmStatic
    fun getCurrentRoad(): String? = currentRoad
}
