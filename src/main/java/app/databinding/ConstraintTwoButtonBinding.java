/*
 * Stores a night-mode root, an inner ConstraintLayout and two MultiButtons so code can reach them
 * by field once the binding is built.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

public final class ConstraintTwoButtonBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    /**
     * Kept apart from rootLayout; getRoot never returns this inner layout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MultiButton firstButton;

    @NonNull
    public final MultiButton secondButton;

    /**
     * Argument order is root, content, first button, second button; swapping the two MultiButton
     * arguments compiles and silently swaps the fields.
     */
    public ConstraintTwoButtonBinding(@NonNull NightmodeConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull MultiButton firstButton,
            @NonNull MultiButton secondButton) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
