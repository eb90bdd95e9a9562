/*
 * Bundles a card's views: an outer root View, a ConstraintLayout, title and value night-mode
 * texts, an icon and a plain subtitle TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class CardContentBinding implements ViewBinding {
    /**
     * Distinct from rootLayout: this plain View is the one getRoot hands out, while rootLayout is
     * reached only through its own field.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final NightmodeTextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NightmodeTextView valueText;

    public CardContentBinding(@NonNull View rootView, @NonNull ConstraintLayout rootLayout,
            @NonNull NightmodeTextView titleText, @NonNull ImageView iconImage,
            @NonNull TextView subtitleText, @NonNull NightmodeTextView valueText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Returns rootView rather than rootLayout; code that swaps these two fields changes which view
     * callers treat as the card's root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
