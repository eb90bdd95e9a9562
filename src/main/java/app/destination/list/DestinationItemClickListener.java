/*
 * Forwards a click on a destination row to the item consumer held by the view holder. The holder
 * and item are fixed at construction, but the consumer is fetched only when the click fires, so a
 * consumer set after binding still receives it.
 */
package app.destination.list;

import android.view.View;

import app.callbacks.ItemConsumer;
import ui.holder.ItemViewHolder;
import ui.list.ListItem;

import nl.talririx.models.listitems.destination.DestinationListItem;

public final class DestinationItemClickListener implements View.OnClickListener {
    public final DestinationListItem item;
    public final ItemViewHolder presenter;

    public DestinationItemClickListener(
            final ItemViewHolder presenter, final DestinationListItem destinationListItem
    ) {
        this.item = destinationListItem;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final View view) {
        final ItemConsumer<ListItem> consumer = presenter.getState();
        if (consumer != null) {
            consumer.accept(item);
        }
    }
}
