package autostart;

/**
 * Holds three int constants named as menu items, all equal to 0.
 */
public final class SettingsMenuIds {
    public static final int MENU_ITEM_ONE = 0;
    public static final int MENU_ITEM_TWO = 0;
    public static final int MENU_ITEM_THREE = 0;
}
