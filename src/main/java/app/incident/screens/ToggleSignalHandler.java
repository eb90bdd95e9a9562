/*
 * Reports a switch change for a fixed screen. The screen and the new value always go to the toggle
 * callback, and the screen is also passed to the screen-changed callback only when the value is
 * true.
 */
package app.incident.screens;

import nl.talririx.models.enums.SignalScreens;

public final class ToggleSignalHandler implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final kotlin.jvm.functions.Function2 onToggle;
    public final kotlin.jvm.functions.Function1 onScreenChanged;
    public final SignalScreens screen;

    public ToggleSignalHandler(kotlin.jvm.functions.Function2 function2, SignalScreens signalScreens, kotlin.jvm.functions.Function1 function1) {
        this.onToggle = function2;
        this.screen = signalScreens;
        this.onScreenChanged = function1;
    }

    @Override
    public final kotlin.Unit invoke(Boolean obj) {
        // A null argument throws NullPointerException here, before either callback runs.
        boolean enabled = obj.booleanValue();
        this.onToggle.invoke(this.screen, Boolean.valueOf(enabled));
        // Runs after onToggle, so when the value is true the screen-changed callback always sees
        // the toggle already reported.
        if (enabled) {
            this.onScreenChanged.invoke(this.screen);
        }
        return kotlin.Unit.INSTANCE;
    }
}
