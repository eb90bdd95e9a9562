/*
 * A View.OnClickListener bound to one SignalView, created from that view together with a
 * BaseReport.
 */
package app.ui.views;

import android.view.View;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmx.views.SignalView;

public final class SignalClickListener implements View.OnClickListener {
    public final SignalView signalView;

    public SignalClickListener(SignalView signalView, BaseReport baseReport) {
        this.signalView = signalView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Clicks on the signal are ignored.
        int defaultState = SignalView.DEFAULT_STATE;
    }
}
