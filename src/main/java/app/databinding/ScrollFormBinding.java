/*
 * Holds a form whose root is a NightmodeScrollView, with an OdometerEditText and a MultiButton.
 * Because the scroll view is the root, getRoot returns it rather than an inner layout, and the two
 * children are reached only through their own fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.OdometerEditText;
import nl.talririx.views.nightmode.NightmodeScrollView;

/**
 * A scrollable form with an odometer input and an action button.
 */
public final class ScrollFormBinding implements ViewBinding {
    @NonNull public final NightmodeScrollView scrollView;
    @Override @NonNull public final View getRoot() { return scrollView; }

    @NonNull public final OdometerEditText odometerInput;
    @NonNull public final MultiButton button;

    public ScrollFormBinding(@NonNull NightmodeScrollView scrollView, @NonNull OdometerEditText odometerInput, @NonNull MultiButton button) {
        this.scrollView = scrollView;
        this.odometerInput = odometerInput;
        this.button = button;
    }

}
