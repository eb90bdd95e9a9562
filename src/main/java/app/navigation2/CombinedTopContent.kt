/*
 * Turns a fixed set of upstream flows into one stream of ActivityEvent values that describe the
 * top of the navigation screen. The positions in the combined values are fixed: index 0 is the
 * navigation direction, 1 the traffic light list, 2 the VMS portal, 3 the top notification, 4 the
 * keep-awake flag and 5 the parking notification, so the flows array must be passed in that order.
 * On each run the notification is mapped to a content state first, because the navigation layout,
 * lane guidance and traffic light view are then sized or hidden depending on whether that content
 * is hidden. The code reads shared state from the ActivityEvents view model (status values,
 * warnings, alerts, traffic lights, lane guidance, the last emitted state). It writes
 * previousPortal after each run, so the next run compares VMS signs against the portal from the
 * one before.
 */
package app.navigation2

import android.location.Location
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlin.time.Duration.Companion.seconds
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection
import nl.talririx.fmcore.models.enums.NavigationDirectionType
import nl.talririx.fmcore.models.enums.ReportType
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.RoadType
import navigation.guidance.LaneGuidanceItem
import navigation.guidance.LaneItem as TrafficLight
import navigation.guidance.matches
import app.progress.RoadNames
import app.progress.DistanceFormatter
import app.config2.CountryFilter
import app.fuel2.GpsConnection
import app.fuel2.DataWarning
import app.topnotification.TopNotificationManager
import app.topnotification.ParkingNotificationController
import app.core.coroutines.getLocalizedContext
import app.core.coroutines.isNotNullOrEmpty
import app.core.coroutines.trimAll
import app.data.sync.ReportsDataManager
import resources.versionStringResource
import rge.tech.usuarios.R
import vms.VmsPortalModel
import vms.VmsSignState

/**
 * A cold Flow: nothing runs until collect is called, and each collector starts its own combination
 * of every flow in the array. Non-safe casts on results 1, 3, 4 and 5 throw ClassCastException if
 * a flow at those positions emits another type.
 */
