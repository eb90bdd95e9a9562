/*
 * Translates report and warning data into screens of the TalririxTwoScreen enum.
 * getReportScreenInfo keys on a ReportType and yields only the question, confirm and dismiss
 * screens. getWarningScreenInfo keys on the runtime class of a BaseReport, and for incidents and
 * early-warning reports also on a type field; it yields a WarningScreenInfo whose unused screens
 * stay null. getWarningScreen repeats the early-warning mapping for notifications and returns the
 * bare screen. All three are pure lookups with no shared state, and each returns null for inputs
 * it does not list, so callers must handle a missing screen.
 */
package nl.talririx.features.bledevices.models.data.two.screen

import nl.talririx.earlywarning.model.EarlyWarningNotification
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum
import nl.talririx.features.bledevices.models.data.two.screen.enums.TalririxTwoScreen
import nl.talririx.fmcore.data.model.reports.AvgSpeedCheck
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.Incident
import nl.talririx.fmcore.data.model.reports.IncidentType
import nl.talririx.fmcore.data.model.reports.PoliceHotspot
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.data.model.reports.TrafficJam
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport
import nl.talririx.fmcore.models.enums.ReportType

/**
 * Returns the proper [ReportScreenInfo] of the provided [ReportType]
 */
fun ReportType.getReportScreenInfo(): ReportScreenInfo? {
    // Arguments are passed by position as question, confirm and dismiss screen, and no warning
    // screen is chosen here. Twelve report types are listed, and any other ReportType yields null.
    // For example, ReportType.OBSTACLE gives WARNING_OBJECT_QUESTION, WARNING_OBJECT_CONFIRM and
    // WARNING_OBJECT_DISMISS.
    return when (this) {
        // Each branch builds a new ReportScreenInfo on every call, so callers get a fresh object
        // rather than a shared one.
        ReportType.SPEED_TRAP -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_SPEED_TRAP_QUESTION,
            TalririxTwoScreen.WARNING_SPEED_TRAP_CONFIRM,
            TalririxTwoScreen.WARNING_SPEED_TRAP_DISMISS
        )
        ReportType.SPEED_CAM -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_SPEED_CAM_QUESTION,
            TalririxTwoScreen.WARNING_SPEED_CAM_CONFIRM,
            TalririxTwoScreen.WARNING_SPEED_CAM_DISMISS
        )
        ReportType.ACCIDENT -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_ACCIDENT_QUESTION,
            TalririxTwoScreen.WARNING_ACCIDENT_CONFIRM,
            TalririxTwoScreen.WARNING_ACCIDENT_DISMISS
        )
        // TRAFFIC_JAM shares its follow-up screens with both TrafficJam reports and
        // IncidentType.TRAFFIC incidents in getWarningScreenInfo.
        ReportType.TRAFFIC_JAM -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_TRAFFIC_QUESTION,
            TalririxTwoScreen.WARNING_TRAFFIC_CONFIRM,
            TalririxTwoScreen.WARNING_TRAFFIC_DISMISS
        )
        ReportType.STATIONARY_VEHICLE -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_STATIONARY_VEHICLE_QUESTION,
            TalririxTwoScreen.WARNING_STATIONARY_VEHICLE_CONFIRM,
            TalririxTwoScreen.WARNING_STATIONARY_VEHICLE_DISMISS
        )
        ReportType.ALRAREX -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_ALRAREX_QUESTION,
            TalririxTwoScreen.WARNING_ALRAREX_CONFIRM,
            TalririxTwoScreen.WARNING_ALRAREX_DISMISS
        )
        ReportType.OBSTACLE -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_OBJECT_QUESTION,
            TalririxTwoScreen.WARNING_OBJECT_CONFIRM,
            TalririxTwoScreen.WARNING_OBJECT_DISMISS
        )
        ReportType.SLIPPERY_ROAD -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_SLIPPERY_ROAD_QUESTION,
            TalririxTwoScreen.WARNING_SLIPPERY_ROAD_CONFIRM,
            TalririxTwoScreen.WARNING_SLIPPERY_ROAD_DISMISS
        )
        ReportType.BUMPY_ROAD -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_BUMPY_ROAD_QUESTION,
            TalririxTwoScreen.WARNING_BUMPY_ROAD_CONFIRM,
            TalririxTwoScreen.WARNING_BUMPY_ROAD_DISMISS
        )
        // These three screens are the same follow-ups that getWarningScreenInfo gives the four
        // animal incident types.
        ReportType.ANIMAL_ON_ROAD -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_ANIMAL_QUESTION,
            TalririxTwoScreen.WARNING_ANIMAL_CONFIRM,
            TalririxTwoScreen.WARNING_ANIMAL_DISMISS
        )
        ReportType.PERSON_ON_ROAD -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_PERSON_QUESTION,
            TalririxTwoScreen.WARNING_PERSON_CONFIRM,
            TalririxTwoScreen.WARNING_PERSON_DISMISS
        )
        // DANGEROUS_SITUATION takes the generic ALERT screens, the same set getWarningScreenInfo
        // uses for incident types it does not name.
        ReportType.DANGEROUS_SITUATION -> ReportScreenInfo(
            TalririxTwoScreen.WARNING_ALERT_QUESTION,
            TalririxTwoScreen.WARNING_ALERT_CONFIRM,
            TalririxTwoScreen.WARNING_ALERT_DISMISS
        )
        else -> null
    }
}

