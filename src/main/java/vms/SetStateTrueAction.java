/*
 * No-argument action that sets the captured MutableState flag to true through
 * VmsPortal.setFlagState each time it is invoked.
 */
package vms;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SetStateTrueAction implements Function0 {

    public final MutableState state;

    public SetStateTrueAction(MutableState state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        VmsPortal.setFlagState(this.state, true);
        return Unit.INSTANCE;
    }
}
