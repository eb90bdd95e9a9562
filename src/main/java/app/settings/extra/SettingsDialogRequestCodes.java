package app.settings.extra;

/**
 * Declares two int constants, both set to 0.
 */
public final class SettingsDialogRequestCodes {
    public static final int CODE_A = 0;
    public static final int CODE_B = 0;
}
