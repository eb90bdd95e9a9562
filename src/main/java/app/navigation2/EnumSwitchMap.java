/*
 * Builds, once at class load, three lookup arrays from an enum constant's ordinal to a small case
 * number (1 to 3) for GpsStatus, WarningLevel and ReportType. Switch statements elsewhere index
 * these arrays and branch on the stored number.
 */
package app.navigation2;

import nl.talririx.fmcore.models.enums.ReportType;

import status.GpsStatus;
import status.WarningLevel;

/** Ordinal lookup tables used by switch statements over these enums. */
public final class EnumSwitchMap {
    /**
     * Indexed by ordinal; GPS gives 1, BAD_GPS 2, NO_GPS 3.
     */
    public static final int[] $SwitchMap$status$GpsStatus;
    public static final int[] $SwitchMap$status$WarningLevel;
    public static final int[] $SwitchMap$nl$talririx$fmcore$models$enums$ReportType;

    static {
        // Sized to the enum's current constant count, so every ordinal is a valid index. Unlisted
        // constants stay 0, which matches no case.
        int[] gpsMap = new int[GpsStatus.values().length];
        // Each store is guarded separately. If a named constant is missing from the enum at
        // runtime, NoSuchFieldError is swallowed and only that entry stays 0, instead of class
        // initialisation failing.
        try {
            gpsMap[GpsStatus.GPS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            gpsMap[GpsStatus.BAD_GPS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            gpsMap[GpsStatus.NO_GPS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$status$GpsStatus = gpsMap;
        int[] warningMap = new int[WarningLevel.values().length];
        try {
            warningMap[WarningLevel.NO_WARNING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            warningMap[WarningLevel.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            warningMap[WarningLevel.WARNING_LONG.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$status$WarningLevel = warningMap;
        // ReportType: STATIONARY_VEHICLE 1, ACCIDENT 2, ANIMAL_ON_ROAD 3; any other report type
        // reads 0.
        int[] reportTypeMap = new int[ReportType.values().length];
        try {
            reportTypeMap[ReportType.STATIONARY_VEHICLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            reportTypeMap[ReportType.ACCIDENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            reportTypeMap[ReportType.ANIMAL_ON_ROAD.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$nl$talririx$fmcore$models$enums$ReportType = reportTypeMap;
    }
}
