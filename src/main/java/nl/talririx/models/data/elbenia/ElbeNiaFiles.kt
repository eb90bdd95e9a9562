/*
 * Turns app events into fixed lowercase file-name strings, or null when no string applies. The
 * events are a country code, a navigation maneuver, an early-warning type or a report. Each lookup
 * keeps no state and only reads its arguments, so calls need no set order. Several inputs share
 * one string, so a returned string can't be traced back to a single input. Every lookup ends in a
 * null branch for unmapped values, so callers must handle null.
 */
package nl.talririx.models.data.elbenia

import android.annotation.SuppressLint
import app.navigation4.NavigationDirection
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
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
import nl.talririx.fmcore.models.enums.NavigationDirectionType

/**
 * A singleton that holds the string constants and the lookups returning them. The constant values,
 * not their names, are what callers receive.
 */
object ElbeNiaFiles {

    // Hoppa
    const val HOPPA = "hoppa"

    // Startup / shutdown
    const val STARTUP = "startup"
    /**
     * The shown lookups never return STARTUP or SHUTDOWN, or HOPPA above them; they are only
     * reachable by name.
     */
    const val SHUTDOWN = "shutdown"

    // Speed cams
    const val SPEEDCAM = "speedcam"
    /**
     * Returned for a SpeedCam of type RED_LIGHT, which has no speed limit. A SPEED_VARIABLE cam
     * gets the plain SPEEDCAM key instead.
     */
    const val SPEEDCAM_RED_LIGHT = "speedcam_red_light"
    const val SPEEDCAM_30 = "speedcam_30"
    const val SPEEDCAM_50 = "speedcam_50"
    const val SPEEDCAM_60 = "speedcam_60"
    const val SPEEDCAM_70 = "speedcam_70"
    const val SPEEDCAM_80 = "speedcam_80"
    const val SPEEDCAM_90 = "speedcam_90"
    const val SPEEDCAM_100 = "speedcam_100"
    const val SPEEDCAM_110 = "speedcam_110"
    const val SPEEDCAM_120 = "speedcam_120"
    const val SPEEDCAM_130 = "speedcam_130"

    /**
     * Red-light keys with a limit exist only for 30 to 90. Any SpeedCamType not listed in
     * getFileForReport gives null.
     */
    const val SPEEDCAM_RED_30 = "speedcam_red_30"
    const val SPEEDCAM_RED_50 = "speedcam_red_50"
    const val SPEEDCAM_RED_60 = "speedcam_red_60"
    const val SPEEDCAM_RED_70 = "speedcam_red_70"
    const val SPEEDCAM_RED_80 = "speedcam_red_80"
    const val SPEEDCAM_RED_90 = "speedcam_red_90"

    /**
     * Returned for every SpeedTrap report, whatever its fields and whether entering or leaving.
     */
    const val CAUTION_SPEED_TRAP = "caution_speed_trap"
    /**
     * Returned for every PoliceHotspot report, so hotspots share the speed-trap wording but keep
     * their own key.
     */
    const val CAUTION_SPEED_TRAP_HOTSPOT = "caution_speed_trap_hotspot"

    // Section Control
    const val SECTION_CONTROL_30 = "section_control_30"
    /**
     * There is no 60 or 110 key here, so an AvgSpeedCheck with either limit gets null on entry.
     */
    const val SECTION_CONTROL_50 = "section_control_50"
    const val SECTION_CONTROL_70 = "section_control_70"
    const val SECTION_CONTROL_80 = "section_control_80"
    const val SECTION_CONTROL_90 = "section_control_90"
    const val SECTION_CONTROL_100 = "section_control_100"
    const val SECTION_CONTROL_120 = "section_control_120"
    const val SECTION_CONTROL_130 = "section_control_130"
    /**
     * Returned for any AvgSpeedCheck when leaving, before maxSpeed is read.
     */
    const val END_OF_SECTION_CONTROL = "end_of_section_control"

