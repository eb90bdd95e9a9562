package nl.talririx.models.enums

/** The link state a Talririx device reports to its BleDeviceStatusListener. */
enum class TalririxDeviceConnectionStatus {
    /** A live link was lost or closed. */
    DISCONNECTED,

    /** Connecting was stopped before a link was made. */
    CONNECTION_CLOSED,
    CONNECTED,

    /** The device's watchdog notification: the link is alive. */
    CONNECTED_WOOF,
    CONNECTION_FAILED,
}
