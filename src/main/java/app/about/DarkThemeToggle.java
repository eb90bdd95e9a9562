/*
 * Flips a boolean compose state on each call and copies the new value into the static
 * AppFlags.darkThemeEnabled. The argument passed to invoke is not read.
 */
package app.about;

import androidx.compose.runtime.MutableState;

import app.car.parking.AppFlags;

public final class DarkThemeToggle implements kotlin.jvm.functions.Function1 {
    public final MutableState darkModeState;

    public DarkThemeToggle(MutableState darkModeState) {
        this.darkModeState = darkModeState;
    }

    @Override
    public final Object invoke(Object o) {
        MutableState darkModeState = this.darkModeState;
        darkModeState.setValue(!(Boolean) darkModeState.getValue());
        // The flag is read back from the state after the write, so it takes the value that was
        // just set.
        AppFlags.darkThemeEnabled = (Boolean) darkModeState.getValue();
        return kotlin.Unit.INSTANCE;
    }
}
