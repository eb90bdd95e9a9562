/*
 * View holder that binds a small list item by putting a click listener, built from this holder and
 * the item, on the root view of its binding.
 */
package app.pro.banner;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.RootOnlyBinding;
import app.list.items.DorneDorSmallListItem;
import app.main.ui.WorkDestinationClickListener;

import ui.holder.ViewBindingHolder;
import ui.list.ListItem;

@StabilityInferred(parameters = 0)
public final class ProItemViewHolder extends ViewBindingHolder {
    @Override
    public final void bind(ListItem listItem) {
        // Only a DorneDorSmallListItem and a RootOnlyBinding are accepted; any other item or
        // binding type makes the casts throw ClassCastException.
        DorneDorSmallListItem dorneDorSmallListItem = (DorneDorSmallListItem) listItem;
        ((RootOnlyBinding) this.binding).root.setOnClickListener(new WorkDestinationClickListener(1, this, dorneDorSmallListItem));
    }

    public ProItemViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
