/*
 * Switches a RootScreen from its panel to its content: the panel view is hidden with GONE (8) when
 * it is present, and the content view is then made visible.
 */
package ui.dialogs2;

import android.view.View;

import app.databinding.RootScreen;

public final class PanelSwitchClickListener implements View.OnClickListener {
    public final RootScreen rootScreen;

    public PanelSwitchClickListener(RootScreen rootScreen) {
        this.rootScreen = rootScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        View view = this.rootScreen.panel.view;
        if (view != null) {
            view.setVisibility(8);
        }
        this.rootScreen.content.view.setVisibility(View.VISIBLE);
    }
}
