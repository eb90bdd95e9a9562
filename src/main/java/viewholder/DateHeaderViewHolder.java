/*
 * Binds a date header row: the list item's date string goes into the header text view, and its
 * bottom separator flag sets the separator's visibility.
 */
package viewholder;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import ui.holder.ViewBindingHolder;

import nl.talririx.models.listitems.parking.HeaderDateListItem;

import app.databinding.DateHeaderBinding;

import ui.list.ListItem;

import app.core.coroutines.ViewUtils;

@StabilityInferred(parameters = 0)
public final class DateHeaderViewHolder extends ViewBindingHolder {

    public DateHeaderViewHolder(ViewBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public final void bind(ListItem listItem) {
        // The item must be a HeaderDateListItem; any other ListItem throws ClassCastException on
        // bind.
        HeaderDateListItem headerDateListItem = (HeaderDateListItem) listItem;
        ((app.databinding.ListItemHeaderDateBinding) this.binding).headerTextView.setText(headerDateListItem.getDateString());
        View viewBottomSeparator = ((app.databinding.ListItemHeaderDateBinding) this.binding).bottomSeparator;
        // Visibility is set on every bind, so a reused holder does not keep the previous row's
        // separator state.
        ViewUtils.setVisible(viewBottomSeparator, headerDateListItem.getBottomSeparator(), false);
    }
}
