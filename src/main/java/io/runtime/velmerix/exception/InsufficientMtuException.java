package io.runtime.velmerix.exception;

import androidx.compose.foundation.text.input.a_2;

public class InsufficientMtuException extends VelmeRixException {
    /**
     * Kept so callers can read the MTU that the payload exceeded.
     */
    public final int mtu;

    public InsufficientMtuException(int bytesToSend, int mtu) {
        super(a_2.a(bytesToSend, mtu, "Payload (", " bytes) too long for MTU: "));
        this.mtu = mtu;
    }
}
