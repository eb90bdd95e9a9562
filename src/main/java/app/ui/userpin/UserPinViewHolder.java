/*
 * Binds a user pin list item into an image overlay row. It picks the pin icons, shows or hides the
 * selection marker, and installs a click listener that reports the item.
 */
package app.ui.userpin;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.config2.ReportCache;
import app.databinding.ImageOverlayBinding;
import ui.list.ListItem;

import ui.holder.ViewBindingHolder;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.models.listitems.userpin.UserPinListItem;

@StabilityInferred(parameters = 0)
public final class UserPinViewHolder extends ViewBindingHolder {
    public UserPinViewHolder(ViewBinding binding) {
        super(binding);
    }

    @Override
    public final void bind(ListItem item) {
        // An item that is not a UserPinListItem, or a binding that is not an ImageOverlayBinding,
        // fails here with ClassCastException.
        UserPinListItem userPin = (UserPinListItem) item;
        View itemView = this.itemView;
        ImageOverlayBinding actualBinding = (ImageOverlayBinding) binding;
        // The item's night-mode flag chooses whether the night or day icon becomes the day
        // drawable below.
        int pinAsset = userPin.getNightModeActive()
            ? userPin.getUserPin().getDisplayIconNight()
            : userPin.getUserPin().getDisplayIconDay();

        NightmodeImageView view = actualBinding.nightImage;
        view.dayDrawable = ContextCompat.getDrawable(itemView.getContext(), pinAsset);
        view.applyNightMode(ReportCache.isReported);

        NightmodeImageView img = actualBinding.nightImage;
        img.nightDrawable = ContextCompat.getDrawable(itemView.getContext(),
            userPin.getUserPin().getDisplayIconNight());
        img.applyNightMode(ReportCache.isReported);
        // 0 is View.VISIBLE and 8 is View.GONE, so the marker of an unselected row takes no layout
        // space.
        actualBinding.imageView.setVisibility(userPin.isSelected() ? 0 : 8);
        // Each bind installs a new listener that replaces the old one, so a recycled row reports
        // its newly bound item.
        itemView.setOnClickListener(new UserPinClickListener(this, userPin));
    }
}
