/*
 * Shares one Function0 between two unrelated jobs chosen by the variant. Variant 0 runs the
 * accident incident test on a view model, and any other variant fetches the BLE device manager
 * instance for the sound manager's context.
 */
package app.reports.actions;

import app.audio.SoundManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import nl.talririx.fmcore.data.model.reports.IncidentType;
import nl.talririx.managers.ble.BleDeviceManager;

public final class ReportAccidentOrBleAction implements Function0 {
    public final int variant;
    public final Object target;

    public ReportAccidentOrBleAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((TestMeisterViewModel) target).runIncidentTest(IncidentType.ACCIDENT);
                return Unit.INSTANCE;
            // This branch returns the manager itself rather than Unit, so a caller that reads the
            // result gets the instance.
            default:
                SoundManager soundManager = (SoundManager) target;
                return BleDeviceManager.Companion.getInstance(soundManager.context);
        }
    }
}
