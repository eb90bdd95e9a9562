/*
 * View holder for the loading row; it has nothing to fill in, so bind only checks the item type.
 */
package app.history.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import nl.talririx.features.pribetra.models.listitems.PribeTraLoadingListItem;

import ui.list.ListItem;

import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class PribeTraLoadingViewHolder extends ViewBindingHolder {
    public PribeTraLoadingViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public final void bind(ListItem listItem) {
        // The cast throws ClassCastException if any item other than a PribeTraLoadingListItem
        // reaches this holder.
        PribeTraLoadingListItem pribeTraLoadingListItem = (PribeTraLoadingListItem) listItem;
    }
}