    // Traffic
    const val CAUTION_ACCIDENT = "caution_accident"
    const val CAUTION_STATIONARY_VEHICLE = "caution_stationary_vehicle"
    const val CAUTION_CLOSED_LANE = "caution_closed_lane"
    const val CAUTION_ROAD_CLOSURE = "caution_road_closure"
    const val CAUTION_TRAFFIC_JAM = "caution_traffic_jam"
    /**
     * Paired with CAUTION_TRAFFIC_JAM; getFileForReport picks this key when enteringEvent is
     * false.
     */
    const val END_OF_TRAFFIC_JAM = "end_of_traffic_jam"
    const val CAUTION_ALRAREX = "caution_alrarex"

    // Road conditions
    const val CAUTION_OBSTACLE = "caution_obstacle"
    const val CAUTION_BUMPY_ROAD = "caution_bumpy_road"
    /**
     * Shared by two lookups: the early-warning type BRIDGE_CLOSED and the incident type
     * BRIDGE_OPEN both return this string.
     */
    const val CAUTION_BRIDGE_OPEN = "caution_bridge_open"
    const val CAUTION_ANIMAL = "caution_animal"
    const val CAUTION_SLIPPERY_ROAD = "caution_slippery_road"

    // Early warning
    const val CAUTION_ACTION_CAR = "caution_action_car"
    const val CAUTION_POLICE = "caution_police"
    const val CAUTION_AMBULANCE = "caution_ambulance"
    const val CAUTION_FIRE_BRIGADE = "caution_fire_brigade"
    /**
     * The constant's name is shorter than its value; callers get "caution_railway_crossing".
     */
    const val CAUTION_RAILWAY = "caution_railway_crossing"
    /**
     * Both SERVICE_CAR and ROAD_SERVICE early warnings return this key.
     */
    const val CAUTION_VEHICLE_SERVICE = "caution_service_vehicle"

    // Navigation
    const val NAVI_DEPART = "navi_depart"
    const val NAVI_ARRIVED_DESTINATION = "navi_arrived_destination"
    const val NAVI_STRAIGHT_AHEAD = "navi_straight_ahead"
    /**
     * NAVI_STRAIGHT_AHEAD is returned for CONTINUE, while this key is returned for STRAIGHT.
     */
    const val NAVI_STRAIGHT_ON = "navi_straight_on"
    const val NAVI_STAY_LEFT = "navi_stay_left"
    const val NAVI_STAY_RIGHT = "navi_stay_right"
    const val NAVI_KEEP_LEFT = "navi_keep_left"
    const val NAVI_KEEP_RIGHT = "navi_keep_right"
    const val NAVI_LEFT_TURN = "navi_left_turn"
    const val NAVI_RIGHT_TURN = "navi_right_turn"
    const val NAVI_TURN_AROUND = "navi_turn_around"
    const val NAVI_TAKE_LEFT_EXIT = "navi_take_left_exit"
    const val NAVI_TAKE_RIGHT_EXIT = "navi_take_right_exit"
    /**
     * JOIN_LEFT and JOIN_RIGHT both return this unsided key, not NAVI_HIGHWAY_LEFT or
     * NAVI_HIGHWAY_RIGHT.
     */
    const val NAVI_HIGHWAY = "navi_highway"
    const val NAVI_HIGHWAY_LEFT = "navi_highway_left"
    const val NAVI_HIGHWAY_RIGHT = "navi_highway_right"
    /**
     * Only roundabout exits 1 to 5 have keys.
     */
    const val NAVI_ROUNDABOUT_FIRST_EXIT = "navi_roundabout_first_exit"
    const val NAVI_ROUNDABOUT_SECOND_EXIT = "navi_roundabout_second_exit"
    const val NAVI_ROUNDABOUT_THIRD_EXIT = "navi_roundabout_third_exit"
    const val NAVI_ROUNDABOUT_FOURTH_EXIT = "navi_roundabout_fourth_exit"
    const val NAVI_ROUNDABOUT_FIFTH_EXIT = "navi_roundabout_fifth_exit"
    const val NAVI_TAKE_FERRY = "navi_take_ferry"
    const val NAVI_REACHED_STOP = "navi_reached_stop"

    // Welcome
    const val WELCOME_BE = "welcome_be"
    const val WELCOME_FR = "welcome_fr"
    const val WELCOME_NL = "welcome_nl"
    const val WELCOME_LU = "welcome_lu"
    const val WELCOME_DE = "welcome_de"

