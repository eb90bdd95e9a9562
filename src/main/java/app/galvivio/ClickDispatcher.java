/*
 * One listener class serving two click targets, with the constructor id choosing how the stored
 * target is cast and what is called on it.
 */
package app.galvivio;

import android.view.View;

import app.main.ui.DismissAndEditDestinationAction;

public final class ClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            // Id 0 expects a ManualTripDialog and dismisses it; any other id expects a
            // DismissAndEditDestinationAction, and a target of the wrong type throws
            // ClassCastException.
            case 0:
                ((ManualTripDialog) obj).dismiss();
                return;
            default:
                ((DismissAndEditDestinationAction) obj).invoke();
                return;
        }
    }
}
