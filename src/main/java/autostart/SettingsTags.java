package autostart;

/**
 * Holds two int constants named as tags, both equal to 0.
 */
public final class SettingsTags {
    public static final int TAG_PRIMARY = 0;
    public static final int TAG_SECONDARY = 0;
}
