package app.settings.extra;

/**
 * Declares one int constant, VALUE, set to 0.
 */
public final class SettingsPermissionCodes {
    public static final int VALUE = 0;
}
