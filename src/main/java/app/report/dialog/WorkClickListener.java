/*
 * Click listener for the menu's work entry; it asks the dialog for a route to its work
 * destination, then starts focus routing tagged "work".
 */
package app.report.dialog;

import android.view.View;

public final class WorkClickListener implements View.OnClickListener {
    public final HudMenuBottomSheetDialog menu;

    public WorkClickListener(HudMenuBottomSheetDialog menu) {
        this.menu = menu;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HudMenuBottomSheetDialog hudMenuBottomSheetDialog = this.menu;
        // workDestination is read at click time, and route calculation is requested before
        // startFocusRoute runs.
        hudMenuBottomSheetDialog.calculateRoute(hudMenuBottomSheetDialog.workDestination);
        hudMenuBottomSheetDialog.startFocusRoute("work");
    }
}
