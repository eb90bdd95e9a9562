/*
 * Function0 adapter that picks one of two actions by kind: kind 0 returns
 * TollReport.iconOf$lambda0 for the target, and any other kind calls the target Function1 with
 * HotspotSection.INSTANCE and returns Unit.
 */
package nl.talririx.fmcore.data.model.reports;

import app.settings.navigation.HotspotSection;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ReportCallable implements kotlin.jvm.functions.Function0 {
    // Selects which of the wrapped actions is run
    public final int kind;
    /**
     * Cast to TollReport or to Function1 depending on kind, so the constructor must pair each kind
     * with a matching object.
     */
    public final Object target;

    public ReportCallable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TollReport.iconOf$lambda0((TollReport) this.target);
            default:
                ((Function1) this.target).invoke(HotspotSection.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
