/*
 * View holder for ProgressBarListItem rows, built directly on an item View rather than on a view
 * binding.
 */
package progressitem;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;

import ui.holder.ItemViewHolder;

import ui.list.ListItem;

import nl.talririx.models.listitems.progressbar.ProgressBarListItem;

@StabilityInferred(parameters = 0)
public final class ProgressBarListItemHolder extends ItemViewHolder {

    public ProgressBarListItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ListItem item) {
        // bind casts its item, so passing any other ListItem type throws ClassCastException.
        ProgressBarListItem progressBarItem = (ProgressBarListItem) item;
    }
}
