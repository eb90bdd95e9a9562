/*
 * Click listener for the menu's home entry; it asks the dialog for a route to its home
 * destination, then starts focus routing tagged "home".
 */
package app.report.dialog;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final HudMenuBottomSheetDialog menu;

    public HomeClickListener(HudMenuBottomSheetDialog menu) {
        this.menu = menu;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HudMenuBottomSheetDialog hudMenuBottomSheetDialog = this.menu;
        // homeDestination is read at click time, and route calculation is requested before
        // startFocusRoute runs.
        hudMenuBottomSheetDialog.calculateRoute(hudMenuBottomSheetDialog.homeDestination);
        hudMenuBottomSheetDialog.startFocusRoute("home");
    }
}
