/*
 * Carries either an McuResponse or an McuMgrException from one thread to a waiting one, with a
 * ConditionVariable that starts closed.
 */
package app.mcumgr;

import android.os.ConditionVariable;

import io.runtime.mcumgr.exception.McuMgrException;

import mcu.McuResponse;

public final class ResponseHolder<T> {
    public McuResponse response;
    public McuMgrException error;
    public final ConditionVariable latch = new ConditionVariable(false);
}
