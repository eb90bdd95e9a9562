/*
 * Turns a route and its current navigation direction into Android for Cars navigation models.
 * These cover the current and next Step with maneuver, road-sign spans and lane data, travel
 * estimates for the step and the whole trip, and a RoutingInfo that bundles them.
 * buildNavigationInfo calls buildCurrentStep and buildNextStep, and both map a banner
 * instruction's type and modifier through getManeuverTypeFromMapLibreDirectionType. Each then adds
 * roundabout exit data only for codes listed in maneuverTypesForRoundabout. State lives on the
 * object and is shared across calls: currentCountry selects the road-sign style, and a one-entry
 * cache keeps the last lanes bitmap with the lane list it was drawn from. A separate method posts
 * a persistent destination-reached notification, but only when its flag argument is true.
 */
package nl.talririx.services.car.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.text.Spannable
import android.text.SpannableString

import androidx.car.app.CarContext
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.CarIconSpan
import androidx.car.app.model.CarText
import androidx.car.app.model.DateTimeWithZone
import androidx.car.app.model.Distance
import androidx.car.app.navigation.model.Lane
import androidx.car.app.navigation.model.LaneDirection
import androidx.car.app.navigation.model.Maneuver
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.car.app.navigation.model.Step
import androidx.car.app.navigation.model.TravelEstimate
import androidx.car.app.notification.CarAppExtender
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat

import java.util.TimeZone

import kotlin.Pair
import kotlin.math.abs
import kotlin.math.roundToInt

import app.car.parking.AppFlags

import app.config2.CountryFilter

import com.google.firebase.crashlytics.FirebaseCrashlytics

import app.log2.AppLog

import app.util3.RouteHelper

import app.navigation4.NavigationDirection

import app.progress.DistanceFormatter
import app.progress.RoadNames

import app.navigation6.DirectionMapper

import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection.MapLibreDirectionType
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection.MapLibreLaneGuidanceType
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import nl.talririx.models.data.routeline.DelayType

import rge.tech.usuarios.R

import app.strings.StringResolver

import data.routes.fm.TalririxRoute

object CarTripInfoUtil {

    /**
     * Distance thresholds in meters. 200 gates the junction image, 1000 switches displayed
     * distances from meters to kilometers, and 2000 gates lane data on the current step and
     * suppresses the next step.
     */
    const val DISTANCE_200 = 200
    const val DISTANCE_1000 = 1000
    const val DISTANCE_2000 = 2000

    /**
     * Fixed id, so each new post of the destination notification replaces the earlier one instead
     * of adding a second.
     */
    const val reachedDestinationNotificationId = 9758



    /**
     * Read from CountryFilter once, when the object is first initialized. It is a var, and
     * buildCurrentStep passes its current value to CarSignsUtil for every road and exit sign it
     * builds.
     */
    var currentCountry = CountryFilter.country


    /**
     * Returns without posting unless avgSpeedCheckEnabled is true, and the default is false. A
     * null text leaves only the title, with no content text or ticker.
     */
    fun showDestinationReachedNotification(applicationContext: Context, text: String?, avgSpeedCheckEnabled: Boolean = false) {
        if (!avgSpeedCheckEnabled) {
            return
        }
        val notificationManagerCompat = NotificationManagerCompat.from(applicationContext)

        // The channel id is given here and again with setChannelId below. On Android 8 and later,
        // a notification posted to a channel that does not exist is not shown.
        val builder = NotificationCompat.Builder(applicationContext, "Talririx-Android-Auto-Navigation")
        builder.setContentTitle(applicationContext.getString(R.string.destination_reached))
        if (text != null) {
            builder.setContentText(text)
            builder.setTicker(text)
        }
        builder.setColor(applicationContext.getColor(R.color.fm_blue))
        builder.setColorized(true)
        // Ongoing together with only-alert-once keeps the notification pinned and stops it from
        // sounding again when it is reposted under the same id.
        builder.setOngoing(true)
        builder.setCategory(NotificationCompat.CATEGORY_NAVIGATION)
        builder.setOnlyAlertOnce(true)
        builder.setSmallIcon(R.drawable.ic_destination_reached_aa)
        builder.setWhen(System.currentTimeMillis())
        builder.setChannelId("Talririx-Android-Auto-Navigation")
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        // The CarAppExtender importance controls how the notification appears on the car screen,
        // separately from the phone-side priority set above.
        builder.extend(CarAppExtender.Builder().setImportance(NotificationManagerCompat.IMPORTANCE_HIGH).build())

        notificationManagerCompat.notify(reachedDestinationNotificationId, builder.build())
    }

