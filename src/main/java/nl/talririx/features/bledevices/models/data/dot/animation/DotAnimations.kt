/*
 * Builds the AnimationDTO values that describe a dot-light animation and its sounds, both for road
 * reports and for device states such as startup, updating and brightness. Animations that never
 * change are kept as properties created once per DotAnimations instance. Animations whose end
 * depends on a rating flag are built fresh by helper functions on each call. getAnimationForReport
 * is the entry point: it works out the rating flag once, then branches on the report's type and on
 * whether the report is starting or ending. Here the Context is used only to ask ReportUtils
 * whether a report is hidden.
 */
package nl.talririx.features.bledevices.models.data.dot.animation

import android.content.Context

import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.features.bledevices.models.data.dot.animation.AnimationDTO.DotColor
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedCamType
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.enums.LaneClosedType

import rounding.RoundingUtils


import app.core.coroutines.ReportUtils

/**
 * One instance holds one set of the fixed animation objects below, so every call that returns one
 * of them hands back that same object rather than a copy.
 */
class DotAnimations(
    val context: Context,
) {
    /**
     * Unlike most fixed animations, this sets only a type, with no color, value or sounds.
     */
    val fadeOut = AnimationDTO(
        type = AnimationDTO.Type.FADE_OUT,
    )

    /**
     * This differs from fadeOut only in cutOffPrevious = false. It is the ending used by almost
     * every report type.
     */
    val fadeOutWithoutCutOff = AnimationDTO(
        type = AnimationDTO.Type.FADE_OUT,
        cutOffPrevious = false,
    )

    /**
     * Uses the SPEED_TRAP color even though it has nothing to do with reports.
     */
    val startup = AnimationDTO(
        type = AnimationDTO.Type.START_DRIVING,
        color = DotColor.SPEED_TRAP,
    )

    /**
     * Serves as the stop animation for average speed checks in place of a fade-out. It plays its
     * own sound effect plus speech, with the wave value set to 0.
     */
    val avgSpeedCheckEnd = AnimationDTO(
        type = AnimationDTO.Type.WAVE,
        color = DotColor.AVG_SPEED_CHECK,
        value = 0,
        primarySound = AnimationDTO.Sound.SFX_AVG_SPEED_CHECK_END,
        secondarySound = AnimationDTO.Sound.SPEECH_END_OF_AVG_SPEED_CHECK,
    )

    /**
     * Its end is a fixed FADE_OUT, never RATE, so a traffic jam never gets the rating end,
     * whatever showRatingAnimation returns.
     */
    val trafficJamStart = AnimationDTO(
        type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
        color = DotColor.WARNING,
        primarySound = AnimationDTO.Sound.SFX_SAFETY_NOTIFICATION_2,
        secondarySound = AnimationDTO.Sound.SPEECH_TRAFFIC_JAM,
        end = AnimationDTO.End.FADE_OUT,
        value = 2,
    )

    /**
     * This is the end animation for traffic jams. It only plays the end-of-report effect and has
     * no speech.
     */
    val trafficJamEnd = AnimationDTO(
        type = AnimationDTO.Type.WAVE,
        color = DotColor.WARNING,
        value = 0,
        primarySound = AnimationDTO.Sound.SFX_END_OF_REPORT,
    )

    /**
     * A value of 8 matches the upper bound that the fraction-based progress helpers clamp to.
     */
    val brightness = AnimationDTO(
        type = AnimationDTO.Type.PROGRESSION_TOP_TO_BOTTOM,
        color = DotColor.WHITE,
        value = 8,
        end = AnimationDTO.End.FADE_OUT,
    )

    val lifeline = AnimationDTO(
        type = AnimationDTO.Type.WAVE,
        color = DotColor.SUCCESS,
    )

    /**
     * Ambulance and fire truck share this type, color and value of 4. Only their sound effect and
     * speech differ.
     */
    val ambulance = AnimationDTO(
        type = AnimationDTO.Type.BLINK_DOWN_UP_AND_MID_TO_OUT,
        color = DotColor.SPEED_TRAP,
        value = 4,
        primarySound = AnimationDTO.Sound.SFX_AMBULANCE,
        secondarySound = AnimationDTO.Sound.SPEECH_AMBULANCE,
    )

    val railwayCrossing = AnimationDTO(
        type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
        color = DotColor.DANGER,
        primarySound = AnimationDTO.Sound.SFX_SAFETY_NOTIFICATION_2,
        secondarySound = AnimationDTO.Sound.SPEECH_RAILWAY_CROSSING,
    )

    val fireTruck = AnimationDTO(
        type = AnimationDTO.Type.BLINK_DOWN_UP_AND_MID_TO_OUT,
        color = DotColor.SPEED_TRAP,
        value = 4,
        primarySound = AnimationDTO.Sound.SFX_EMERGENCY_VEHICLE,
        secondarySound = AnimationDTO.Sound.SPEECH_FIRE_TRUCK,
    )

    /**
     * Unlike the other emergency animations, police has no secondary speech sound.
     */
    val police = AnimationDTO(
        type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
        color = DotColor.SPEED_TRAP,
        value = 4,
        primarySound = AnimationDTO.Sound.SFX_EMERGENCY_VEHICLE,
    )

    /**
     * getAnimationForIncidentType returns this for ROAD_SERVICE incidents.
     */
    val emergencyVehicle = AnimationDTO(
        type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
        color = DotColor.DANGER,
        value = 4,
        primarySound = AnimationDTO.Sound.SFX_EMERGENCY_VEHICLE,
        secondarySound = AnimationDTO.Sound.SPEECH_EMERGENCY_VEHICLE,
    )

    /**
     * This is not the one used for wrong-way-driver incidents; that case returns wrongWayDriver
     * below.
     */
    val wrongWayDriving = AnimationDTO(
        type = AnimationDTO.Type.FLASH_AND_STATIC,
        color = DotColor.DANGER,
        value = 0,
        primarySound = AnimationDTO.Sound.SFX_WRONG_DIRECTION,
        end = AnimationDTO.End.FADE_OUT,
    )

    /**
     * The RATE end is fixed here, so the rate argument passed to getAnimationForIncidentType has
     * no effect on wrong-way-driver incidents.
     */
    val wrongWayDriver = AnimationDTO(
        type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
        color = DotColor.DANGER,
        value = 2,
        primarySound = AnimationDTO.Sound.SFX_WRONG_WAY_DRIVER,
        secondarySound = AnimationDTO.Sound.SPEECH_WRONG_WAY_DRIVER,
        end = AnimationDTO.End.RATE,
    )

    /**
     * Uses the same WAVE type as lifeline but in WHITE with no value.
     */
    val updating = AnimationDTO(
        type = AnimationDTO.Type.WAVE,
        color = DotColor.WHITE,
    )

    /**
     * Get the correct animation for a report
     */
    fun getAnimationForReport(
        report: BaseReport,
        start: Boolean,
    ): AnimationDTO? {
        // Worked out once before the type dispatch, even for end events and for report types whose
        // branch never reads it.
        val rating = report.showRatingAnimation()

        // Branches are tested top to bottom, so a report that is an instance of more than one
        // listed type takes the first match. Any unlisted type gives null for both start and end.
        return when (report) {
            is SpeedTrap -> {
                when {
                    start -> getSpeedTrapAnimation(rating)
                    else -> fadeOutWithoutCutOff
                }
            }

            is SpeedCam -> {
                when {
                    start -> when {
                        // Traffic cameras are a SpeedCam subtype with their own animation. Every
                        // other camera type gets the plain speed-cam one.
                        report.speedCamType == SpeedCamType.TRAFFIC_CAMERA -> getTrafficCameraAnimation(rating)
                        else -> getSpeedCamAnimation(rating)
                    }

                    else -> fadeOutWithoutCutOff
                }
            }

            is AvgSpeedCheck -> {
                when {
                    start -> getAvgSpeedCheckStartAnimation(rating)
                    else -> avgSpeedCheckEnd
                }
            }

            is TrafficJam -> when {
                // Traffic jams ignore the rating flag in both directions.
                start -> trafficJamStart
                else -> trafficJamEnd
            }

            is PoliceHotspot -> {
                when {
                    start -> getPoliceHotspotAnimation(rating)
                    else -> fadeOutWithoutCutOff
                }
            }

            is CitsLaneClosed -> when {
                // Lane closures ignore the rating flag. Their start animation always ends in
                // FADE_OUT.
                start -> getLaneClosureAnimation(report)
                else -> fadeOutWithoutCutOff
            }

            is EarlyWarningReport -> {
                // Early warnings never use the rating flag. Any warning type not listed here
                // returns null, whether starting or ending.
                when (report.earlyWarningTypeEnum) {
                    EarlyWarningTypeEnum.POLICE ->
                        when {
                            start -> police
                            else -> fadeOutWithoutCutOff
                        }

                    EarlyWarningTypeEnum.AMBULANCE ->
                        when {
                            start -> ambulance
                            else -> fadeOutWithoutCutOff
                        }

                    // The trailing comma leaves room for more enum constants to share this branch.
                    EarlyWarningTypeEnum.FIRE_DEPARTMENT,
                    ->
                        when {
                            start -> fireTruck
                            else -> fadeOutWithoutCutOff
                        }

                    EarlyWarningTypeEnum.ROAD_WORKER ->
                        when {
                            // Road-worker early warnings reuse the alrarex animation with rating
                            // turned off. ALRAREX is listed in the incident mapping, so this
                            // call always returns an animation.
                            start -> getAnimationForIncidentType(
                                IncidentType.ALRAREX,
                                false,
                            )

                            else -> fadeOutWithoutCutOff
                        }

                    // These four railway crossing variants all share the same fixed animation.
                    EarlyWarningTypeEnum.RAILWAY_CROSSING,
                    EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING,
                    EarlyWarningTypeEnum.BE_RAILWAY_CROSSING,
                    EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING,
                    ->
                        when {
                            start -> railwayCrossing
                            else -> fadeOutWithoutCutOff
                        }

                    else -> null
                }
            }

            is Incident -> {
                when {
                    // Can return null on start when the incident type has no mapping in
                    // getAnimationForIncidentType.
                    start -> getAnimationForIncidentType(report.incidentType, rating)
                    else -> fadeOutWithoutCutOff
                }
            }

            else -> null
        }
    }

    /**
     * Returns true only for a report that is rateable and not hidden in this context. The &&
     * short-circuits, so ReportUtils is consulted only when isReportRateable() is true. It is
     * declared inside the class so the extension can reach context.
     */
    fun BaseReport.showRatingAnimation(): Boolean = (isReportRateable() && !ReportUtils.isReportHidden(context, this))

    /**
     * @param rate if true, the rating animation will be added
     */
    fun getSpeedTrapAnimation(rate: Boolean): AnimationDTO =
        AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.SPEED_TRAP,
            value = 3,
            primarySound = AnimationDTO.Sound.SFX_SPEED_CAMERA,
            secondarySound = AnimationDTO.Sound.SPEECH_SPEED_TRAP,
            end = if (rate) AnimationDTO.End.RATE else null,
        )

    /**
     * Matches the speed-trap animation except for the SPEED_CAM color and the speed-cam speech.
     */
    fun getSpeedCamAnimation(rate: Boolean): AnimationDTO =
        AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.SPEED_CAM,
            value = 3,
            primarySound = AnimationDTO.Sound.SFX_SPEED_CAMERA,
            secondarySound = AnimationDTO.Sound.SPEECH_SPEED_CAM,
            end = if (rate) AnimationDTO.End.RATE else null,
        )

    /**
     * Here the speech clip is the primary sound and no secondary sound is set, unlike the other
     * camera animations.
     */
    fun getTrafficCameraAnimation(rate: Boolean): AnimationDTO =
        AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.SPEED_CAM,
            value = 3,
            primarySound = AnimationDTO.Sound.SPEECH_TRAFFIC_CAMERA,
            end = if (rate) AnimationDTO.End.RATE else null,
        )

    /**
     * Uses a value of 2 where the camera and trap animations use 3.
     */
    fun getAvgSpeedCheckStartAnimation(rate: Boolean): AnimationDTO =
        AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.AVG_SPEED_CHECK,
            value = 2,
            primarySound = AnimationDTO.Sound.SFX_AVG_SPEED_CHECK_START,
            secondarySound = AnimationDTO.Sound.SPEECH_AVG_SPEED_CHECK,
            end = if (rate) AnimationDTO.End.RATE else null,
        )

    /**
     * The only animation in the class that uses the PRO color.
     */
    fun getPoliceHotspotAnimation(rate: Boolean): AnimationDTO =
        AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.PRO,
            value = 3,
            primarySound = AnimationDTO.Sound.SFX_POLICE_HOTSPOT,
            secondarySound = AnimationDTO.Sound.SPEECH_HOTSPOT,
            end = if (rate) AnimationDTO.End.RATE else null,
        )

    /**
     * The when on laneClosedType has no else, so it must cover every LaneClosedType constant to
     * compile. Adding a constant needs a matching speech branch here.
     */
    fun getLaneClosureAnimation(laneClosure: CitsLaneClosed): AnimationDTO {
        val sound =
            when (laneClosure.laneClosedType) {
                LaneClosedType.LEFT_LANE -> AnimationDTO.Sound.SPEECH_LEFT_LANE_CLOSED
                LaneClosedType.ANY_MIDDLE_LANE -> AnimationDTO.Sound.SPEECH_LANE_CLOSED
                LaneClosedType.RIGHT_LANE -> AnimationDTO.Sound.SPEECH_RIGHT_LANE_CLOSED
            }

        // The end is a fixed FADE_OUT, so lane closures never show the rating end.
        return AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.DANGER,
            value = 3,
            primarySound = AnimationDTO.Sound.SFX_SAFETY_NOTIFICATION_2,
            secondarySound = sound,
            end = AnimationDTO.End.FADE_OUT,
        )
    }

    // Incident types linked to report

    /**
     * TODO: When should we add the rating signal?
     */
    @Suppress("ForbiddenComment")
    fun getAnimationForIncidentType(
        incidentType: IncidentType,
        rate: Boolean = true,
    ): AnimationDTO? {
        // The ALRAREX, ROAD_WORKER, ROAD_SERVICE and WRONG_WAY_DRIVER branches return from the
        // function directly, so they never get the shared DANGER animation built below. Any type
        // not listed maps to null, and the whole function then returns null.
        val speech =
            when (incidentType) {
                IncidentType.ACCIDENT -> AnimationDTO.Sound.SPEECH_ACCIDENT
                IncidentType.STATIONARY_VEHICLE -> AnimationDTO.Sound.SPEECH_STATIONARY_VEHICLE
                IncidentType.OBSTACLE -> AnimationDTO.Sound.SPEECH_OBJECT_ON_ROAD
                IncidentType.SLIPPERY_ROAD -> AnimationDTO.Sound.SPEECH_SLIPPERY_ROAD
                IncidentType.BUMPY_ROAD -> AnimationDTO.Sound.SPEECH_BUMPY_ROAD
                // Both animal types map to the same speech clip.
                IncidentType.ANIMAL_ON_ROAD,
                IncidentType.WILD_ANIMALS_ON_THE_ROAD,
                -> AnimationDTO.Sound.SPEECH_ANIMAL_ON_THE_ROAD
                IncidentType.PERSON_ON_ROAD -> AnimationDTO.Sound.SPEECH_PERSON_ON_THE_ROAD
                IncidentType.TEXT_CAR -> AnimationDTO.Sound.SPEECH_TEXT_CAR
                IncidentType.ACTION_CAR -> AnimationDTO.Sound.SPEECH_IMPACT_ATTENUATOR
                IncidentType.REINDEER_ON_THE_ROAD -> AnimationDTO.Sound.SPEECH_REINDEER_ON_ROAD
                IncidentType.ELKS_ON_THE_ROAD -> AnimationDTO.Sound.SPEECH_MOOSE_NEARBY
                IncidentType.POOR_VISIBILITY -> AnimationDTO.Sound.SPEECH_POOR_VISIBILITY
                IncidentType.SNOW_ON_THE_ROAD -> AnimationDTO.Sound.SPEECH_SNOW_ON_ROAD
                IncidentType.HEAVY_WIND -> AnimationDTO.Sound.SPEECH_STRONG_WIND
                IncidentType.ICE_ON_THE_ROAD -> AnimationDTO.Sound.SPEECH_ICE_ON_ROAD
                IncidentType.REINDEER_NEAR_THE_ROAD -> AnimationDTO.Sound.SPEECH_REINDEER_NEAR_ROAD
                IncidentType.BRIDGE_OPEN -> AnimationDTO.Sound.SPEECH_BRIDGE_OPEN
                // ALRAREX and ROAD_WORKER both pass rate through to the alrarex animation. For
                // example, a ROAD_WORKER incident with rating on ends in RATE, while the
                // road-worker early warning passes false and gets a null end.
                IncidentType.ALRAREX -> return getAlraRexAnimation(rate)
                IncidentType.ROAD_SERVICE -> return emergencyVehicle
                IncidentType.ROAD_WORKER -> return getAlraRexAnimation(rate)
                // Returns the fixed wrongWayDriver object, which ends in RATE even when rate is
                // false.
                IncidentType.WRONG_WAY_DRIVER -> return wrongWayDriver
                else -> null
            } ?: return null

        // For example, ACCIDENT with rate true gives DANGER, value 2, the safety-notification
        // effect, SPEECH_ACCIDENT and a RATE end. With rate false, the end is null.
        return AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.DANGER,
            value = 2,
            primarySound = AnimationDTO.Sound.SFX_SAFETY_NOTIFICATION_2,
            secondarySound = speech,
            end = if (rate) AnimationDTO.End.RATE else null,
        )
    }

    /**
     * Same shape as the incident animation but in the WARNING color with the alrarex speech. The
     * rate argument decides between a RATE end and no end.
     */
    fun getAlraRexAnimation(rate: Boolean): AnimationDTO =
        AnimationDTO(
            type = AnimationDTO.Type.MID_TO_OUTWARD_AND_BREATHE,
            color = DotColor.WARNING,
            value = 2,
            primarySound = AnimationDTO.Sound.SFX_SAFETY_NOTIFICATION_2,
            secondarySound = AnimationDTO.Sound.SPEECH_ALRAREX,
            end = if (rate) AnimationDTO.End.RATE else null,
        )

    /**
     * Going too fast animation; the number of dots (1 to 8) follows the given fraction
     */
    fun getGoingTooFastAnimation(fraction: Float) =
        AnimationDTO(
            type = AnimationDTO.Type.PROGRESSION_BLINK,
            color = DotColor.DANGER,
            primarySound = AnimationDTO.Sound.SFX_REDUCE_SPEED,
            value = RoundingUtils.round(fraction * 8).coerceIn(1, 8),
        )

    /**
     * Update animation
     * The amount of beats is the percentage of the progress
     */
    fun getProgressAnimation(
        fraction: Float,
        color: DotColor,
    ) = AnimationDTO(
        type = AnimationDTO.Type.PROGRESSION_TOP_TO_BOTTOM,
        color = color,
        value = RoundingUtils.round(fraction * 8).coerceIn(1, 8),
        cutOffPrevious = false,
    )

    /**
     * Success or error animation
     */
    fun getReportingAnimation(error: Boolean) =
        AnimationDTO(
            type = AnimationDTO.Type.REPORTING,
            value = if (error) 0 else 1,
            primarySound = AnimationDTO.Sound.SFX_CONFIRM,
        )
}
