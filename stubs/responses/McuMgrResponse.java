// Stand-in for the base response of the vendor BLE device-management library (Nordic's mcumgr,
// io.runtime.mcumgr; not served by Maven): its return codes.
package responses;

public class McuMgrResponse {
    /** The Mcu Manager return code (0 is OK). */
    public int rc;
    /** The group's own return code, when the response carries one. */
    public Integer groupReturnCode;
}
