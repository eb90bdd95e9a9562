package io.runtime.mcumgr.ble.callback

/**
 * Thrown when an MCU Manager transaction is overwritten by another one.
 */
public class TransactionOverwriteException(message: String) : Exception(message) {
    /**
     * Prints only the message, without the class name that Throwable.toString adds.
     */
    override fun toString(): String = message!!
}
