/*
 * Reasons an update could not start. Each maps to a string resource id for its error message,
 * fixed at construction and returned by getErrorMessageResource.
 */
package nl.talririx.features.bledevices.models.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import rge.tech.usuarios.R;

public enum IsUpdateStartedFailureReason {
    LOW_BATTERY(R.string.dot_settings_updates_error_low_battery),
    NO_NEWER_UPDATE_FOUND(R.string.dot_settings_updates_complete),
    /**
     * This constant, AUTOMATIC_UPDATES_DISABLED and UNKNOWN share one message id, so the resource
     * alone cannot tell these three reasons apart; compare the constant instead.
     */
    APP_NOT_IN_FOREGROUND(R.string.dot_settings_updates_error_unknown),
    USER_IS_DRIVING(R.string.dot_settings_updates_error_driving),
    NO_DEVICE_FOUND(R.string.dot_settings_updates_error_no_connection),
    AUTOMATIC_UPDATES_DISABLED(R.string.dot_settings_updates_error_unknown),
    UNKNOWN(R.string.dot_settings_updates_error_unknown);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int errorMessageResource;

    public static EnumEntries<IsUpdateStartedFailureReason> getEntries() {
        return $ENTRIES;
    }

    private IsUpdateStartedFailureReason(int errorMessageResource) {
        this.errorMessageResource = errorMessageResource;
    }

    public final int getErrorMessageResource() {
        return this.errorMessageResource;
    }
}
