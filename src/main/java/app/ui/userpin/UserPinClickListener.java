/*
 * Click handler that hands its list item to whatever consumer the view holder currently returns
 * from getState.
 */
package app.ui.userpin;

import android.view.View;

import app.callbacks.ItemConsumer;
import ui.list.ListItem;

import nl.talririx.models.listitems.userpin.UserPinListItem;

public final class UserPinClickListener implements View.OnClickListener {
    public final UserPinViewHolder listener;
    public final UserPinListItem item;

    public UserPinClickListener(UserPinViewHolder listener, UserPinListItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ItemConsumer<ListItem> itemConsumer = listener.getState();
        // With no consumer set, the click is dropped, so taps before a consumer is registered do
        // nothing.
        if (itemConsumer != null) {
            itemConsumer.accept(item);
        }
    }
}
