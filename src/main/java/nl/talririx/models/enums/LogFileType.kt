package nl.talririx.models.enums

/**
 * Enums of all available log files in the app.
 *
 * @property title Name of the file type, e.g. "Cits"
 * @property subString Substring of the name of the file is type, e.g. "log_cits."
 * @property suffix Suffix of the name of the file is type, e.g. ".0.log".
 * @property isJson Is the file type in json format. (.json)
 */
enum class LogFileType(val title: String, val subString: String, val suffix: String = ".0.log", val isJson: Boolean = false) {
    /**
     * These JSON entries are told apart by isJson, not by subString. They still carry the default
     * ".0.log" suffix.
     */
    CACHED_LOCATION("Location", "", isJson = true),
    SAVED_TRIPS("Trips", "", isJson = true),
    APP_PREFERENCES("Preferences", "", isJson = true),
    /**
     * The other entries name files by fragment and suffix, e.g. "log_cits." with ".0.log".
     */
    LOGBACK("Log", "log."),
    DATA_USAGE("Data", "log_data."),
    CITS("Cits", "log_cits."),
    WDW("Wdw", "log_wdw."),
    NAVIGATION("Navigation", "log_navigation."),
    AUTO_START("Auto start", "log_autostart."),
    PARKING_GUIDANCE("Parking Guidance", "log_parking_guidance."),
    TALRIRIX_DEVICES("Devices", "log_talririx_device."),
    NOTIFICATION("Notifications", "log_notification."),
    ;
}
