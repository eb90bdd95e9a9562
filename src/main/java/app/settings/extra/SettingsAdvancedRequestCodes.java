package app.settings.extra;

/**
 * Declares three int constants, all set to 0.
 */
public final class SettingsAdvancedRequestCodes {
    public static final int CODE_A = 0;
    public static final int CODE_B = 0;
    public static final int CODE_C = 0;
}
