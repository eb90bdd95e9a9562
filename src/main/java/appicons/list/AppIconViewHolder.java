/*
 * Binds an app-icon list item to its view: it sets the icon drawable as the background, shows the
 * indicator only when the item is selected, and installs a click listener that passes the item to
 * the holder's consumer.
 */
package appicons.list;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.databinding.AppIconBinding;
import ui.list.ListItem;
import nl.talririx.models.listitems.appicons.AppIconListItem;
import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class AppIconViewHolder extends ViewBindingHolder {
    @Override
    public final void bind(ListItem listItem) {
        // The cast fails if this holder is bound to any other ListItem type.
        AppIconListItem appIconListItem = (AppIconListItem) listItem;
        View view = this.itemView;
        AppIconBinding appIconBinding = (AppIconBinding) this.binding;
        appIconBinding.icon.setBackground(ContextCompat.getDrawable(view.getContext(), appIconListItem.getAppIcon().getAppIcon()));

        appIconBinding.selectedIndicator.setVisibility(appIconListItem.isSelected() ? View.VISIBLE : View.GONE);
        // Each bind replaces the previous listener, so a recycled view reports the item it now
        // shows.
        view.setOnClickListener(new AppIconClickListener(this, appIconListItem));
    }

    public AppIconViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }
}