    /**
     * Returns the welcome key for codes 0, 1, 12, 13 and 23 (NL, BE, FR, DE, LU), so
     * getFileForCountry(12) returns "welcome_fr". Any other code, for example 2, returns null.
     */
    @JvmStatic
    @SuppressLint("SwitchIntDef")
    fun getFileForCountry(countryCode: Int) = when (countryCode) {
        0 -> WELCOME_NL
        1 -> WELCOME_BE
        12 -> WELCOME_FR
        13 -> WELCOME_DE
        23 -> WELCOME_LU
        else -> null
    }

    @JvmStatic
    fun <R, T, I> getFileForNavigationDirection(
        navigationDirection: NavigationDirection<R, T, I>
    ) =
        when (navigationDirection.navigationDirectionType) {
            NavigationDirectionType.START -> NAVI_DEPART
            NavigationDirectionType.FINISH -> NAVI_ARRIVED_DESTINATION
            NavigationDirectionType.CONTINUE -> NAVI_STRAIGHT_AHEAD
            NavigationDirectionType.BEAR_RIGHT -> NAVI_STAY_RIGHT
            NavigationDirectionType.BEAR_LEFT -> NAVI_STAY_LEFT
            // Left and right U-turns give the same key.
            NavigationDirectionType.U_TURN_LEFT,
            NavigationDirectionType.U_TURN_RIGHT -> NAVI_TURN_AROUND

            NavigationDirectionType.TURN_LEFT -> NAVI_LEFT_TURN
            NavigationDirectionType.TURN_RIGHT -> NAVI_RIGHT_TURN
            NavigationDirectionType.STRAIGHT -> NAVI_STRAIGHT_ON
            NavigationDirectionType.KEEP_LEFT -> NAVI_KEEP_LEFT
            NavigationDirectionType.KEEP_RIGHT -> NAVI_KEEP_RIGHT

            NavigationDirectionType.JOIN_LEFT,
            NavigationDirectionType.JOIN_RIGHT -> NAVI_HIGHWAY

            NavigationDirectionType.EXIT_LEFT -> NAVI_TAKE_LEFT_EXIT
            NavigationDirectionType.EXIT_RIGHT -> NAVI_TAKE_RIGHT_EXIT
            NavigationDirectionType.WAYPOINT_REACHED -> NAVI_REACHED_STOP
            NavigationDirectionType.TAKE_FERRY -> NAVI_TAKE_FERRY

            // Both rotation directions share the exit keys. For example, ROUNDABOUT_ANTICLOCKWISE
            // with exit 3 returns "navi_roundabout_third_exit", while exit 0 or 6 returns null.
            NavigationDirectionType.ROUNDABOUT_CLOCKWISE,
            NavigationDirectionType.ROUNDABOUT_ANTICLOCKWISE -> when (navigationDirection.roundaboutExitNumber) {
                1 -> NAVI_ROUNDABOUT_FIRST_EXIT
                2 -> NAVI_ROUNDABOUT_SECOND_EXIT
                3 -> NAVI_ROUNDABOUT_THIRD_EXIT
                4 -> NAVI_ROUNDABOUT_FOURTH_EXIT
                5 -> NAVI_ROUNDABOUT_FIFTH_EXIT
                else -> null
            }

            else -> null
        }

    @JvmStatic
    @SuppressLint("SwitchIntDef")
    fun getFileForEarlyWarning(earlyWarningType: EarlyWarningTypeEnum) = when (earlyWarningType) {
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> CAUTION_FIRE_BRIGADE
        EarlyWarningTypeEnum.AMBULANCE -> CAUTION_AMBULANCE
        EarlyWarningTypeEnum.POLICE -> CAUTION_POLICE
        EarlyWarningTypeEnum.BRIDGE_CLOSED -> CAUTION_BRIDGE_OPEN
        EarlyWarningTypeEnum.ACTION_CAR -> CAUTION_ACTION_CAR
        EarlyWarningTypeEnum.SERVICE_CAR,
        EarlyWarningTypeEnum.ROAD_SERVICE -> CAUTION_VEHICLE_SERVICE

        EarlyWarningTypeEnum.RAILWAY_CROSSING -> CAUTION_RAILWAY
        else -> null
    }

