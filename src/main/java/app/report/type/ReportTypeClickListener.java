/*
 * Click listener that passes its list item to the holder's current callback.
 */
package app.report.type;

import android.view.View;

import app.callbacks.ItemConsumer;
import ui.list.ListItem;
import nl.talririx.models.listitems.reporthome.ReportHomeTypeListItem;

public final class ReportTypeClickListener implements View.OnClickListener {
    public final ReportTypeViewHolder holder;
    public final ReportHomeTypeListItem item;

    public ReportTypeClickListener(ReportTypeViewHolder reportTypeViewHolder, ReportHomeTypeListItem reportHomeTypeListItem) {
        this.holder = reportTypeViewHolder;
        this.item = reportHomeTypeListItem;
    }

    @Override
    public final void onClick(View view) {
        // The callback is fetched at click time rather than when the listener was built, so a
        // later change on the holder applies. If no callback is set, the click does nothing.
        ItemConsumer<ListItem> customCallback = this.holder.getState();
        if (customCallback != null) {
            customCallback.accept(this.item);
        }
    }
}
