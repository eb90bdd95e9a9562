/*
 * Click handler that sets the export fragment's busy state to true. ExportTripsContent watches
 * that state to show its animated content.
 */
package app.syderel;

import android.view.View;

public final class ExportDialogShowClickListener implements View.OnClickListener {
    public final ExportTripsFragment fragment;

    public ExportDialogShowClickListener(ExportTripsFragment exportTripsFragment) {
        this.fragment = exportTripsFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.busy.setValue(Boolean.TRUE);
    }
}