    /**
     * Formats the distance to the current direction through DistanceFormatter, passing the
     * remaining arguments on unchanged.
     */
    @JvmStatic
    fun getKmTextAsString(carContext: CarContext, navDirection: MapLibreNavigationDirection): String {
        return DistanceFormatter.formatDistance(carContext, 108,  navDirection.directionDistance)
    }

    /**
     * Maps a banner type and modifier pair to an Android for Cars maneuver code. It returns
     * Maneuver.TYPE_UNKNOWN for a null type and for any type or modifier it does not match. Some
     * branches return bare integer codes instead of named constants, and these reach
     * Maneuver.Builder unchanged. For example, type "turn" with modifier "slight left" gives
     * TYPE_TURN_SLIGHT_LEFT, and "fork" with "sharp right" gives TYPE_FORK_RIGHT.
     */
    @JvmStatic
    fun getManeuverTypeFromMapLibreDirectionType(
        type: MapLibreDirectionType?,
        // Different special data types associated with Roundabouts
        roundaboutExit: Int? = null,
        roundaboutDegrees: Float? = null
    ): Int {
        // Starts as unknown so that every else branch below can fall back to it unchanged.
        var maneuverType = Maneuver.TYPE_UNKNOWN
        if (type != null) {
            maneuverType = when (type.type) {
                "depart" -> Maneuver.TYPE_DEPART
                "on ramp" -> when (type.modifier) {
                    "slight right" -> Maneuver.TYPE_ON_RAMP_SLIGHT_RIGHT
                    "slight left" -> Maneuver.TYPE_ON_RAMP_SLIGHT_LEFT
                    "sharp left" -> Maneuver.TYPE_ON_RAMP_SHARP_LEFT
                    "sharp right" -> Maneuver.TYPE_ON_RAMP_SHARP_RIGHT
                    "left" -> Maneuver.TYPE_ON_RAMP_NORMAL_LEFT
                    "right" -> Maneuver.TYPE_ON_RAMP_NORMAL_RIGHT
                    "uturn" -> Maneuver.TYPE_ON_RAMP_U_TURN_LEFT // Could also be U_TURN_RIGHT
                    "straight" -> 36
                    else -> maneuverType
                }
                "off ramp" -> when (type.modifier) {
                    "slight right" -> Maneuver.TYPE_OFF_RAMP_SLIGHT_RIGHT
                    "slight left" -> Maneuver.TYPE_OFF_RAMP_SLIGHT_LEFT
                    "left" -> Maneuver.TYPE_OFF_RAMP_NORMAL_LEFT
                    "right" -> Maneuver.TYPE_OFF_RAMP_NORMAL_RIGHT
                    else -> maneuverType
                }
                "fork" -> when (type.modifier) {
                    "slight right", "sharp right", "right" -> Maneuver.TYPE_FORK_RIGHT
                    "slight left", "sharp left", "left" -> Maneuver.TYPE_FORK_LEFT
                    else -> maneuverType
                }
                "arrive" -> {
                    // An arrive with no side, or with any modifier other than left or right, gives
                    // code 39.
                    if (type.modifier == "left") {
                        Maneuver.TYPE_DESTINATION_LEFT
                    } else if (type.modifier == "right") {
                        Maneuver.TYPE_DESTINATION_RIGHT
                    } else {
                        39
                    }
                }
                "merge" -> when (type.modifier) {
                    "slight right", "sharp right", "right" -> Maneuver.TYPE_MERGE_RIGHT
                    "slight left", "sharp left", "left" -> Maneuver.TYPE_MERGE_LEFT
                    else -> Maneuver.TYPE_MERGE_SIDE_UNSPECIFIED
                }
                "new name" -> Maneuver.TYPE_NAME_CHANGE
                "notification" -> maneuverType
                "continue" -> 36
                "roundabout", "rotary", "roundabout turn", "exit roundabout", "exit rotary" -> {
                    // With an exit number and a left or right modifier, a non-null angle picks the
                    // second code for that side. For example, "right" with exit 2 and angle 90
                    // gives 35, and without an angle it gives 34.
                    if (roundaboutExit != null) {
                        if (type.modifier == "right") {
                            if (roundaboutDegrees != null) 35
                            else 34
                        } else if (type.modifier == "left") {
                            if (roundaboutDegrees != null) 33
                            else 32
                        } else {
                            // In this branch the modifier is neither left nor right, so the !=
                            // "right" tests pick 45 for "roundabout" and 46 for "exit roundabout".
                            // "rotary", "roundabout turn" and "exit rotary" stay unknown.
                            when (type.type) {
                                "roundabout" -> if (type.modifier != "right") {
                                    45
                                } else {
                                    43
                                }
                                "exit roundabout" -> {
                                    if (type.modifier != "right") {
                                        46
                                    } else {
                                        44
                                    }
                                }
                                else -> maneuverType
                            }
                        }
                    } else {
                        // Without an exit number, "roundabout" gives 43 for modifier right and 45
                        // otherwise, and "exit roundabout" gives 44 or 46 by the same test. The
                        // other roundabout-like types stay unknown.
                        when (type.type) {
                            "roundabout" -> if (type.modifier != "right") {
                                45
                            } else {
                                43
                            }
                            "exit roundabout" -> {
                                if (type.modifier != "right") {
                                    46
                                } else {
                                    44
                                }
                            }
                            else -> maneuverType
                        }
                    }
                }
                "turn" -> when (type.modifier) {
                    "slight right" -> Maneuver.TYPE_TURN_SLIGHT_RIGHT
                    "slight left" -> Maneuver.TYPE_TURN_SLIGHT_LEFT
                    "sharp left" -> Maneuver.TYPE_TURN_SHARP_LEFT
                    "sharp right" -> Maneuver.TYPE_TURN_SHARP_RIGHT
                    "left" -> Maneuver.TYPE_TURN_NORMAL_LEFT
                    "right" -> Maneuver.TYPE_TURN_NORMAL_RIGHT
                    "uturn" -> Maneuver.TYPE_U_TURN_LEFT // Could also be U_TURN_RIGHT
                    "straight" -> 36
                    else -> maneuverType
                }
                "end of road" -> maneuverType
                else -> maneuverType
            }
        }

        return maneuverType
    }

