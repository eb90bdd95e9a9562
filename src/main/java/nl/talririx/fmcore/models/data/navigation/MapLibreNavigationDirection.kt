/*
 * Adapts a MapLibre banner-instruction milestone and the current route progress to the app's
 * NavigationDirection model. Every property is filled in once, at construction. Most values come
 * from the milestone's primary, secondary and sub banner instructions. The others come from the
 * upcoming step of the current leg. Direction kinds and icons come from DirectionMapper. Later
 * changes to routeProgress are not reflected in these properties; only directionDistance is a var
 * and can be reassigned by callers.
 */
package nl.talririx.fmcore.models.data.navigation

import android.location.Location
import app.location3.GeoUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.navigation6.DirectionMapper
import app.navigation4.NavigationDirection
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import org.maplibre.navigation.android.navigation.v5.milestone.BannerInstructionMilestone
import org.maplibre.navigation.android.navigation.v5.models.BannerComponents
import org.maplibre.navigation.android.navigation.v5.routeprogress.RouteProgress

class MapLibreNavigationDirection(
    direction: BannerInstructionMilestone,
    val routeProgress: RouteProgress
) : NavigationDirection<BannerInstructionMilestone, MapLibreNavigationDirection.MapLibreDirectionType, MapLibreNavigationDirection.MapLibreLaneGuidanceType>(direction) {

    /**
     * Raw banner type and modifier strings, kept as they are.
     */
    data class MapLibreDirectionType(
        val type: String,
        val modifier: String,
    )

    /**
     * One lane from the sub banner. It holds whether the lane is active and the directions that
     * lane allows.
     */
    data class MapLibreLaneGuidanceType(
        val type: String,
        val isActive: Boolean,
        val directions: List<String>,
    )

    companion object {
        var shouldShowDirection = false

        /**
         * Threshold for shouldShowDirectionDetails, compared directly with directionDistance.
         */
        private var DETAILS_KM = 2000 // Show direction details within 2000 meters of the direction

        private fun createDirectionType(type: String, modifier: String): MapLibreDirectionType {
            return MapLibreDirectionType(
                type = type, modifier = modifier
            )
        }

        /**
         * Expression body returns the Boolean from list.add, which callers ignore.
         */
        private fun addLaneGuidance(
            list: MutableList<MapLibreLaneGuidanceType>,
            components: BannerComponents,
            active: Boolean,
            directions: List<String>
        ) = list.add(
            MapLibreLaneGuidanceType(
                type = components.type(),
                isActive = active,
                directions = directions
            )
        )
    }

    override val direction: BannerInstructionMilestone = direction

    /**
     * Built only when both type and modifier are present; if either is missing, directionType is
     * null.
     */
    override val directionType = if (direction.getBannerInstructions()
            .primary().type() != null && direction.getBannerInstructions()
            .primary().modifier() != null
    ) {
        createDirectionType(
            direction.getBannerInstructions().primary().type()!!,
            direction.getBannerInstructions().primary().modifier()!!,
        )
    } else null

    /**
     * Distance to the current instruction
     */
    override var directionDistance = direction.getBannerInstructions().distanceAlongGeometry()
        .toFloat()

    /**
     * Angle at which user should exit roundabout
     */
    override val roundaboutAngle = direction.getBannerInstructions()
        .primary()
        .degrees()
        ?.toFloat()

    /**
     * Number of the roundabout exit
     */
    override val roundaboutExitNumber = routeProgress
        .currentLegProgress()
        .upComingStep()
        ?.maneuver()
        ?.exit()

    /**
     * Primary text of the direction
     */
    override val directionTextPrimary = direction.getBannerInstructions()
        ?.primary()
        ?.text()
        ?: ""

    /**
     * Secondary text of the direction
     */
    override val directionTextSecondary = direction.getBannerInstructions()
        .secondary()
        ?.text()
        ?.trim() ?: ""

    /**
     * Returns an empty list when the sub banner or its components are absent.
     */
    private fun getLaneGuidanceListFromBannerInstructionMilestone(
        milestone: BannerInstructionMilestone
    ): List<MapLibreLaneGuidanceType> {
        val laneGuidanceList = mutableListOf<MapLibreLaneGuidanceType>()
        milestone.getBannerInstructions().sub()?.components()?.forEach { components ->
            val active = components.active()
            val directions = components.directions()
            // Components missing either the active flag or the directions are skipped. A lane with
            // no direction data would otherwise have nothing to render.
            if (active != null && directions != null) {
                addLaneGuidance(laneGuidanceList, components, active, directions)
            }
        }
        return laneGuidanceList
    }

    /**
     * List of lane guidance
     */
    override val laneGuidanceList = getLaneGuidanceListFromBannerInstructionMilestone(direction)

    /**
     * Icon associated with the direction
     */
    val directionIcon = run {
        // A missing angle defaults to 0. Angles outside 0 to 360 are still passed to
        // getDirectionImage; they are only logged.
        val angle = (direction.getBannerInstructions().primary().degrees() ?: 0.0).toFloat()
        // Log angles outside the 0-360 range
        if (angle < 0 || angle > 360) {
            // Coordinates come from the upcoming maneuver and can be null when there is no
            // upcoming step.
            val lat = routeProgress.currentLegProgress().upComingStep()?.maneuver()?.location()?.latitude()
            val lng = routeProgress.currentLegProgress().upComingStep()?.maneuver()?.location()?.longitude()
            FirebaseCrashlytics.getInstance().log("Incorrect angle at a roundabout near lat:$lat, long: $lng with angle: $angle")
        }
        // The icon is null when DirectionMapper finds no direction for the primary banner.
        DirectionMapper
            .directionFromBanner(direction.getBannerInstructions().primary())
            ?.getDirectionImage(angle)
    }

    // Return NavigationDirectionType
    override val navigationDirectionType = DirectionMapper
        .directionFromBanner(direction.getBannerInstructions().primary()!!)

    /**
     * Type of next direction
     */
    override val nextDirectionType = routeProgress
        .currentLegProgress()
        ?.upComingStep()
        ?.bannerInstructions()
        ?.firstOrNull()
        ?.primary()
        ?.let { text -> DirectionMapper.directionFromBanner(text) }

    /**
     * This and the other next-direction values read the upcoming step of the current leg, so they
     * are null when no step follows.
     */
    override val nextDirectionDuration = routeProgress
        .currentLegProgress()
        ?.upComingStep()
        ?.duration()

    override val nextDirectionDistance = routeProgress
        .currentLegProgress()
        ?.upComingStep()
        ?.distance()

    /**
     * Angle at which user should exit next roundabout if relevant
     */
    override val nextDirectionRoundaboutAngle = routeProgress
        .currentLegProgress()
        ?.upComingStep()
        ?.bannerInstructions()
        ?.firstOrNull()
        ?.primary()
        ?.degrees()
        ?.toFloat()

    /**
     * Exit number shown in the primary instruction, if any
     */
    override val exitNumber: String? = direction.getBannerInstructions().primary()
        .components()
        ?.firstOrNull { item -> item.type() == "exit-number" }
        ?.text()

    // Return Location of where instruction should be given
    fun getInstructionLocation(): Location? {
        // The last point of the current step's geometry is where the step ends. This is taken as
        // the place where the instruction applies. If there are no points, the result is null.
        return routeProgress
            .currentStepPoints()
            .lastOrNull()
            ?.let { point ->
                GeoUtils.createLocation(
                    point.latitude(),
                    point.longitude()
                )
            }
    }

    override fun isExit(): Boolean {
        // True only for the two exit direction types; any other mapped type, or null, gives false.
        return navigationDirectionType == NavigationDirectionType.EXIT_LEFT ||
                navigationDirectionType == NavigationDirectionType.EXIT_RIGHT
    }

    fun isFinalDirection(): Boolean {
        // True when there is no upcoming step, or when that step has zero distance and zero
        // duration. For example, a step with distance 0.0 and duration 0.0 gives true, while
        // distance 0.0 and duration 5.0 gives false.
        return routeProgress
            .currentLegProgress()
            ?.upComingStep()
            ?.let { step -> step.distance() == 0.0 && step.duration() == 0.0 } ?: true
    }

    override fun shouldShowDirectionDetails(): Boolean {
        // Inclusive comparison: a directionDistance of 2000 gives true, 2000.5 gives false.
        return directionDistance <= DETAILS_KM
    }

    override fun toString(): String {
        // Builds a bracketed one-line summary for logging.
        return StringBuilder().apply {
            append("[DirectionType $directionType] ")
            append("[DirectionDistance $directionDistance] ")

            // Roundabout angle, exit number and next distance appear only when they are not null.
            if (roundaboutAngle != null) {
                append("[RoundaboutAngle $roundaboutAngle] ")
            }

            if (roundaboutExitNumber != null) {
                append("[RoundaboutExitNumber $roundaboutExitNumber] ")
            }

            append("[DirectTextPrimary $directionTextPrimary] ")
            append("[DirectTextSecondary $directionTextSecondary] ")

            // No trailing space here, so a following next-distance block is written right after
            // this bracket, as in "...[NavigationDirectionType X][NextDirectionDistance 120.0]".
            append("[NavigationDirectionType $navigationDirectionType]")

            nextDirectionDistance?.let {
                append("[NextDirectionDistance $nextDirectionDistance]")
            }
        }.toString()
    }
}
