/*
 * Holds references to a layout's views: a root ConstraintLayout, two MultiButtons and a footer
 * ConstraintLayout, all set once in the constructor and exposed as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MultiButton primaryButton;

    @NonNull
    public final MultiButton secondaryButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    public ButtonPairBinding(@NonNull ConstraintLayout rootView, @NonNull MultiButton primaryButton,
            @NonNull MultiButton secondaryButton, @NonNull ConstraintLayout footerLayout) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerLayout = footerLayout;
    }

    /**
     * getRoot returns the object passed as rootView, so code that hosts this binding gets that
     * view and not the footer layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
