package nl.talririx.fmcore.data.model.reports;

import functions2.l_2;

/**
 * Single-argument callback that passes the captured report and the argument on to
 * SignallingSpamFilterImpl.
 */
public final class SpamReportFunction implements l_2 {
    public final SpamFilterReport report;

    public SpamReportFunction(SpamFilterReport spamFilterReport) {
        this.report = spamFilterReport;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SpamFilterReport; anything else fails the cast.
        return SignallingSpamFilterImpl.addActive$lambda1$lambda0(this.report, (SpamFilterReport) obj);
    }
}
