/*
 * Flips a boolean compose state on each call and copies the new value into the static
 * AppFlags.flagEnabled, so code that reads the static sees the same setting.
 */
package app.about;

import androidx.compose.runtime.MutableState;

import app.car.parking.AppFlags;

public final class FlagToggle implements kotlin.jvm.functions.Function1 {
    public final MutableState flagState;

    public FlagToggle(MutableState flagState) {
        this.flagState = flagState;
    }

    @Override
    public final Object invoke(Object o) {
        MutableState flagState = this.flagState;
        flagState.setValue(!(Boolean) flagState.getValue());
        AppFlags.flagEnabled = (Boolean) flagState.getValue();
        return kotlin.Unit.INSTANCE;
    }
}