/**
 * Maps [EarlyWarningTypeEnum] to a [TalririxTwoScreen].
 */
fun EarlyWarningNotification.getWarningScreen(): TalririxTwoScreen? {
    // Keys on the notification's type and returns a single screen with no follow-up screens,
    // unlike getWarningScreenInfo; any type not listed returns null.
    return when (type) {
        EarlyWarningTypeEnum.FIRE_DEPARTMENT -> {
            TalririxTwoScreen.WARNING_FIRE_DEPARTMENT
        }

        // Each of the two emergency vehicle types gets its own screen, and the same two values map
        // to the same screens in the EarlyWarningReport branch of getWarningScreenInfo.
        EarlyWarningTypeEnum.AMBULANCE -> {
            TalririxTwoScreen.WARNING_AMBULANCE
        }

        // Three vehicle types share the road-assist screen. The EarlyWarningReport branch of
        // getWarningScreenInfo lists the same three types.
        EarlyWarningTypeEnum.ACTION_CAR, EarlyWarningTypeEnum.SERVICE_CAR, EarlyWarningTypeEnum.ROAD_SERVICE -> {
            TalririxTwoScreen.WARNING_ROAD_ASSIST
        }

        // Four railway-crossing types, the BE_ variants included, collapse into one screen.
        EarlyWarningTypeEnum.RAILWAY_CROSSING, EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> {
            TalririxTwoScreen.WARNING_RAILWAY
        }

        // The closed-bridge warning reuses WARNING_BRIDGE, which getWarningScreenInfo also gives
        // IncidentType.BRIDGE_OPEN.
        EarlyWarningTypeEnum.BRIDGE_CLOSED -> {
            TalririxTwoScreen.WARNING_BRIDGE
        }

        // ADVICE shares WARNING_INFORMATION with IncidentType.INFORMATIVE in getWarningScreenInfo.
        EarlyWarningTypeEnum.ADVICE -> {
            TalririxTwoScreen.WARNING_INFORMATION
        }

        else -> null
    }
}

/**
 * Maps [BaseReport] to a [WarningScreenInfo].
 */
