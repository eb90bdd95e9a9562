/*
 * Forwards a click on a history row to whatever item consumer the row's view holder holds at the
 * moment of the click, passing the row's item.
 */
package app.history.ui;

import android.view.View;

import app.callbacks.ItemConsumer;

import ui.list.ListItem;

import nl.talririx.features.pribetra.models.listitems.PribeTraListItem;

public final class HistoryItemClickListener implements View.OnClickListener {
    /**
     * Only the holder is stored, not its consumer, so a consumer set after the listener was
     * attached is still used.
     */
    public final PribeTraItemViewHolder viewHolder;
    public final PribeTraListItem item;

    public HistoryItemClickListener(PribeTraItemViewHolder pribeTraItemViewHolder, PribeTraListItem pribeTraListItem) {
        this.viewHolder = pribeTraItemViewHolder;
        this.item = pribeTraListItem;
    }

    @Override
    public final void onClick(View view) {
        ItemConsumer<ListItem> consumer = viewHolder.getState();
        // With no consumer set, the click is dropped without error.
        if (consumer != null) {
            consumer.accept(item);
        }
    }
}
