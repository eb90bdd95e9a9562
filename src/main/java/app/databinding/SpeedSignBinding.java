/*
 * Holds a ConstraintLayout root, two MaxSpeedTextViews and an ImageView, set once in the
 * constructor and read through final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.MaxSpeedTextView;

public final class SpeedSignBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaxSpeedTextView primarySpeedText;

    @NonNull
    public final MaxSpeedTextView secondarySpeedText;

    @NonNull
    public final ImageView signImage;

    /**
     * primarySpeedText and secondarySpeedText share a type, so their order, second then third
     * argument, decides which view each field holds; swapped arguments still compile.
     */
    public SpeedSignBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaxSpeedTextView primarySpeedText, @NonNull MaxSpeedTextView secondarySpeedText,
            @NonNull ImageView signImage) {
        this.rootLayout = rootView;
        this.primarySpeedText = primarySpeedText;
        this.secondarySpeedText = secondarySpeedText;
        this.signImage = signImage;
    }

    /**
     * Returns the root layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