fun BaseReport.getWarningScreenInfo(): WarningScreenInfo? {
    // The is-checks run top to bottom and the first matching class wins, so moving a branch
    // changes the result for any report that is an instance of more than one checked class. Each
    // builder fills only the screens that kind of report uses, and named arguments leave the rest
    // null. Any other BaseReport subtype returns null.
    return if (this is SpeedTrap) {
        // Speed traps and speed cameras get the full question, confirm and dismiss sequence plus a
        // speed-limit screen, but no finish screen.
        WarningScreenInfo(
            warningScreen = TalririxTwoScreen.WARNING_SPEED_TRAP,
            questionScreen = TalririxTwoScreen.WARNING_SPEED_TRAP_QUESTION,
            confirmationScreen = TalririxTwoScreen.WARNING_SPEED_TRAP_CONFIRM,
            dismissScreen = TalririxTwoScreen.WARNING_SPEED_TRAP_DISMISS,
            speedLimitScreen = TalririxTwoScreen.WARNING_SPEED_TRAP_SPEED_LIMIT
        )
    } else if (this is SpeedCam) {
        WarningScreenInfo(
            warningScreen = TalririxTwoScreen.WARNING_SPEED_CAM,
            questionScreen = TalririxTwoScreen.WARNING_SPEED_CAM_QUESTION,
            confirmationScreen = TalririxTwoScreen.WARNING_SPEED_CAM_CONFIRM,
            dismissScreen = TalririxTwoScreen.WARNING_SPEED_CAM_DISMISS,
            speedLimitScreen = TalririxTwoScreen.WARNING_SPEED_CAM_SPEED_LIMIT
        )
    } else if (this is AvgSpeedCheck) {
        // This is the only branch that sets avgSpeedScreen; average-speed checks have no question,
        // confirm or dismiss screens, so those fields read null.
        WarningScreenInfo(
            warningScreen = TalririxTwoScreen.WARNING_AVG_SPEED_CHECK,
            speedLimitScreen = TalririxTwoScreen.WARNING_AVG_SPEED_CHECK_SPEED_LIMIT,
            avgSpeedScreen = TalririxTwoScreen.WARNING_AVG_SPEED_CHECK_AVERAGE_SPEED,
            finishScreen = TalririxTwoScreen.WARNING_AVG_SPEED_CHECK_FINISH
        )
    } else if (this is TrafficJam) {
        // This matches the IncidentType.TRAFFIC branch below screen for screen; changing one
        // without the other makes a TrafficJam report and a traffic incident show different
        // screens.
        WarningScreenInfo(
            warningScreen = TalririxTwoScreen.WARNING_TRAFFIC,
            questionScreen = TalririxTwoScreen.WARNING_TRAFFIC_QUESTION,
            confirmationScreen = TalririxTwoScreen.WARNING_TRAFFIC_CONFIRM,
            dismissScreen = TalririxTwoScreen.WARNING_TRAFFIC_DISMISS,
            finishScreen = TalririxTwoScreen.WARNING_TRAFFIC_FINISH
        )
    } else if (this is CitsLaneClosed) {
        // Lane closures get only a warning screen, so every optional field is null.
        WarningScreenInfo(
            warningScreen = TalririxTwoScreen.WARNING_CLOSED_LANE
        )
    } else if (this is Incident) {
        // Every incident yields a non-null result, because types not listed fall through to the
        // ALERT set. For example, an Incident whose incidentType is ACCIDENT yields
        // WARNING_ACCIDENT with its question, confirm and dismiss screens, while speedLimitScreen,
        // avgSpeedScreen and finishScreen stay null.
        when (incidentType) {
            IncidentType.ALRAREX -> {
                // Alrarex is the only incident type with both a speed limit screen and a finish
                // screen.
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_ALRAREX,
                    questionScreen = TalririxTwoScreen.WARNING_ALRAREX_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_ALRAREX_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_ALRAREX_DISMISS,
                    speedLimitScreen = TalririxTwoScreen.WARNING_ALRAREX_SPEED_LIMIT,
                    finishScreen = TalririxTwoScreen.WARNING_ALRAREX_FINISH
                )
            }
            // Accidents, like most named incident types, get a warning screen plus the three-step
            // question sequence and no speed-limit or finish screen.
            IncidentType.ACCIDENT -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_ACCIDENT,
                    questionScreen = TalririxTwoScreen.WARNING_ACCIDENT_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_ACCIDENT_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_ACCIDENT_DISMISS
                )
            }
            // Apart from ALRAREX, traffic is the only incident type with a finish screen.
            IncidentType.TRAFFIC -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_TRAFFIC,
                    questionScreen = TalririxTwoScreen.WARNING_TRAFFIC_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_TRAFFIC_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_TRAFFIC_DISMISS,
                    finishScreen = TalririxTwoScreen.WARNING_TRAFFIC_FINISH
                )
            }
            IncidentType.STATIONARY_VEHICLE -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_STATIONARY_VEHICLE,
                    questionScreen = TalririxTwoScreen.WARNING_STATIONARY_VEHICLE_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_STATIONARY_VEHICLE_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_STATIONARY_VEHICLE_DISMISS
                )
            }
            IncidentType.OBSTACLE -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_OBJECT,
                    questionScreen = TalririxTwoScreen.WARNING_OBJECT_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_OBJECT_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_OBJECT_DISMISS
                )
            }
            IncidentType.SLIPPERY_ROAD -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_SLIPPERY_ROAD,
                    questionScreen = TalririxTwoScreen.WARNING_SLIPPERY_ROAD_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_SLIPPERY_ROAD_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_SLIPPERY_ROAD_DISMISS
                )
            }
            IncidentType.BUMPY_ROAD -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_BUMPY_ROAD,
                    questionScreen = TalririxTwoScreen.WARNING_BUMPY_ROAD_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_BUMPY_ROAD_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_BUMPY_ROAD_DISMISS
                )
            }
            // Road closures have their own question sequence, unlike the bridge and closed-lane
            // screens, which carry none.
            IncidentType.ROAD_CLOSURE -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_ROAD_CLOSURE,
                    questionScreen = TalririxTwoScreen.WARNING_ROAD_CLOSURE_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_ROAD_CLOSURE_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_ROAD_CLOSURE_DISMISS
                )
            }
            // BRIDGE_OPEN shows a warning screen only, and no question sequence exists for bridges
            // in these mappings.
            IncidentType.BRIDGE_OPEN -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_BRIDGE
                )
            }
            // Four animal types share one screen set, the same follow-ups that
            // ReportType.ANIMAL_ON_ROAD maps to.
            IncidentType.REINDEER_NEAR_THE_ROAD, IncidentType.ELKS_ON_THE_ROAD, IncidentType.WILD_ANIMALS_ON_THE_ROAD, IncidentType.ANIMAL_ON_ROAD -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_ANIMAL,
                    questionScreen = TalririxTwoScreen.WARNING_ANIMAL_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_ANIMAL_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_ANIMAL_DISMISS
                )
            }
            // INFORMATIVE is the only branch that sets the information question, confirm and
            // dismiss screens.
            IncidentType.INFORMATIVE -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_INFORMATION,
                    questionScreen = TalririxTwoScreen.WARNING_INFORMATION_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_INFORMATION_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_INFORMATION_DISMISS
                )
            }
            // Wrong-way drivers get a warning screen only, which leaves the question, confirm and
            // dismiss fields null.
            IncidentType.WRONG_WAY_DRIVER -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_GHOST
                )
            }
            // POOR_VISIBILITY maps to the FOG screen names.
            IncidentType.POOR_VISIBILITY -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_FOG,
                    questionScreen = TalririxTwoScreen.WARNING_FOG_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_FOG_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_FOG_DISMISS
                )
            }
            IncidentType.PERSON_ON_ROAD -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_PERSON,
                    questionScreen = TalririxTwoScreen.WARNING_PERSON_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_PERSON_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_PERSON_DISMISS
                )
            }
            else -> {
                // This catches every incident type not listed above, including any later added to
                // IncidentType, and uses the same ALERT follow-ups as
                // ReportType.DANGEROUS_SITUATION.
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_ALERT,
                    questionScreen = TalririxTwoScreen.WARNING_ALERT_QUESTION,
                    confirmationScreen = TalririxTwoScreen.WARNING_ALERT_CONFIRM,
                    dismissScreen = TalririxTwoScreen.WARNING_ALERT_DISMISS
                )
            }
        }
    } else if (this is PoliceHotspot) {
        // Police hotspots get a warning screen and a speed-limit screen but no question sequence.
        WarningScreenInfo(
            warningScreen = TalririxTwoScreen.WARNING_HOTSPOT,
            speedLimitScreen = TalririxTwoScreen.WARNING_HOTSPOT_SPEED_LIMIT
        )
    } else if (this is EarlyWarningReport) {
        // Unlike the incident branch, this inner when returns null for unlisted types, so an
        // EarlyWarningReport can yield no screens at all. Each listed type fills only
        // warningScreen, and the choices match getWarningScreen one for one.
        when (earlyWarningTypeEnum) {
            EarlyWarningTypeEnum.FIRE_DEPARTMENT -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_FIRE_DEPARTMENT
                )
            }
            EarlyWarningTypeEnum.AMBULANCE -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_AMBULANCE
                )
            }
            // ACTION_CAR, SERVICE_CAR and ROAD_SERVICE reach the road-assist screen here, as in
            // getWarningScreen.
            EarlyWarningTypeEnum.ACTION_CAR, EarlyWarningTypeEnum.SERVICE_CAR, EarlyWarningTypeEnum.ROAD_SERVICE -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_ROAD_ASSIST
                )
            }
            // The four railway-crossing types share WARNING_RAILWAY, as in getWarningScreen.
            EarlyWarningTypeEnum.RAILWAY_CROSSING, EarlyWarningTypeEnum.UNSECURED_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_RAILWAY_CROSSING, EarlyWarningTypeEnum.BE_UNSECURED_RAILWAY_CROSSING -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_RAILWAY
                )
            }
            EarlyWarningTypeEnum.BRIDGE_CLOSED -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_BRIDGE
                )
            }
            // ADVICE fills warningScreen alone, so its questionScreen, confirmationScreen and
            // dismissScreen stay null, even though information follow-up screens exist.
            EarlyWarningTypeEnum.ADVICE -> {
                WarningScreenInfo(
                    warningScreen = TalririxTwoScreen.WARNING_INFORMATION
                )
            }
            else -> null
        }
    } else null
}