    @JvmStatic
    @JvmOverloads
    fun getFileForReport(
        report: BaseReport,
        enteringEvent: Boolean = true
    ) =
        when (report) {
            is SpeedCam -> when (report.speedCamType) {
                // Red-light types map one-to-one onto the red-light keys with a limit.
                SpeedCamType.RED_LIGHT -> SPEEDCAM_RED_LIGHT
                SpeedCamType.RED_LIGHT_30 -> SPEEDCAM_RED_30
                SpeedCamType.RED_LIGHT_50 -> SPEEDCAM_RED_50
                SpeedCamType.RED_LIGHT_60 -> SPEEDCAM_RED_60
                SpeedCamType.RED_LIGHT_70 -> SPEEDCAM_RED_70
                SpeedCamType.RED_LIGHT_80 -> SPEEDCAM_RED_80
                SpeedCamType.RED_LIGHT_90 -> SPEEDCAM_RED_90

                SpeedCamType.SPEED_30 -> SPEEDCAM_30
                SpeedCamType.SPEED_50 -> SPEEDCAM_50
                SpeedCamType.SPEED_60 -> SPEEDCAM_60
                SpeedCamType.SPEED_70 -> SPEEDCAM_70
                SpeedCamType.SPEED_80 -> SPEEDCAM_80
                SpeedCamType.SPEED_90 -> SPEEDCAM_90
                SpeedCamType.SPEED_100 -> SPEEDCAM_100
                SpeedCamType.SPEED_110 -> SPEEDCAM_110
                SpeedCamType.SPEED_120 -> SPEEDCAM_120
                SpeedCamType.SPEED_130 -> SPEEDCAM_130
                // A variable-limit cam has no number in its key, so it uses the plain SPEEDCAM
                // string.
                SpeedCamType.SPEED_VARIABLE -> SPEEDCAM
                else -> null
            }

            is SpeedTrap -> CAUTION_SPEED_TRAP
            is PoliceHotspot -> CAUTION_SPEED_TRAP_HOTSPOT
            is TrafficJam -> when (enteringEvent) {
                // true means entering the jam; false gives the end-of-jam key.
                true -> CAUTION_TRAFFIC_JAM
                else -> END_OF_TRAFFIC_JAM
            }

            is AvgSpeedCheck -> when (enteringEvent) {
                // Leaving returns END_OF_SECTION_CONTROL before maxSpeed is checked, so any limit
                // works on exit.
                false -> END_OF_SECTION_CONTROL
                else -> when (report.maxSpeed) {
                    // maxSpeed must match exactly. For example, 120 gives "section_control_120",
                    // while 60 or 110 gives null.
                    30 -> SECTION_CONTROL_30
                    50 -> SECTION_CONTROL_50
                    70 -> SECTION_CONTROL_70
                    80 -> SECTION_CONTROL_80
                    90 -> SECTION_CONTROL_90
                    100 -> SECTION_CONTROL_100
                    120 -> SECTION_CONTROL_120
                    130 -> SECTION_CONTROL_130
                    else -> null
                }
            }

            is Incident -> when (report.incidentType) {
                // The incident types except ALRAREX return the same key whether entering or
                // leaving.
                IncidentType.ACCIDENT -> CAUTION_ACCIDENT
                IncidentType.OBSTACLE -> CAUTION_OBSTACLE
                IncidentType.STATIONARY_VEHICLE -> CAUTION_STATIONARY_VEHICLE
                // Alrarex are announced only on entering. The other incident types ignore
                // enteringEvent and return the same caution file when leaving.
                IncidentType.ALRAREX -> if (enteringEvent) CAUTION_ALRAREX else null
                IncidentType.ROAD_CLOSURE -> CAUTION_ROAD_CLOSURE
                IncidentType.BRIDGE_OPEN -> CAUTION_BRIDGE_OPEN
                IncidentType.SLIPPERY_ROAD -> CAUTION_SLIPPERY_ROAD
                IncidentType.BUMPY_ROAD -> CAUTION_BUMPY_ROAD
                IncidentType.ANIMAL_ON_ROAD -> CAUTION_ANIMAL
                else -> null
            }

            is CitsLaneClosed -> CAUTION_CLOSED_LANE
            else -> null
        }
}