internal class CombinedTopContent(
    private val flows: Array<Flow<*>>,
    private val viewModel: ActivityEvents
) : Flow<ActivityEvents.ActivityEvent> {

    /**
     * combineTransform runs the block only after every flow has emitted at least once. After that
     * it reruns it with the latest value of each flow whenever any one of them emits, and this
     * block emits exactly one event per run.
     */
    override suspend fun collect(
        collector: FlowCollector<ActivityEvents.ActivityEvent>
    ) {
        // results holds the latest value of each flow, indexed in the same order as the flows
        // array.
        combineTransform(*flows) { results ->
            val bottomSheetContent: ActivityEvents.ContentState =
                when (val bottomSheetNotification = results[3] as TopNotificationManager.NotificationState) {
                    is TopNotificationManager.NotificationState.TopSpeedNotification -> {
                        // The speed is formatted into the localized string resource. The item
                        // shows for 10 seconds with its second positional flag set to false.
                        ActivityEvents.ContentState.IconItem(
                            text = getLocalizedContext(viewModel.application).getString(
                                R.string.new_max_speed_text,
                                bottomSheetNotification.speed
                            ),
                            false,
                            duration = 10.seconds,
                        )
                    }

                    is TopNotificationManager.NotificationState.ZeroToHundredNotification -> {
                        // Milliseconds are turned into seconds with one floating division. For
                        // example, 5400 ms becomes 5.4f before it is formatted into the text.
                        ActivityEvents.ContentState.IconItem(
                            text = getLocalizedContext(viewModel.application).getString(
                                R.string.new_sprint_text,
                                (bottomSheetNotification.milliseconds / 1000.0).toFloat()
                            ),
                            false,
                            duration = 10.seconds
                        )
                    }

                    is TopNotificationManager.NotificationState.NoNotification -> {
                        // HiddenItem matters further down: only this content lets a large
                        // direction, lane guidance and the lane guidance instruction image show.
                        ActivityEvents.ContentState.HiddenItem
                    }

                    is TopNotificationManager.NotificationState.DashWarningsActive -> {
                        ActivityEvents.ContentState.IconItem(
                            text = viewModel.application.getString(R.string.vroooomm),
                            false,
                            duration = 10.seconds,
                        )
                    }

                    is TopNotificationManager.NotificationState.ReportedReportNotification -> {
                        // STATIONARY_VEHICLE, ACCIDENT and ANIMAL_ON_ROAD get the second thanks
                        // text. Every other report type gets the first.
                        ActivityEvents.ContentState.IconItem(
                            text = getLocalizedContext(viewModel.application).getString(
                                if (bottomSheetNotification.userReportedEvent.type == ReportType.STATIONARY_VEHICLE ||
                                    bottomSheetNotification.userReportedEvent.type == ReportType.ACCIDENT ||
                                    bottomSheetNotification.userReportedEvent.type == ReportType.ANIMAL_ON_ROAD
                                ) {
                                    R.string.report_thanks_message_variation_2
                                } else {
                                    R.string.report_thanks_message_variation_1
                                }
                            ),
                            false,
                            duration = 10.seconds
                        )
                    }

                    is TopNotificationManager.NotificationState.HopHopGasEropNotification -> {
                        // Unlike the icon items, this item carries flash timing: a 20 second
                        // frequency and a 10 second flash duration.
                        ActivityEvents.ContentState.SpeedItem(
                            maxSpeed = bottomSheetNotification.maxSpeed,
                            flashFrequency = 20.seconds,
                            flashDuration = 10.seconds
                        )
                    }

                    is TopNotificationManager.NotificationState.GpsConnectionNotification -> {
                        // This `when` is an expression, so it must cover every GpsConnection
                        // value. A new value will not compile until it is handled here.
                        when (bottomSheetNotification.gpsConnection) {
                            // A good fix clears the top area, so navigation can use the large
                            // layout again.
                            GpsConnection.GPS -> {
                                ActivityEvents.ContentState.HiddenItem
                            }

                            GpsConnection.BAD_GPS -> {
                                // The bad GPS case is shown as a divider item with its flag set to
                                // true.
                                ActivityEvents.ContentState.DividerItem(
                                    viewModel.application.getString(R.string.bad_gps_title),
                                    true
                                )
                            }

                            GpsConnection.NO_GPS -> {
                                ActivityEvents.ContentState.NoGpsItem(
                                    text = viewModel.application.getString(R.string.no_gps_title),
                                )
                            }
                        }
                    }

                    is TopNotificationManager.NotificationState.NorsavexNotification -> {
                        ActivityEvents.ContentState.NorsavexItem(
                            bottomSheetNotification.norsavexGeoLocation
                        )
                    }

                    is TopNotificationManager.NotificationState.DataWarningNotification -> {
                        // The timestamp is read from ReportsDataManager each time this runs, not
                        // taken from the notification.
                        when (val dataWarning = bottomSheetNotification.dataWarning) {
                            // Both warning levels share one item. The level itself is passed along
                            // so the item can still tell WARNING from WARNING_LONG.
                            DataWarning.WARNING, DataWarning.WARNING_LONG -> {
                                ActivityEvents.ContentState.DataWarningItem(
                                    viewModel.application.getString(R.string.aa_datawarning_title),
                                    dataWarning,
                                    ReportsDataManager.lastUpdateMillis
                                )
                            }

                            // No warning frees the top area, the same as NoNotification.
                            DataWarning.NO_WARNING -> {
                                ActivityEvents.ContentState.HiddenItem
                            }
                        }
                    }

                    is TopNotificationManager.NotificationState.HideNotificationsOnDash, TopNotificationManager.NotificationState.HideWarningsOnDash, TopNotificationManager.NotificationState.NotificationsOnDashNotification -> {
                        // These three dash states all show the same text for 10 seconds.
                        ActivityEvents.ContentState.TextItem(
                            text = viewModel.application.getString(R.string.dash_notifications_on_device),
                            duration = 10.seconds
                        )
                    }

                    is TopNotificationManager.NotificationState.LocationPermissionMissing -> {
                        // The button action is given the view model, so the permission request
                        // runs through it when tapped.
                        ActivityEvents.ContentState.LocationPermissionItem(
                            text = viewModel.application.getString(R.string.no_access_to_location),
                            buttonText = viewModel.application.getString(R.string.action_give_permission),
                            onClick = LocationPermissionAction(viewModel)
                        )
                    }

                    // The button opens the system screen that asks to ignore battery optimizations
                    // for this app's package. FLAG_ACTIVITY_NEW_TASK is required because the
                    // activity is started from the application context, not from an Activity.
                    // Afterwards handleNotification is called on the manager instance.
                    TopNotificationManager.NotificationState.BatteryOptimization -> {
                        ActivityEvents.ContentState.ActionItem(
                            viewModel.application.getString(R.string.disable_battery_optimization_dialog_description2),
                            viewModel.application.getString(R.string.disable_battery_optimization),
                            { viewModel.application.startActivity(Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, android.net.Uri.parse("package:" + viewModel.application.packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); TopNotificationManager.getInstance(viewModel.application).handleNotification() }
                        )
                    }

                    TopNotificationManager.NotificationState.BleDevicePermission -> {
                        // The version of each known BLE device is collected. distinct() then drops
                        // repeats, so two devices with the same version pick the string resource
                        // as if there were one.
                        val versions = BleDeviceInformation.getDeviceInfosAsList(viewModel.application)
                            .map { information -> information.version }
                        ActivityEvents.ContentState.ActionItem(
                            viewModel.application.getString(
                                R.string.permission_fm_device_notice,
                                viewModel.application.getString(versionStringResource(versions.distinct()))
                            ),
                            viewModel.application.getString(R.string.action_open_settings),
                            OpenSettingsAction(viewModel.application, 0)
                        )
                    }
                }

            // A safe cast: a missing direction (or a value of another type) gives null, which
            // selects the branch that keeps or clears the earlier navigation state.
            val navigationDirection = results[0] as? MapLibreNavigationDirection
            val navigationState: ActivityEvents.NavigationState =
                if (navigationDirection != null) {
                    // An exit number takes priority and is formatted into the exit text. Otherwise
                    // the primary text is used, unless its road type is 6 or 7. In that case it is
                    // left empty here and shown as secondary text instead.
                    val primaryText: String =
                        if (navigationDirection.exitNumber.isNotNullOrEmpty()) {
                            getLocalizedContext(viewModel.application).getString(
                                R.string.exit_x,
                                navigationDirection.exitNumber
                            )
                        } else {
                            val roadType: Int = RoadNames.getRoadType(navigationDirection.directionTextPrimary)
                            if (roadType == 6 || roadType == 7) {
                                ""
                            } else {
                                navigationDirection.directionTextPrimary
                            }
                        }

                    // Branch order matters. When details are hidden the secondary text is empty
                    // even if directionTextSecondary is set, and explicit secondary text beats the
                    // road type 6 or 7 case.
                    val secondaryText: String = when {
                        !navigationDirection.shouldShowDirectionDetails() -> ""

                        navigationDirection.directionTextSecondary.isNotEmpty() -> {
                            navigationDirection.directionTextSecondary
                        }

                        RoadNames.getRoadType(navigationDirection.directionTextPrimary).let { roadType ->
                            roadType == 6 || roadType == 7
                        } -> {
                            navigationDirection.directionTextPrimary
                        }

                        else -> {
                            // This falls back to the translated direction type text, or to an
                            // empty string when there is no direction type.
                            navigationDirection.navigationDirectionType?.getTranslatedText(viewModel.application) ?: ""
                        }
                    }

                    // A null roundabout angle is treated as 0F. A null next direction type gives
                    // no image.
                    val guidanceImage: Int? =
                        navigationDirection.nextDirectionType?.getDirectionImage(navigationDirection.nextDirectionRoundaboutAngle ?: 0F)
                    // The distance to the current direction is formatted with flags 0.
                    val guidanceText: String = DistanceFormatter.formatDistance(
                        context = viewModel.application,
                        flags = 0,
                        distance_ = navigationDirection.directionDistance
                    )
                    // True exactly when the exit number is null or empty. Only in that case can
                    // road types be highlighted.
                    val isRoadNumber: Boolean = navigationDirection.exitNumber.isNotNullOrEmpty().not()
                    // With an exit number there is no highlight list (null). Otherwise the primary
                    // text is split on commas and each trimmed name is typed with Netherlands
                    // rules. For example, "A2, N201" gives two entries. An empty primary text, as
                    // in the road type 6 or 7 case, gives an empty list.
                    val highlightedWords: List<RoadType>? = if (isRoadNumber.not()) {
                        null
                    } else if (primaryText.isNotNullOrEmpty()) {
                        primaryText.split(",").trimAll().map { roadName ->
                            RoadType.RoadTypeUtils.fromCode(RoadNames.getRoadType(roadName), Country.Netherlands, null)
                        }
                    } else {
                        emptyList()
                    }
                    // An unknown or missing country code falls back to Country.Default.
                    val country: Country = Country.fromCode(CountryFilter.countryCode) ?: Country.Default
                    // Large wins whenever details are shown. DestinationReached is chosen only
                    // when details are hidden and navigationStatus equals 7. Anything else is
                    // Small.
                    val guidanceIsBig: ActivityEvents.NavigationState.DirectionSize =
                        if (navigationDirection.shouldShowDirectionDetails()) {
                            ActivityEvents.NavigationState.DirectionSize.Large
                        } else if (viewModel.navigationStatus.value == 7) {
                            ActivityEvents.NavigationState.DirectionSize.DestinationReached
                        } else {
                            ActivityEvents.NavigationState.DirectionSize.Small
                        }

                    // The image is shown only when every step passes: the type is not in the
                    // excluded list, the direction is at most 1000 m away, the next direction is
                    // at most 200 m away, an image exists and the view model has no lane guidance
                    // items. A null next distance becomes 201.0 and so fails. For example, 800 m
                    // and 150 m with no lane items gives true.
                    val shouldShowLaneGuidanceInstruction: Boolean =
                        navigationDirection.nextDirectionType
                            ?.takeIf { navigationDirectionType ->
                                navigationDirectionType !in
                                        listOf(
                                    NavigationDirectionType.START,
                                    NavigationDirectionType.FINISH,
                                    NavigationDirectionType.CONTINUE,
                                    NavigationDirectionType.STRAIGHT,
                                    NavigationDirectionType.TAKE_FERRY,
                                    NavigationDirectionType.WAYPOINT_REACHED,
                                    NavigationDirectionType.PARK_AND_PROCEED_BY_FOOT
                                )
                            }
                            ?.takeIf { navigationDirection.directionDistance <= 1000F }
                            ?.takeIf { (navigationDirection.nextDirectionDistance ?: 201.0) <= 200.0 }
                            ?.getDirectionImage(navigationDirection.nextDirectionRoundaboutAngle ?: 0F)
                            ?.takeIf { viewModel.laneGuidanceItems().isEmpty() } != null

                    // Lane guidance visibility and items are read straight from the view model at
                    // build time, not from the combined results.
                    ActivityEvents.NavigationState.Active(
                        plan = guidanceImage,
                        txtFollowPlan = guidanceText,
                        txtInstructionOnRoad = primaryText,
                        country =  country,
                        icDirection =  navigationDirection.directionIcon,
                        txtInstructionOnRoadPlan = secondaryText,
                        hightlightRoadTypes =  highlightedWords,
                        isFollowPlanBig =  guidanceIsBig,
                        showLaneGuidanceInstructionImage =  shouldShowLaneGuidanceInstruction,
                        showLaneGuidance =  viewModel.isLaneGuidanceVisible(),
                        laneGuidanceInstructions =  viewModel.laneGuidanceItems()
                    )
                } else {
                    // Without a direction, the last emitted navigation state decides. An Active
                    // state becomes DestinationReached once if previousNavigationStatus is 7. An
                    // Active state already marked DestinationReached becomes Inactive on the next
                    // run without a direction.
                    val current: ActivityEvents.NavigationState =
                        viewModel.mutableStateFlow.value.navigationState

                    if (current !is ActivityEvents.NavigationState.Active) {
                        ActivityEvents.NavigationState.Inactive
                    } else if (viewModel.previousNavigationStatus == 7 &&
                        current.isFollowPlanBig != ActivityEvents.NavigationState.DirectionSize.DestinationReached
                    ) {
                        current.copy(isFollowPlanBig = ActivityEvents.NavigationState.DirectionSize.DestinationReached)
                    } else {
                        ActivityEvents.NavigationState.Inactive
                    }
                }

            // A large direction and the lane guidance only show while no notification takes the top.
            val adjustedNavigationState: ActivityEvents.NavigationState = when (navigationState) {
                is ActivityEvents.NavigationState.Active -> {
                    // Besides a visible notification, an active warning or an active alert also
                    // shrinks Large to Small. Small and DestinationReached pass through unchanged.
                    val followPlanSize: ActivityEvents.NavigationState.DirectionSize =
                        when (navigationState.isFollowPlanBig) {
                            ActivityEvents.NavigationState.DirectionSize.Large -> {
                                if (bottomSheetContent is ActivityEvents.ContentState.HiddenItem &&
                                    viewModel.activeWarning.value == null &&
                                    viewModel.activeAlert.value == null
                                ) {
                                    ActivityEvents.NavigationState.DirectionSize.Large
                                } else {
                                    ActivityEvents.NavigationState.DirectionSize.Small
                                }
                            }

                            else -> navigationState.isFollowPlanBig
                        }
                    // The instruction image is kept only when lane guidance was not requested and
                    // no notification shows. This means the image and the lane guidance are never
                    // both true in the emitted state.
                    val showLaneGuidance: Boolean = navigationState.showLaneGuidance
                    val laneGuidanceShown: Boolean =
                        showLaneGuidance && bottomSheetContent is ActivityEvents.ContentState.HiddenItem
                    navigationState.copy(
                        isFollowPlanBig = followPlanSize,
                        showLaneGuidanceInstructionImage = navigationState.showLaneGuidanceInstructionImage &&
                                !showLaneGuidance &&
                                bottomSheetContent is ActivityEvents.ContentState.HiddenItem,
                        showLaneGuidance = laneGuidanceShown
                    )
                }

                is ActivityEvents.NavigationState.Inactive -> navigationState
            }

            // Generic element types are not checked at runtime. An element of the wrong type only
            // fails later, when it is read as a TrafficLight.
            @Suppress("UNCHECKED_CAST")
            val trafficLights = results[1] as List<TrafficLight?>

            // Whether traffic lights show depends on the view model's active lights, while the
            // items shown come from results[1]. With no active lights the state is HiddenState,
            // whatever that list holds.
            val laneState: ActivityEvents.VriState =
                if (viewModel.activeTrafficLights.value.isNotEmpty()) {
                    val laneGuidanceItems: List<LaneGuidanceItem> = viewModel.laneGuidanceItems()
                    if (navigationDirection != null) {
                        // A light becomes a Location only when both its latitude and its longitude
                        // are present. Otherwise it gives null.
                        val toLocation: (TrafficLight?) -> Location? = { trafficLight ->
                            val latitude = trafficLight?.latitude
                            val longitude = trafficLight?.longitude
                            if (latitude != null && longitude != null) {
                                Location("").apply {
                                    this.latitude = latitude
                                    this.longitude = longitude
                                }
                            } else {
                                null
                            }
                        }
                        // The first light in the list that has both coordinates is used as the
                        // position of the whole group.
                        val trafficLightLocation: Location? =
                            toLocation(trafficLights.firstOrNull { trafficLight -> toLocation(trafficLight) != null })
                        // The lights are compared against where the upcoming instruction takes
                        // place. Without that location, the lights fall through to the straight
                        // state.
                        val instructionLocation: Location? = navigationDirection.getInstructionLocation()

                        // Traffic lights within 50 m of the next instruction belong to it.
                        if (trafficLightLocation != null && instructionLocation != null &&
                            trafficLightLocation.distanceTo(instructionLocation) <= 50F
                        ) {
                            // Counts must match, and each light's lane must go the way of the lane
                            // guidance item at its position. For example, [left, straight] against
                            // [straight, left] does not match. Null lights never match.
                            val matchesLaneGuidance: Boolean = if (trafficLights.size == laneGuidanceItems.size) {
                                // zip pairs lights and guidance items by index. The size check
                                // above ensures no item is left unpaired.
                                trafficLights.zip(laneGuidanceItems).all { (trafficLight, item) ->
                                        trafficLight?.orientation?.matches(item.directionType) == true }
                            } else {
                                false
                            }
                            if (matchesLaneGuidance) {
                                // Matching lights are shown together with the lane guidance items,
                                // in the same order.
                                ActivityEvents.VriState.LaneGuidanceState(
                                    items = trafficLights,
                                    guidance = laneGuidanceItems
                                )
                            } else {
                                // Lights near the instruction that do not fit the lane guidance
                                // are shown with the navigation direction instead.
                                ActivityEvents.VriState.DirectionState(
                                    items = trafficLights,
                                    direction = navigationDirection
                                )
                            }
                        } else {
                            // This branch covers lights farther than 50 m from the instruction,
                            // lights with no coordinates and an instruction with no location.
                            ActivityEvents.VriState.StraightActiveState(
                                items = trafficLights,
                            )
                        }
                    } else {
                        // Active lights without a navigation direction get the default state with
                        // the raw list.
                        ActivityEvents.VriState.DefaultState(
                            items = trafficLights,
                        )
                    }
                } else {
                    ActivityEvents.VriState.HiddenState
                }

            // prevNvw is read before previousPortal is overwritten after the event is built, so it
            // still holds the portal from the previous run.
            val nvw: VMSPortal? = results[2] as? VMSPortal
            val prevNvw: VMSPortal? = viewModel.previousPortal
            val newState = ActivityEvents.ActivityEvent(
                navigationState = adjustedNavigationState,
                laneState = laneState,
                voiceViewModelData = ActivityEvents.VmsState(
                    if (viewModel.activeWarning.value != null) {
                        // An active warning hides the VMS signs completely.
                        VmsPortalModel.EMPTY
                    } else {
                        val currentVms: VMSPortal? = viewModel.currentPortal.value

                        // The check uses the view model's currentPortal, not results[2]. Signs are
                        // also hidden while traffic lights are active or lane guidance is visible.
                        if (currentVms?.getVMSSigns().isNullOrEmpty() ||
                            viewModel.activeTrafficLights.value.isNotEmpty() ||
                            viewModel.isLaneGuidanceVisible()
                        ) {
                            VmsPortalModel.EMPTY
                        } else {
                            // A missing portal gives an empty commonId and an empty sign list.
                            val commonId: String = nvw?.commonId ?: ""
                            // Current signs are built relative to the previous portal, while
                            // previous signs are built with null. A missing portal on either side
                            // gives an empty list.
                            VmsPortalModel(
                                commonId,
                                nvw?.getVMSSigns()
                                    ?.values
                                    ?.map { sign -> VmsSignState.Factory.fromSign(sign, prevNvw) }
                                    ?: emptyList(),
                                prevNvw?.getVMSSigns()
                                    ?.values
                                    ?.map { sign -> VmsSignState.Factory.fromSign(sign, null) }
                                    ?: emptyList()
                            )
                        }
                    }
                ),
                contentState = bottomSheetContent,
                parkingNotificationState = results[5] as ParkingNotificationController.NotificationState,
                keepAwake = results[4] as Boolean,
            )
            // This runs on every run, even when the VMS state was EMPTY or the portal is null. The
            // next run therefore always compares against the latest portal from results[2].
            viewModel.previousPortal = results[2] as? VMSPortal
            // Exactly one event is emitted per combined update.
            emit(newState)
        }.collect(collector)
    }
}
