/*
 * Click handler for a route row that selects that route and at once starts navigation.
 */
package app.car.screens;

import androidx.car.app.model.OnClickListener;

public final class SelectIndexListener implements OnClickListener {

    public final RoutePreviewScreen panel;
    public final int index;

    public SelectIndexListener(RoutePreviewScreen panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    @Override
    public final void onClick() {
        int index = this.index;
        RoutePreviewScreen panel = this.panel;
        // The route is selected before startNavigation is called.
        panel.selectRoute(index);
        panel.startNavigation();
    }

}
