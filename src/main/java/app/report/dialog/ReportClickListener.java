/*
 * Click listener that opens the report activity from the dialog's context with a boolean extra set
 * to true, then dismisses the dialog.
 */
package app.report.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.activities.report.GalsaFenActivity;

public final class ReportClickListener implements View.OnClickListener {
    public final HudMenuBottomSheetDialog menu;

    public ReportClickListener(HudMenuBottomSheetDialog menu) {
        this.menu = menu;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HudMenuBottomSheetDialog hudMenuBottomSheetDialog = this.menu;
        Context context = hudMenuBottomSheetDialog.getContext();
        Intent intent = new Intent(hudMenuBottomSheetDialog.getContext(), GalsaFenActivity.class);
        intent.putExtra("", true);
        context.startActivity(intent);
        // Dismiss runs only after startActivity returns, so if starting the activity throws, the
        // dialog stays open.
        hudMenuBottomSheetDialog.dismiss();
    }
}
