/*
 * Routes a click on a simple row to the consumer its view holder currently exposes, passing the
 * row item captured when the listener was made.
 */
package app.listui;

import android.view.View;

import app.callbacks.ItemConsumer;

import ui.list.ListItem;

import nl.talririx.models.listitems.simple.SimpleRowListItem;

public final class RowClickListener implements View.OnClickListener {
    public final SimpleRowListItem item;
    public final SimpleRowViewHolder holder;

    public RowClickListener(SimpleRowViewHolder holder, SimpleRowListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ItemConsumer<ListItem> consumer = holder.getState();
        // With no consumer set, the click is dropped.
        if(consumer != null) {
            consumer.accept(item);
        }
    }
}
