/*
 * On each click, fetches the holder's current ItemConsumer and hands it the stored item; a
 * consumer set after binding is still used, and a null consumer makes the click do nothing.
 */
package appicons.list;

import android.view.View;

import app.callbacks.ItemConsumer;
import ui.list.ListItem;
import nl.talririx.models.listitems.appicons.AppIconListItem;

public final class AppIconClickListener implements View.OnClickListener {
    public final AppIconViewHolder holder;
    public final AppIconListItem item;

    public AppIconClickListener(AppIconViewHolder holder, AppIconListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ItemConsumer<ListItem> itemConsumer = this.holder.getState();
        if (itemConsumer != null) {
            itemConsumer.accept(this.item);
        }
    }
}
