package app.galvivio;

import android.content.DialogInterface;

public final class DismissActionListener implements DialogInterface.OnDismissListener {
    public final nc.a_2 action;

    public DismissActionListener(nc.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Runs the action on every dismissal; the dialog argument is not passed on.
        this.action.invoke();
    }
}
