package io.runtime.mcumgr.exception;

import errorcodes.McuMgrErrorCode;
import responses.McuMgrResponse;

/**
 * Raised for an Mcu Manager error code, given directly or read from a response.
 */
public class McuMgrErrorException extends McuMgrException {
    /**
     * Mcu Manager error code returned in the response.
     */
    public final McuMgrErrorCode error;

    public McuMgrErrorException(McuMgrErrorCode error) {
        super("Mcu Mgr Error: " + error);
        this.error = error;
    }

    public McuMgrErrorException(McuMgrResponse response) {
        // The message shows the group return code when one is present, but error below is always
        // derived from rc.
        super("Mcu Mgr Error: " + (response.groupReturnCode == null ? response.rc : response.groupReturnCode));
        this.error = McuMgrErrorCode.valueOf(response.rc);
    }
}
