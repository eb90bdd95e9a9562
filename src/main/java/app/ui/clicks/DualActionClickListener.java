/*
 * Click handler that runs primaryAction and then the close action of secondaryHolder on every
 * click, in that order.
 */
package app.ui.clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DualActionClickListener implements View.OnClickListener {
    public final Function0<?> primaryAction;
    public final ChoiceDraggableDialog secondaryHolder;

    public DualActionClickListener(
        Function0<?> primaryAction, ChoiceDraggableDialog secondaryHolder) {
        this.primaryAction = primaryAction;
        this.secondaryHolder = secondaryHolder;
    }

    @Override
    public final void onClick(View view) {
        // The close action runs only after primaryAction returns; if it throws, the next line is
        // never reached.
        primaryAction.invoke();
        secondaryHolder.getCloseAction().invoke();
    }
}
