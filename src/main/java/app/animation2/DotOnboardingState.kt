package app.animation2

/**
 * The steps of the DOT onboarding, in the order the onboarding walks them: connecting the DOT
 * (with its failure and update steps), the automatic start-up permissions, the warn-and-evaluate
 * test and the report test.
 */
enum class DotOnboardingState {
    CONNECT_DOT_ACTIVATE,
    CONNECT_DOT_NO_DEVICES_FOUND,
    CONNECT_MULTIPLE_DEVICES_FOUND,
    CONNECT_DOT_FAILURE,
    CONNECT_DOT_FAILURE_BLUETOOTH_OFF,
    CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION,
    CONNECT_DOT_CONNECTED_NO_DEVICE_INFO,
    CONNECT_DOT_UPDATE,
    CONNECT_DOT_UPDATE_FAILED,
    CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY,
    CONNECT_DOT_CONNECTED,
    PERMISSION_AUTOMATIC_STARTUP,
    CONNECT_READY_TO_GO,
    WARN_AND_EVALUATE_TAP_TO_PLAY,
    WARN_AND_EVALUATE_WARNING_PLAYING,
    WARN_AND_EVALUATE_WARNING_EVALUATE,
    WARN_AND_EVALUATE_CONFIRM,
    WARN_AND_EVALUATE_DENY,
    WARN_AND_EVALUATE_OTHER_SOUNDS,
    REPORT_MAIN,
    REPORT_BEFORE,
    REPORT_SPEEDTRAP_SELECTED,
    REPORT_DANGER_SELECTED,
    REPORT_SUCCESS,
    REPORT_READY_TO_GO;

    /** The names the text above the dot uses for the same steps. */
    companion object {
        val ConnectActivate = CONNECT_DOT_ACTIVATE
        val ConnectNoDevicesFound = CONNECT_DOT_NO_DEVICES_FOUND
        val ConnectMultipleDevicesFound = CONNECT_MULTIPLE_DEVICES_FOUND
        val ConnectFailure = CONNECT_DOT_FAILURE
        val ConnectBluetoothOff = CONNECT_DOT_FAILURE_BLUETOOTH_OFF
        val ConnectBluetoothPermissions = CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION
        val ConnectUpdate = CONNECT_DOT_UPDATE
        val ConnectDotFailure = CONNECT_DOT_UPDATE_FAILED
        val ConnectFirmwareFailure = CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY
        val ConnectConnected = CONNECT_DOT_CONNECTED
        val ConnectReady = CONNECT_READY_TO_GO
        val PermissionAutomaticStartup = PERMISSION_AUTOMATIC_STARTUP
        val WarnAndEvaluateWarningPlaying = WARN_AND_EVALUATE_WARNING_PLAYING
        val WarnAndEvaluateEvaluating = WARN_AND_EVALUATE_WARNING_EVALUATE
        val WarnAndEvaluateSucceeded = WARN_AND_EVALUATE_CONFIRM
        val WarnAndEvaluateDone = WARN_AND_EVALUATE_DENY
        val ReportMain = REPORT_MAIN
        val ReportSucceeded = REPORT_SUCCESS
        val ReportReadyToGo = REPORT_READY_TO_GO
    }
}
