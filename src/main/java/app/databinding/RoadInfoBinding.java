/*
 * Holds a ConstraintLayout root, an AppCompatTextView for the road name, an icon, a label, a
 * RoadView and a distance text, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.RoadView;

public final class RoadInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Declared as AppCompatTextView, while labelText and distanceText are plain TextViews, so only
     * this field exposes AppCompat text methods without a cast.
     */
    @NonNull
    public final AppCompatTextView roadNameText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final RoadView roadView;

    @NonNull
    public final TextView distanceText;

    /**
     * labelText and distanceText are both TextViews, in fourth and sixth place; swapping them
     * still compiles and binds each field to the other view.
     */
    public RoadInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView roadNameText, @NonNull ImageView iconImage,
            @NonNull TextView labelText, @NonNull RoadView roadView,
            @NonNull TextView distanceText) {
        this.rootLayout = rootView;
        this.roadNameText = roadNameText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.roadView = roadView;
        this.distanceText = distanceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
