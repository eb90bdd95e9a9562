/*
 * View holder that binds a SpacerWithLinesListItem, copying its day and night colours onto the
 * content layout and its height onto the root layout. The casts in bind mean that any other item
 * type, or a binding that is not a SimpleBinding backed by NightmodeConstraintLayouts, throws
 * ClassCastException.
 */
package app.ui.list;

import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.viewbinding.ViewBinding;

import app.databinding.SimpleBinding;

import ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.models.listitems.spacer.SpacerWithLinesListItem;

import ui.holder.ViewBindingHolder;

@StabilityInferred(parameters = 0)
public final class SpacerWithLinesBinder extends ViewBindingHolder {
    @Override
    public void bind(ListItem item) {
        SpacerWithLinesListItem it = ((SpacerWithLinesListItem)item);
        SimpleBinding binding = (SimpleBinding)this.binding;
        NightmodeConstraintLayout contentLayout = (NightmodeConstraintLayout) binding.contentLayout;
        contentLayout.setDayBackgroundColor(it.getDaytimeColor());
        contentLayout.setNightBackgroundColor(it.getNighttimeColor());
        NightmodeConstraintLayout rootLayout = (NightmodeConstraintLayout) binding.rootLayout;
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        // Changes the height in place on the current layout params, which has no effect until a
        // layout pass runs.
        layoutParams.height = it.getHeight();
        // Requests that layout pass so the recycled row takes its new height instead of keeping
        // the height from its previous item.
        rootLayout.requestLayout();
    }

    public SpacerWithLinesBinder(ViewBinding binding) {
        super(binding);
    }
}
