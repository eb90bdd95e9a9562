/*
 * Map tracking options, where each constant carries the camera mode int returned by getCameraMode.
 */
package nl.talririx.fmcore.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TrackingMode {
    NAVIGATION_TRACKING_MODE_GPS(34),
    NAVIGATION_TRACKING_MODE_NORTH(36),
    NAVIGATION_TRACKING_MODE_NONE(8);

    /**
     * Fixed per constant by its constructor argument, for example 36 for
     * NAVIGATION_TRACKING_MODE_NORTH.
     */
    private final int cameraMode;

    public final int getCameraMode() {
        return this.cameraMode;
    }

    TrackingMode(int cameraMode) {
        this.cameraMode = cameraMode;
    }

    public static EnumEntries<TrackingMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
