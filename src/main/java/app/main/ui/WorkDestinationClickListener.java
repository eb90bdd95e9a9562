/*
 * Click listener that stores a kind and two untyped arguments and casts them in onClick according
 * to kind. Kind 0 treats them as an activity and a popup, sets the WORK destination group and
 * closes the popup. Any other kind treats them as a view holder and a list item, and hands the
 * item to the holder's state consumer.
 */
package app.main.ui;

import android.view.View;
import android.widget.PopupWindow;

import app.callbacks.ItemConsumer;
import ui.holder.ItemViewHolder;
import app.list.items.DorneDorSmallListItem;
import app.pro.banner.ProItemViewHolder;

import nl.talririx.fmcore.data.enums.DestinationGroup;
import nl.talririx.fmx.activities.main.MainActivity;

// Shared click listener of two views; kind selects which one runs
public final class WorkDestinationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public WorkDestinationClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                // The arguments must match the kind, or these casts throw ClassCastException when
                // the view is clicked.
                MainActivity activity = (MainActivity)this.first;
                PopupWindow popup = (PopupWindow)this.second;
                int i = MainActivity.TAG_NONE;
                activity.getMainViewModel().setDestinationGroup(DestinationGroup.WORK);
                popup.dismiss();
                break;

            default:
                // first must be a ProvidedItemViewHolder, although only the ItemViewHolder API is
                // used below.
                ItemViewHolder viewHolder = (ProItemViewHolder)this.first;
                DorneDorSmallListItem data = (DorneDorSmallListItem)this.second;

                ItemConsumer stateChanged = viewHolder.getState();
                // A holder with no state consumer ignores the click instead of throwing.
                if (stateChanged == null)
                    break;
                stateChanged.accept(data);
        }
    }
}
