/*
 * Click handler that, in a fixed order, may empty the dialog's root view, runs the primary
 * callback, and then may run the dialog's close action. The two booleans are fixed at
 * construction.
 */
package app.ui.clicks;

import android.view.View;


public final class ConditionalActionClickListener implements View.OnClickListener {
    public final boolean clearsOnClick;
    public final ActionDraggableDialog target;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final boolean hasSecondaryAction;

    public ConditionalActionClickListener(
        boolean clearsOnClick, ActionDraggableDialog target,
        kotlin.jvm.functions.Function0 onPrimary, boolean hasSecondaryAction) {
        this.clearsOnClick = clearsOnClick;
        this.target = target;
        this.onPrimary = onPrimary;
        this.hasSecondaryAction = hasSecondaryAction;
    }

    @Override
    public final void onClick(View view) {
        // Clearing comes first, so the root view's children are already removed when onPrimary
        // runs.
        if (clearsOnClick) {
            target.getBinding().rootView.removeAllViews();
        }

        onPrimary.invoke();
        if (hasSecondaryAction) {
            target.getCloseAction().invoke();
        }
    }
}
