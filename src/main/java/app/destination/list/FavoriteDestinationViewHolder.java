/*
 * Shows one favorite destination in a list: its name, its straight-line distance from the current
 * or default location, and an edit button. The constructor inflates and checks the layout before
 * the holder's fields are read from the binding. bind then fills the views and installs two
 * listeners: one hands the item to the holder's consumer, and the other opens an edit/delete
 * dialog.
 */
package app.destination.list;

import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.ImageTextBinding;
import ui.list.ListItem;
import app.location3.GeoUtils;
import app.progress.DistanceFormatter;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.destination.FavoriteDestinationItem;

import rge.tech.usuarios.R;

import ui.holder.ViewBindingHolder;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class FavoriteDestinationViewHolder extends ViewBindingHolder {
    public final NightmodeImageView editButton;
    public final NightmodeTextView distanceView;
    public final NightmodeTextView titleView;

    // Inflates the layout and binds its required child views, failing on the first missing one
    private static ImageTextBinding inflateBinding(final ViewGroup viewGroup) {
        final View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_favorites_destination, viewGroup, false);
        // id is reassigned before each lookup, so when one fails the exception below names the
        // exact view that was missing.
        int id = R.id.distanceText;
        final NightmodeTextView nightmodeTextView = (NightmodeTextView) ViewBindings.findChildViewById(view, id);
        if (nightmodeTextView != null) {
            id = R.id.editFavorite;
            final NightmodeImageView nightmodeImageView = (NightmodeImageView) ViewBindings.findChildViewById(view, id);
            if (nightmodeImageView != null) {
                id = R.id.star;
                // The star image must exist, but it is only checked and is not kept in the
                // binding.
                if ((ImageView) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.titleText;
                    final NightmodeTextView nightmodeTextView2 = (NightmodeTextView) ViewBindings.findChildViewById(view, id);
                    if (nightmodeTextView2 != null) {
                        return new ImageTextBinding((ConstraintLayout) view, nightmodeTextView, nightmodeImageView, nightmodeTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public FavoriteDestinationViewHolder(
            final ViewGroup viewGroup
    ) {
        super(inflateBinding(viewGroup));
        final ViewBinding viewBinding = getBinding();
        // Each field takes whichever child view the named binding property holds; that mapping
        // comes from ImageTextBinding's constructor, not from the view IDs above.
        this.titleView = ((ImageTextBinding) viewBinding).descriptionText;
        this.distanceView = ((ImageTextBinding) viewBinding).titleText;
        this.editButton = ((ImageTextBinding) viewBinding).iconImage;
    }

    @Override
    public final void bind(final ListItem item) {
        final FavoriteDestinationItem listItem = (FavoriteDestinationItem) item;
        final String locationName = listItem.getDestination().getLocationName();
        this.titleView.setText(locationName);
        final Location location2 = listItem.getDestination().getLocation();
        Number meters = null;
        // Distance is computed only when the destination has a location, and distanceTo returns
        // meters; for example, a destination 1500 m away reaches the formatter as 1500.0f.
        if (location2 != null) {
            meters = location2.distanceTo(GeoUtils.INSTANCE.getLocationOrDefault(this.getRequireContext()));
        }
        final NightmodeTextView nightmodeTextView = this.distanceView;
        if (meters != null) {
            final float floatValue = meters.floatValue();
            // GONE below, not INVISIBLE, so a hidden distance collapses rather
            // than leaving a blank gap.
            nightmodeTextView.setVisibility(View.VISIBLE);
            nightmodeTextView.setText(DistanceFormatter.formatDistance(nightmodeTextView.getContext(), 124, floatValue));
        } else {
            // A destination without a location leaves meters null, which hides the distance
            // entirely.
            nightmodeTextView.setVisibility(View.GONE);
            Unit unit = Unit.INSTANCE;
        }
        // Listeners are rebuilt on every bind, so a recycled holder always acts on the item it
        // currently shows and not on one bound earlier.
        itemView.setOnClickListener(new FavoriteItemClickListener(this, listItem));
        final FavoriteEditDialogListener editDialogListener = new FavoriteEditDialogListener(this, listItem);
        this.editButton.setOnClickListener(editDialogListener);
    }
}
