/*
 * View holder that binds a list item by casting the item and its binding to their concrete types.
 * It then attaches a click listener to the root view that forwards the item to this holder's
 * consumer.
 */
package app.pro.banner;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.DorneDorBinding;
import app.list.items.ZeroListItem;

import nl.talririx.features.pro.views.custom.DorneDorView;

import ui.holder.ViewBindingHolder;
import ui.list.ListItem;

@StabilityInferred(parameters = 0)
public final class DorneDorViewHolder extends ViewBindingHolder {
    @Override
    public final void bind(ListItem listItem) {
        // bind requires a ZeroListItem and a DorneDorBinding; any other type throws
        // ClassCastException here or on the next line.
        ZeroListItem zeroListItem = (ZeroListItem) listItem;
        DorneDorBinding dorneDorBinding = (DorneDorBinding) this.binding;
        DorneDorView banner = dorneDorBinding.banner;
        dorneDorBinding.root.setOnClickListener(new BannerClickListener(this, zeroListItem));
    }

    public DorneDorViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
