package nl.talririx.fmcore.data.model.reports;

import app.settings.navigation.HotspotSection;

import functions2.l_2;

import yb.b0_2;

public final class ReportCallable implements nc.a_2 {
    // Selects which of the wrapped actions is run
    public final int kind;
    public final Object target;

    public ReportCallable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs target to be a TollReport. Any other kind needs an l_2, which is invoked
        // with HotspotSection.INSTANCE.
        switch (this.kind) {
            case 0:
                return TollReport.iconOf$lambda0((TollReport) this.target);
            default:
                ((l_2) this.target).invoke(HotspotSection.INSTANCE);
                return b0_2.a;
        }
    }
}
