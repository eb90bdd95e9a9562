/*
 * Click handler that ignores the clicked view and only runs the close action of the dialog it
 * holds.
 */
package app.ui.clicks;

import android.view.View;

public final class HolderActionClickListener implements View.OnClickListener {
    public final ChoiceDraggableDialog holder;

    public HolderActionClickListener(ChoiceDraggableDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.getCloseAction().invoke();
    }
}
