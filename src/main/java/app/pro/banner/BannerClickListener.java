/*
 * Click listener that passes the list item captured at bind time to the holder's current item
 * consumer.
 */
package app.pro.banner;

import android.view.View;

import app.callbacks.ItemConsumer;
import app.list.items.ZeroListItem;

import ui.list.ListItem;

public final class BannerClickListener implements View.OnClickListener {
    public final ZeroListItem $item;
    public final DorneDorViewHolder this$0;

    public BannerClickListener(DorneDorViewHolder dorneDorViewHolder, ZeroListItem zeroListItem) {
        this.this$0 = dorneDorViewHolder;
        this.$item = zeroListItem;
    }

    @Override
    public final void onClick(View view) {
        // The consumer is fetched at click time rather than bind time, so it honors a consumer set
        // or removed after binding; a null consumer makes the click do nothing.
        ItemConsumer<ListItem> itemConsumer = this.this$0.getState();
        if (itemConsumer != null) {
            itemConsumer.accept(this.$item);
        }
    }
}
