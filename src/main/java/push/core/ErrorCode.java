package push.core;

/** Why the wrong-way-driver monitoring cannot run. */
public enum ErrorCode {
    MissingPermission,
    UnsupportedHardware,
    LocationServiceDisabled,
    PlayServicesNotAvailable
}
