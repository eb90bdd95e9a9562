package app.hud.views;

import android.view.View;

import nl.talririx.features.hud.views.custom.HUDHintView;

public final class HintHideRunnable implements Runnable {

    public final HUDHintView view;

    public HintHideRunnable(HUDHintView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The hint also gives up its layout space.
        view.setVisibility(View.GONE);
    }
}
