// Stand-in for the base exception of the vendor's BLE device-management library (Nordic's
// mcumgr, io.runtime.mcumgr; not served by Maven). Its subclasses are in the tree.
package io.runtime.mcumgr.exception;

public class McuMgrException extends Exception {
    public McuMgrException(String message) {
        super(message);
    }

    public McuMgrException(Throwable cause) {
        super(cause);
    }

    public McuMgrException(String message, Throwable cause) {
        super(message, cause);
    }
}
