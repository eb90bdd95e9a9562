package io.runtime.mcumgr.ble.callback

import java.util.concurrent.TimeoutException

/**
 * Thrown when an MCU Manager transaction times out.
 */
public class TransactionTimeoutException(message: String) : TimeoutException(message) {
    /**
     * Prints only the message, without the class name that Throwable.toString adds.
     */
    override fun toString(): String = message!!
}
