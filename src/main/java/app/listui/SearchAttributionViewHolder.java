package app.listui;

import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.ListItemSearchAttributionBinding;

import ui.list.ListItem;

import nl.talririx.models.listitems.simple.SearchAttributionListItem;

import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class SearchAttributionViewHolder extends ViewBindingHolder {
    public SearchAttributionViewHolder(ViewBinding _binding) {
        super(_binding);
    }

    @Override
    public final void bind(ListItem listItem) {
        // Expects a SearchAttributionListItem and a ListItemSearchAttributionBinding, or the casts
        // throw.
        // Each bind replaces the click listener, so a recycled view acts on its current item.
        SearchAttributionListItem item = (SearchAttributionListItem) listItem;
        TextView textView = ((ListItemSearchAttributionBinding) binding).text;
        textView.setText(item.getText());
        textView.setOnClickListener(new SearchAttributionClickListener(textView, item));
    }
}
