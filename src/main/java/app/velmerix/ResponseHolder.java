package app.velmerix;

import android.os.ConditionVariable;

import io.runtime.velmerix.exception.VelmeRixException;

import mcu.McuResponse;

/**
 * The latch starts closed, so block() waits until open() is called on it.
 */
public final class ResponseHolder<T> {
    public McuResponse response;
    public VelmeRixException error;
    public final ConditionVariable latch = new ConditionVariable(false);
}
