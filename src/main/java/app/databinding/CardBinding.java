/*
 * Groups nine views of a card layout: an outer MaterialCardView as root, an inner card, a progress
 * bar, an icon, a title and four views typed only as View. There is no inflate or bind here, so
 * whoever builds it must pass every view through the constructor, in an order that differs from
 * the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * A card layout with a title, progress bar, icon and several plain views.
 */
public final class CardBinding implements ViewBinding {
    @NonNull public final MaterialCardView outerCard;
    @Override @NonNull public final View getRoot() { return outerCard; }

    @NonNull public final View badge;
    @NonNull public final View divider;
    @NonNull public final MaterialCardView innerCard;
    @NonNull public final ProgressBar progress;
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;
    @NonNull public final View highlight;
    @NonNull public final View separator;

    /**
     * Arguments are matched by position, not name. Swapping two View-typed arguments such as
     * divider and separator still compiles but binds the wrong views.
     */
    public CardBinding(@NonNull MaterialCardView outerCard, @NonNull MaterialCardView innerCard, @NonNull View divider, @NonNull ImageView icon, @NonNull View separator, @NonNull ProgressBar progress, @NonNull View highlight, @NonNull View badge, @NonNull TextView title) {
        this.outerCard = outerCard;
        this.innerCard = innerCard;
        this.divider = divider;
        this.icon = icon;
        this.separator = separator;
        this.progress = progress;
        this.highlight = highlight;
        this.badge = badge;
        this.title = title;
    }

}
