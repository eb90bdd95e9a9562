package app.report.dialog;

import android.view.View;

/**
 * A tap on the menu's backdrop closes the menu.
 */
public final class HudMenuDismissClickListener implements View.OnClickListener {
    public final HudMenuBottomSheetDialog menu;

    public HudMenuDismissClickListener(HudMenuBottomSheetDialog menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(View view) {
        this.menu.dismiss();
    }
}
