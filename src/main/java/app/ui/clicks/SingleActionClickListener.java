/*
 * Click handler that ignores the view and runs the close action of the given ActionDraggableDialog
 * on every click.
 */
package app.ui.clicks;

import android.view.View;

public final class SingleActionClickListener implements View.OnClickListener {
    public final ActionDraggableDialog action;

    public SingleActionClickListener(ActionDraggableDialog action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.getCloseAction().invoke();
    }
}
