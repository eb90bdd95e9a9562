/*
 * Click handler for a route row: the first click selects the route, and a click on the already
 * selected row starts navigation.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;

public final class ToggleIndexListener implements OnClickListener {

    public final RoutePreviewScreen panel;
    public final int index;

    public ToggleIndexListener(RoutePreviewScreen panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public final void onClick() {
        RoutePreviewScreen panel = this.panel;
        // The check reads selectedIndex before selectRoute runs, so it compares against the
        // previous selection; with index 1 selected, tapping row 1 navigates, while tapping row 2
        // only selects it.
        if (panel.selectedIndex == index) {
            panel.startNavigation();
        }
        panel.selectRoute(index);
    }

}
