// Stand-in for the base exception of the vendor's BLE device-management library (renamed
// io.runtime.velmerix; not served by Maven). Its subclasses are in the tree.
package io.runtime.velmerix.exception;

public class VelmeRixException extends Exception {
    public VelmeRixException(String message) {
        super(message);
    }

    public VelmeRixException(Throwable cause) {
        super(cause);
    }

    public VelmeRixException(String message, Throwable cause) {
        super(message, cause);
    }
}
