package pairing;

/**
 * Injector of the device pairing fragments (start, connected, pro device), which have no injected
 * fields.
 */
public interface DevicePairingEntryPoint {
}
