package app.report.type;

import android.view.View;

/**
 * OTHER rows get this listener so that a recycled row drops its earlier listener.
 */
public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener() {}

    // Only touches the holder's static field; the click has no effect.
    @Override
    public final void onClick(View view) {
        int i = ReportTypeViewHolder.stableVersion;
    }
}
