/*
 * Click handler for a favorite row that passes the favorite item to the holder's item consumer.
 * The consumer is looked up when the click happens, so the latest one is used, and with none
 * attached the click does nothing.
 */
package app.destination.list;

import android.view.View;

import app.callbacks.ItemConsumer;
import ui.list.ListItem;

import nl.talririx.models.listitems.destination.FavoriteDestinationItem;

public final class FavoriteItemClickListener implements View.OnClickListener {
    public final FavoriteDestinationItem favoriteItem;
    public final FavoriteDestinationViewHolder viewHolder;

    public FavoriteItemClickListener(
            final FavoriteDestinationViewHolder viewHolder, final FavoriteDestinationItem favoriteDestinationItem
    ) {
        this.favoriteItem = favoriteDestinationItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(final View view) {
        ItemConsumer<ListItem> itemConsumer = this.viewHolder.getState();
        if (itemConsumer != null) {
            itemConsumer.accept(this.favoriteItem);
        }
    }
}
