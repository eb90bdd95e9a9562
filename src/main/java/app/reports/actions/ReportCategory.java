/*
 * Lists the report categories in a fixed order, each with the display text that getText returns.
 * getEntries exposes them as an EnumEntries list that is built once from values() when the enum
 * class loads.
 */
package app.reports.actions;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportCategory {
    DASH("Dash"),
    SPEED_CAM("Speed cam"),
    SPEED_CAM_HMP("Speed cam(HMP)"),
    SPEED_TRAP("Speed trap"),
    TRAJECTORY_CONTROL("Trajectcontrole"),
    TRAFFIC_JAM("Trafficjam"),
    VRI("VRI"),
    VMS("VMS"),
    INCIDENTS("Incidents"),
    SOCRATES("Socrates"),
    ROAD_SIGNS("Road signs"),
    EARLY_WARNING("Early warnings"),
    EARLY_WARNING_AA("Early warnings(AA)"),
    ENVIRONMENT_ZONE("Environment zone"),
    BORDER_CROSSING("Border Crossing"),
    HIGHWAY_EXIT("Highway exit"),
    OTHER("Other");
    public final String getText() {
        return this.text;
    }

    public static EnumEntries<ReportCategory> getEntries() {
        return ENTRIES;
    }

    private final String text;

    private static final EnumEntries<ReportCategory> ENTRIES;
    private ReportCategory(String text) {
        this.text = text;
    }
    static {
        // Built in the static block after every constant exists, so the list keeps declaration
        // order and is the same object on each getEntries call.
        ENTRIES = EnumEntriesKt.enumEntries(values());
    }
}
