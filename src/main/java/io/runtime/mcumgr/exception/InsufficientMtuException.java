/*
 * Signals a payload too large for the MTU, e.g. 300 bytes against an MTU of 256, and keeps that
 * MTU.
 */
package io.runtime.mcumgr.exception;

public class InsufficientMtuException extends McuMgrException {
    public final int mtu;

    public InsufficientMtuException(int bytesToSend, int mtu) {
        super("Payload (" + bytesToSend + " bytes) too long for MTU: " + mtu);
        this.mtu = mtu;
    }
}
