// Stand-in for the Mcu Manager error codes of the vendor BLE device-management library (Nordic's
// mcumgr, io.runtime.mcumgr; not served by Maven): the codes and their values.
package errorcodes;

public enum McuMgrErrorCode {
    OK(0),
    UNKNOWN(1),
    NO_MEMORY(2),
    IN_VALUE(3),
    TIMEOUT(4),
    NO_ENTRY(5),
    BAD_STATE(6),
    TOO_LARGE(7),
    NOT_SUPPORTED(8),
    CORRUPT(9),
    BUSY(10),
    ACCESS_DENIED(11),
    UNSUPPORTED_TOO_OLD(12),
    UNSUPPORTED_TOO_NEW(13),
    PER_USER(256);

    private final int code;

    McuMgrErrorCode(int code) {
        this.code = code;
    }

    public int value() {
        return code;
    }

    /** The code with this value, or UNKNOWN. */
    public static McuMgrErrorCode valueOf(int value) {
        for (McuMgrErrorCode c : values()) {
            if (c.code == value) return c;
        }
        return UNKNOWN;
    }
}
