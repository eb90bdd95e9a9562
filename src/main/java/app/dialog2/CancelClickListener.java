/*
 * Click listener that cancels the ButtonSheet it was built with, whichever view it is attached to.
 */
package app.dialog2;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ButtonSheet sheet;
    public CancelClickListener(ButtonSheet sheet) {
        this.sheet = sheet;
    }
    @Override public final void onClick(View v) { sheet.cancel(); }
}
