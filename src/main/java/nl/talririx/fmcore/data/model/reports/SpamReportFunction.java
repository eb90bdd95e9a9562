/*
 * Adapts a one-argument call to SignallingSpamFilterImpl.addActive$lambda1$lambda0, passing the
 * stored report first and the invoked argument, cast to SpamFilterReport, second.
 */
package nl.talririx.fmcore.data.model.reports;

import kotlin.jvm.functions.Function1;

public final class SpamReportFunction implements Function1 {
    public final SpamFilterReport report;

    public SpamReportFunction(SpamFilterReport spamFilterReport) {
        this.report = spamFilterReport;
    }

    @Override
    public final Object invoke(Object obj) {
        return SignallingSpamFilterImpl.addActive$lambda1$lambda0(this.report, (SpamFilterReport) obj);
    }
}
