/*
 * Back callback that hands the activity to BackNavigation.handleBack and returns Unit.
 */
package app.main.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.fmx.activities.main.MainActivity;

public final class SettingsBackCallback implements Function0 {

    public final MainActivity activity;

    public SettingsBackCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int i = MainActivity.TAG_NONE;
        BackNavigation.handleBack(this.activity);
        return Unit.INSTANCE;
    }
}
