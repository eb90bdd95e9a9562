/*
 * Click handler for a search-result row that passes its search item to the holder's current item
 * consumer, which is read at click time rather than at bind time.
 */
package app.destination.list;

import android.view.View;

import app.callbacks.ItemConsumer;
import ui.list.ListItem;

import nl.talririx.models.listitems.destination.DestinationSearchItem;

public final class DestinationSearchClickListener implements View.OnClickListener {
    public final DestinationSearchItem item;
    public final SearchDestinationViewHolder presenter;

    public DestinationSearchClickListener(
            final SearchDestinationViewHolder searchDestinationViewHolder, final DestinationSearchItem currentItem
    ) {
        this.item = currentItem;
        this.presenter = searchDestinationViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        final ItemConsumer<ListItem> consumer = presenter.getState();
        // With no consumer attached, the click is simply dropped.
        if (consumer != null) {
            consumer.accept(item);
        }
    }
}
