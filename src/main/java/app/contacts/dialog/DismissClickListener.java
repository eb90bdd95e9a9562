/*
 * A click handler that dismisses the NavigateToContactsDialog it was given.
 */
package app.contacts.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final NavigateToContactsDialog dialog;

    public DismissClickListener(NavigateToContactsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