    /**
     * Returns the cached bitmap when the list equals the last one drawn; List equality compares
     * elements in order using their equals. Otherwise it draws a new bitmap and replaces both
     * parts of the cache together.
     */
    @JvmStatic
    fun getLanesImage(carContext: CarContext, laneGuidanceList: List<MapLibreLaneGuidanceType>): Bitmap {
        return if (laneGuidanceList == cachedLanesImageData && cachedLanesImage != null) {
            cachedLanesImage!!
        } else {
            val image = buildLanesImage(carContext, laneGuidanceList)

            cachedLanesImage = image
            cachedLanesImageData = laneGuidanceList

            image
        }
    }

    /**
     * One-entry cache holding the last drawn bitmap and the lane list it was drawn from.
     * getLanesImage always writes the two together.
     */
    private var cachedLanesImage: Bitmap? = null
    private var cachedLanesImageData: List<MapLibreLaneGuidanceType>? = null

    @JvmStatic
    fun buildLanesImage(carContext: CarContext, laneGuidanceList: List<MapLibreLaneGuidanceType>): Bitmap {
        // Each lane gets a 44 px slot in a bitmap 294 px wide and 44 px tall.
        val laneSize = 44

        val preferredImageWidth = 294

        val bitmap = Bitmap.createBitmap(preferredImageWidth, laneSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Centers the row using the full list size. For 5 lanes the offset is 147 - 110 = 37, so
        // slots start at x 37, 81, 125 and so on. Lanes that are skipped below still count toward
        // this offset.
        val startPixel = (bitmap.width / 2) - ((laneSize * laneGuidanceList.size) / 2)

        // Only lanes with a direction image take up a position
        var laneIndex = 0
        // A lane whose guidance maps to no direction, or whose direction has no image, is skipped
        // and does not advance laneIndex.
        laneGuidanceList.forEach { laneGuidanceInfo ->
            DirectionMapper.directionFromGuidance(laneGuidanceInfo.directions)?.let { dec ->
                dec.getDirectionImage(0f)?.let { image ->
                    val vectorDrawable = ContextCompat.getDrawable(carContext, image) as? VectorDrawable
                    // Draws a 36 x 31 icon inside the 44 px slot, shifted 6 px down by the
                    // translate below.
                    vectorDrawable?.setBounds(0, 0, 36, 31)

                    val left = (laneSize * laneIndex) + startPixel

                    // The translate is undone after each draw, so every lane's offset is measured
                    // from the bitmap origin again.
                    canvas.translate(left.toFloat(), 6f)
                    // Active lanes are drawn opaque and the others at 128 of 255, about half
                    // alpha.
                    vectorDrawable?.alpha =
                        if (laneGuidanceInfo.isActive) {
                            255
                        } else {
                            128
                        }
                    vectorDrawable?.draw(canvas)
                    canvas.translate(-(left.toFloat()), -6f)
                    laneIndex++
                }
            }
        }

        return bitmap
    }



    /**
     * Returns the primary road text, except for RoadNames road types 6 and 7. For those types the
     * primary text is returned only when there is no exit text and details are not shown;
     * otherwise the result is an empty string.
     */
    @JvmStatic
    fun getHandleRoadText(carContext: CarContext, navDirection: MapLibreNavigationDirection): String {
        val exitText = getExitText(carContext, navDirection.exitNumber)

        val roadType = RoadNames.getRoadType(navDirection.directionTextPrimary)
        if (roadType == 6 || roadType == 7) {
            // Without exit text and details, the primary road text is still shown
            if (exitText.isNullOrBlank() && "".isNullOrBlank() && !navDirection.shouldShowDirectionDetails()) {
                return navDirection.directionTextPrimary
            }

            return ""
        } else {
            return navDirection.directionTextPrimary
        }
    }

    /**
     * A non-empty exit number is formatted into the localized exit string. A null or empty number
     * gives an empty string.
     */
    @JvmStatic
    fun getExitText(carContext: CarContext, exitNumber: String?): String {
        if (exitNumber?.isNotEmpty() == true) {
            // Use the exitX as exit number value in our text
            return StringResolver.resolveFormatted(carContext, R.string.exit_x, exitNumber)
        } else {
            return ""
        }
    }

    /**
     * Returns an empty string when details are hidden, and otherwise prefers the secondary text.
     * Without secondary text, it returns the direction type's translated text when there is road
     * or exit text, and the primary text when the type is null or both are blank. Building
     * hasRoadOrExit calls getHandleRoadText and getExitText again, so both strings are built a
     * second time here.
     */
    @JvmStatic
    fun getHandleDetails(carContext: CarContext, navDirection: MapLibreNavigationDirection): String {
        if (!navDirection.shouldShowDirectionDetails()) {
            return ""
        }
        val hasRoadOrExit = !(getHandleRoadText(carContext, navDirection).isNullOrBlank() && getExitText(carContext, navDirection.exitNumber).isNullOrBlank())

        // If the "secondary" text exists, we want to use that
        if (!navDirection.directionTextSecondary.isNullOrBlank()) {
            return navDirection.directionTextSecondary!!
        }
        if (hasRoadOrExit) {
            return navDirection.navigationDirectionType?.getTranslatedText(carContext) ?: navDirection.directionTextPrimary
        }

        return navDirection.directionTextPrimary
    }

    /**
     * Builds the step text by joining the road text, a space, the exit text, a newline and the
     * detail text, skipping blank parts. For example, road "A2", exit "E" and details "D" give "A2
     * E\nD", and with a blank road the result is "E\nD".
     */
    fun buildCurrentStep(carContext: CarContext, route: TalririxRoute, navDirection: MapLibreNavigationDirection): Step {
        val stepRoadText = getHandleRoadText(carContext, navDirection)
        val stepExitText = getExitText(carContext, navDirection.exitNumber)
        val stepDetailText = getHandleDetails(carContext, navDirection)

        var fullText = ""
        if (!stepRoadText.isNullOrBlank()) {
            fullText += stepRoadText
        }
        if (!stepExitText.isNullOrBlank()) {
            if (fullText.isNotBlank()) {
                fullText += " "
            }
            fullText += stepExitText
        }
        if (!stepDetailText.isNullOrBlank()) {
            if (fullText.isNotBlank()) {
                fullText += "\n"
            }
            fullText += stepDetailText
        }

        AppLog.debug(fullText)

        // Each comma-separated part of the road text gets its own sign bitmap. split never returns
        // an empty list, even for blank text, so this list always has at least one entry and the
        // spannable branch below is the one taken.
        val imagesToPosition =
            stepRoadText
                .split(",")
                .map { Pair(it.trim(), CarSignsUtil.buildRoadSignBitmap(carContext, it.trim(), currentCountry)) }
        // The exit sign may come back null; in that case only road signs are placed.
        val exitImageToPosition = CarSignsUtil.buildRoadSignBitmap(carContext, stepExitText, currentCountry, true)

        val stepBuilder =
            if (imagesToPosition.isEmpty() && exitImageToPosition == null) {
                Step.Builder(fullText)
            } else {
                // Create our text string
                val processedFullText = fullText.replace(",", "")
                val spannable = SpannableString(processedFullText)

                // Set roadsign street images
                if (imagesToPosition.isNotEmpty()) {
                    imagesToPosition.forEach {
                        if (it.second != null) {
                            val spanText =
                                CarIconSpan.create(
                                    CarIcon.Builder(IconCompat.createWithBitmap(it.second!!)).build(),
                                    CarIconSpan.ALIGN_CENTER
                                )
                            // The span covers the name's characters so the sign icon is shown in
                            // their place. Its position comes from indexOf, so it lands on the
                            // first place the name appears in the whole text.
                            spannable.setSpan(spanText, processedFullText.indexOf(it.first), processedFullText.indexOf(it.first) + it.first.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }

                // Set roadsign exit image
                if (exitImageToPosition != null) {
                    val spanText =
                        CarIconSpan.create(
                            CarIcon.Builder(IconCompat.createWithBitmap(exitImageToPosition)).build(),
                            CarIconSpan.ALIGN_CENTER
                        )
                    // The exit sign span is placed the same way, at the first occurrence of the
                    // exit text within the combined string.
                    spannable.setSpan(spanText, processedFullText.indexOf(stepExitText), processedFullText.indexOf(stepExitText) + stepExitText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                Step.Builder(spannable)
            }

        // Build Maneuver
        val primaryBannerText = navDirection.direction.bannerInstructions.primary()
        val primaryType = primaryBannerText.type()
        val primaryModifier = primaryBannerText.modifier()
        val maneuverType =
            getManeuverTypeFromMapLibreDirectionType(
                if (primaryType != null && primaryModifier != null) MapLibreDirectionType(primaryType, primaryModifier) else null,
                navDirection.roundaboutExitNumber,
                navDirection.roundaboutAngle
            )

        // The icon here comes from the direction's own icon resource, not from the banner;
        // buildNextStep takes the other route.
        val maneuverBuilder = Maneuver.Builder(maneuverType)
        // Get navDirection image

        getNavigationDirectionCarIcon(
            carContext,
            navDirection
        )?.let { maneuverBuilder.setIcon(it) }

        // Exit data is set only for the roundabout codes. The exit angle is set only for 33 and
        // 35, the codes the mapping picks when an angle was present.
        if (maneuverTypesForRoundabout.contains(maneuverType)) {
            val roundaboutExitNumber = navDirection.roundaboutExitNumber
            val roundaboutAngle = navDirection.roundaboutAngle

            AppLog.debug("Roundabout stuff $maneuverType $roundaboutExitNumber $roundaboutAngle")

            navDirection.roundaboutExitNumber?.let {
                maneuverBuilder.setRoundaboutExitNumber(it)
            }

            if(maneuverType == 33 || maneuverType == 35) {
                navDirection.roundaboutAngle?.let {
                    val angleNumber = it.toInt()
                    // The angle is truncated to an Int, and 0 is sent as 360 because the builder
                    // accepts only 1 to 360. For example, 0.7 truncates to 0 and is sent as 360.
                    maneuverBuilder.setRoundaboutExitAngle( if (angleNumber == 0) 360 else angleNumber )
                }
            }
        }

        stepBuilder.setManeuver(maneuverBuilder.build())
        // Uses the same road text as the step text, which is empty for road types 6 and 7 in the
        // cases getHandleRoadText describes.
        stepBuilder.setRoad(getHandleRoadText(carContext, navDirection))

        // Build lane guidance list when needed
        if (navDirection.directionDistance < DISTANCE_2000) {
            val laneGuidanceList = navDirection.laneGuidanceList
            laneGuidanceList.forEach { guidanceInfo ->
                // Set lane directions
                val lane =
                    Lane.Builder().apply {
                        guidanceInfo.directions.forEach { direction ->

                            val laneDir: Int =
                                when (direction) {
                                    "sharp left" -> LaneDirection.SHAPE_SHARP_LEFT
                                    "sharp right" -> LaneDirection.SHAPE_SHARP_RIGHT
                                    "slight left" -> LaneDirection.SHAPE_SLIGHT_LEFT
                                    "slight right" -> LaneDirection.SHAPE_SLIGHT_RIGHT
                                    "straight" -> LaneDirection.SHAPE_STRAIGHT
                                    "left" -> LaneDirection.SHAPE_NORMAL_LEFT
                                    "right" -> LaneDirection.SHAPE_NORMAL_RIGHT
                                    "uturn" -> LaneDirection.SHAPE_U_TURN_LEFT
                                    else -> LaneDirection.SHAPE_UNKNOWN
                                }

                            addDirection(LaneDirection.create(laneDir, guidanceInfo.isActive))
                        }
                    }.build()
                stepBuilder.addLane(lane)
            }

            // Set lane image
            if (laneGuidanceList.isNotEmpty()) {
                val laneIcon =
                    CarIcon.Builder(
                        IconCompat.createWithBitmap(getLanesImage(carContext, laneGuidanceList))
                    ).build()

                stepBuilder.setLanesImage(laneIcon)
            }
        }

        return stepBuilder.build()
    }

    /**
     * Returns null, so no next step is shown, in any of these cases. There is no next direction
     * type, or it is one of the listed start, finish, straight, ferry, waypoint or parking types.
     * The current maneuver is 2000 m or more away, or nextDirectionDistance is 250 or more. For
     * example, current 150 with next 300 gives null, while current 150 with next 120 builds a
     * step.
     */
    private fun buildNextStep(carContext: CarContext, route: TalririxRoute, navDirection: MapLibreNavigationDirection): Step? {
        if (navDirection.nextDirectionType == null ||
            navDirection.nextDirectionType in
            arrayOf(
                NavigationDirectionType.START,
                NavigationDirectionType.FINISH,
                NavigationDirectionType.CONTINUE,
                NavigationDirectionType.STRAIGHT,
                NavigationDirectionType.TAKE_FERRY,
                NavigationDirectionType.WAYPOINT_REACHED,
                NavigationDirectionType.PARK_AND_PROCEED_BY_FOOT
            ) ||
            (navDirection.directionDistance >= DISTANCE_2000 ||
                (navDirection.nextDirectionDistance != null && navDirection.nextDirectionDistance!! >= 250.0))
        ) {
            return null
        }
        // Build StepBuilder
        val stepBuilder = Step.Builder(StringResolver.getString(carContext, R.string.next_up))

        // Also returns null when the route progress has no upcoming step or that step has no
        // banner instruction.
        val nextInstructions =
            navDirection.routeProgress.currentLegProgress()?.upComingStep()?.bannerInstructions()?.firstOrNull()
                ?: return null

        val nextIndex = nextInstructions.primary().let {
            if(it.type() != null && it.modifier() != null)
                MapLibreDirectionType(it.type()!!, it.modifier()!!) else null
        }
        // The roundabout exit number comes from the current direction, while the angle comes from
        // the next direction.
        val maneuverType = getManeuverTypeFromMapLibreDirectionType(
            nextIndex,
            navDirection.roundaboutExitNumber,
            navDirection.nextDirectionRoundaboutAngle
        )

        val maneuverBuilder = Maneuver.Builder(maneuverType)

        val primaryBannerText = nextInstructions.primary()
        // A missing degree value becomes 0. Values outside 0 to 360 are only logged to Crashlytics
        // and are still passed on to pick the icon.
        val angle = primaryBannerText.degrees()?.toFloat() ?: 0.0f
        if (angle < 0.0f || angle > 360.0f) {
            FirebaseCrashlytics.getInstance().log("Incorrect angle at a roundabout: $angle")
        }

        // The icon is chosen from the banner through DirectionMapper using the angle. If no
        // direction or image is found, the maneuver has no icon.
        DirectionMapper.directionFromBanner(primaryBannerText)?.getDirectionImage(angle)?.let { navDirectionImageResource ->
            CarIcon.Builder(
                IconCompat.createWithResource(
                    carContext,
                    navDirectionImageResource
                )
            ).build().let { icon ->
                maneuverBuilder.setIcon(icon)
            }
        }

        if (maneuverTypesForRoundabout.contains(maneuverType)) {
            navDirection.roundaboutExitNumber?.let {
                maneuverBuilder.setRoundaboutExitNumber(it)
            }

            // Same 0-to-360 substitution as in buildCurrentStep, here applied to the next
            // direction's angle.
            if(maneuverType == 33 || maneuverType == 35) {
                navDirection.nextDirectionRoundaboutAngle?.let {
                    val angleNumber = it.toInt()
                    maneuverBuilder.setRoundaboutExitAngle( if (angleNumber == 0) 360 else angleNumber )
                }
            }
        }

        // Set maneuver
        stepBuilder.setManeuver(maneuverBuilder.build())

        return stepBuilder.build()
    }

    /**
     * Returns null when the direction has no icon resource, and the caller then builds the
     * maneuver without an icon.
     */
    @JvmStatic
    fun getNavigationDirectionCarIcon(carContext: CarContext, navDirection: MapLibreNavigationDirection): CarIcon? {
        return navDirection.directionIcon?.let {
            CarIcon.Builder(IconCompat.createWithResource(carContext, it)).build()
        }
    }

    /**
     * Codes that receive roundabout exit data. They are exactly the integer codes returned by the
     * roundabout branch of getManeuverTypeFromMapLibreDirectionType.
     */
    val maneuverTypesForRoundabout = arrayOf(45, 43, 34, 35, 32, 33, 46, 44)

    /**
     * Below 1000 m the distance is the absolute value rounded to the nearest 25 m, so 612 becomes
     * 24.48, then 24, then 600 m. From 1000 m it is shown in kilometers with one decimal, so 1540
     * m gives 1.54. Arrival time is now plus nextDirectionDuration truncated to whole seconds, so
     * 12.9 s adds 12000 ms, and a null duration adds 0.
     */
    fun buildCurrentStepTravelEstimate(carContext: CarContext, route: TalririxRoute, navDirection: NavigationDirection<*, *, *>, degrees: Float): TravelEstimate {
       return TravelEstimate.Builder(
            if (navDirection.directionDistance < DISTANCE_1000) {
                Distance.create(((abs(navDirection.directionDistance) / 25).roundToInt() * 25f).toDouble(), Distance.UNIT_METERS)
            } else {
                Distance.create(navDirection.directionDistance.toDouble() / DISTANCE_1000, Distance.UNIT_KILOMETERS_P1)
            },
            DateTimeWithZone.create(
                System.currentTimeMillis() + ((navDirection.nextDirectionDuration ?: 0.0).toLong() * 1000),
                TimeZone.getDefault()
            )
        ).build()
    }

    fun buildETA(carContext: CarContext, route: TalririxRoute): TravelEstimate {
        val distance =
            if (route.route.distanceInMeters < DISTANCE_1000) {
                Distance.create(((abs(route.route.distanceInMeters.toDouble()) / 25).roundToInt() * 25f).toDouble(), Distance.UNIT_METERS)
            } else {
                Distance.create((route.route.distanceInMeters / DISTANCE_1000).toDouble(), Distance.UNIT_KILOMETERS)
            }
        // Remaining time is held at a minimum of 60 seconds. For example, 20 seconds left still
        // reports one minute and an arrival one minute from now.
        val remainingTimeSecondsLong =
            if (route.remainingSeconds > 60) {
                route.remainingSeconds
            } else {
                60
            }
        val travelEstimateBuilder =
            TravelEstimate.Builder(
                distance,
                DateTimeWithZone.create(System.currentTimeMillis() + remainingTimeSecondsLong * 1000, TimeZone.getDefault())
            )
        travelEstimateBuilder.setRemainingTimeSeconds(remainingTimeSecondsLong)

        // The trip icon and trip text are added only when this flag is on.
        if (AppFlags.customTravelEstimateEnabled) {
            travelEstimateBuilder.setTripIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_avg_speedcheck)).build())
            travelEstimateBuilder.setTripText(CarText.create("Test AVG Speed check"))
        }

        // The remaining-time color follows the delay type from RouteHelper: high is red, medium is
        // yellow and normal is green. The when lists these three values with no else branch.
        travelEstimateBuilder.setRemainingTimeColor(RouteHelper.toDelayInfo(carContext, route).delayType.let { delayType->
            when (delayType) {
                DelayType.HIGH -> CarColor.RED
                DelayType.MEDIUM -> CarColor.YELLOW
                DelayType.NORMAL -> CarColor.GREEN
            }
        })

        return travelEstimateBuilder.build()
    }

    /**
     * Assembles the routing info. The current-step distance uses the same 25 m rounding below 1000
     * m as the travel estimate. Above 1000 m it uses UNIT_KILOMETERS, not the one-decimal unit
     * used in buildCurrentStepTravelEstimate.
     */
    fun buildNavigationInfo(carContext: CarContext, route: TalririxRoute, navDirection: MapLibreNavigationDirection): NavigationTemplate.NavigationInfo {
        val navigationInfoBuilder = RoutingInfo.Builder()

        // Build current step
        navigationInfoBuilder.setCurrentStep(
            buildCurrentStep(carContext, route, navDirection),
            if (navDirection.directionDistance < DISTANCE_1000) {
                Distance.create(((abs(navDirection.directionDistance) / 25).roundToInt() * 25f).toDouble(), Distance.UNIT_METERS)
            } else {
                Distance.create(navDirection.directionDistance.toDouble() / DISTANCE_1000, Distance.UNIT_KILOMETERS)
            }
        )

        // Build next step
        buildNextStep(carContext, route, navDirection)?.let {
            // Set next step
            navigationInfoBuilder.setNextStep(it)
        }

        // Build junction image
        if (AppFlags.enableLaneGuidanceJunctionImage && navDirection.directionDistance < DISTANCE_200 && navDirection.laneGuidanceList.isNotEmpty()) {
            val junctionBitmap = buildJunctionImage(carContext, navDirection.laneGuidanceList)
            val junctionIcon = CarIcon.Builder(IconCompat.createWithBitmap(junctionBitmap)).build()

            navigationInfoBuilder.setJunctionImage(junctionIcon)
        }
        return navigationInfoBuilder.build()
    }

    /**
     * Returns the bitmap of a fixed drawable resource. The cast requires that resource to be a
     * BitmapDrawable; any other drawable type throws ClassCastException.
     */
    @JvmStatic
    fun buildJunctionImage(
        carContext: CarContext,
        laneGuidanceList: List<MapLibreLaneGuidanceType>
    ): Bitmap {
        val bitmap = (ContextCompat.getDrawable(carContext, R.drawable.laneguidance_temp) as BitmapDrawable).bitmap
        return bitmap
    }

    var lastExitNumber: String? = null
}
