/*
 * Enum mapping each constant to a fixed preference key string, which getKey returns.
 */
package app.database2;

public enum DbVersionKey {
    ALERTCODES("pref_alertc_db_version"),
    HECTOMETER("pref_hectometer_db_version"),
    ROAD_BE("pref_wegen_be_db_version"),
    ROAD("pref_wegen_db_version"),
    SPEEDCAM("pref_flitspaal_db_version");

    private final String key;

    /**
     * Each constant passes its key here exactly once, and the field is final, so a constant's key
     * never changes.
     */
    private DbVersionKey(String str) {
        this.key = str;
    }

    public final String getKey() {
        return this.key;
    }
}
