package app.about;

import androidx.compose.runtime.MutableState;

import app.car.parking.AppFlags;

public final class FlagToggle implements nc.l_2 {
    public final MutableState flagState;

    public FlagToggle(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o) {
        MutableState flagState = this.flagState;
        flagState.setValue(!(Boolean) flagState.getValue());
        AppFlags.flagEnabled = (Boolean) flagState.getValue();
        return yb.b0_2.a;
    }
}
