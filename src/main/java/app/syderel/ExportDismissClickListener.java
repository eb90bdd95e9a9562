/*
 * Click handler that runs the option sheet's onDismiss callback each time the view is clicked, and
 * does nothing else.
 */
package app.syderel;

import android.view.View;

public final class ExportDismissClickListener implements View.OnClickListener {
    public final OptionSheet sheet;

    public ExportDismissClickListener(OptionSheet exportOptionSheet) {
        this.sheet = exportOptionSheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.onDismiss.invoke();
    }
}
