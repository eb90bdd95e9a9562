/*
 * Handles taps on the right icon of a search-result row. If the item has its own right-icon
 * callback, that callback gets the destination. Otherwise the tap falls back to the holder's item
 * consumer, the same way a row click does.
 */
package app.destination.list;

import android.view.View;

import app.callbacks.ItemConsumer;
import ui.list.ListItem;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.models.listitems.destination.DestinationSearchItem;

import kotlin.Unit;

public final class DestinationSearchRightIconListener implements View.OnClickListener {
    public final DestinationSearchItem item;
    public final SearchDestinationViewHolder presenter;

    public DestinationSearchRightIconListener(
            final SearchDestinationViewHolder searchDestinationViewHolder, final DestinationSearchItem currentItem
    ) {
        this.item = currentItem;
        this.presenter = searchDestinationViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        final Function1<Destination, Unit> onRightIconCallback = item.getOnRightIconCallback();
        if (onRightIconCallback != null) {
            onRightIconCallback.invoke(this.item.getDestination());
            // Returning here keeps the tap from also reaching the consumer, so at most one handler
            // runs.
            return;
        }
        final ItemConsumer<ListItem> consumer = this.presenter.getState();
        if (consumer != null) {
            consumer.accept(this.item);
        }
    }
}
