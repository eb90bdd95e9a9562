/*
 * A Function0 that picks its action by type. Type 0 plays the slow-moving-vehicle test sound
 * through the stored WarningsSettingsViewModel. Any other type sets the stored MutableState flag
 * to false through VmsPortal.
 */
package app.settings;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import nl.talririx.models.enums.SignalScreens;

import settings.warnings.WarningsSettingsViewModel;

import vms.VmsPortal;

import kotlin.Unit;

public final class DeferredAction implements Function0 {
    public final int type;
    public final Object target;

    public DeferredAction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                // The $default call uses mask 6, which sets bits 1 and 2, so the two parameters
                // after the screen take their default values and the false passed is not used.
                WarningsSettingsViewModel.playTestSound$default((WarningsSettingsViewModel) target, SignalScreens.SLOW_MOVING_VEHICLE, false, 6, null);
                return Unit.INSTANCE;
            default:
                VmsPortal.setFlagState((MutableState) target, false);
                return Unit.INSTANCE;
        }
    }
}
