/*
 * View holder built on a ViewBinding; its bind expects a DefaultDiffItem and a DetailHeaderBinding
 * and reads that binding's titleText view.
 */
package app.ui.nightmode;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.DetailHeaderBinding;

import app.diffitem.DefaultDiffItem;

import ui.holder.ViewBindingHolder;

import ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

@StabilityInferred(parameters = 0)
public final class NightmodeTextViewHolder extends ViewBindingHolder {

    public NightmodeTextViewHolder(ViewBinding itemView) {
        super(itemView);
    }

    @Override
    public final void bind(ListItem item) {
        // The cast throws ClassCastException if this holder is given any other ListItem type;
        // likewise, binding must be a DetailHeaderBinding.
        DefaultDiffItem diffItem = (DefaultDiffItem) item;
        NightmodeTextView nightmodeTextView = ((DetailHeaderBinding) binding).titleText;
        throw null;
    }
}
