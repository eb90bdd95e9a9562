package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;

/**
 * A minimal view with a single button.
 */
public final class SingleButtonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    /**
     * getRoot returns the constraint layout. The button is a separate field, and both are set once
     * and never reassigned.
     */
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final MultiButton button;

    public SingleButtonBinding(@NonNull ConstraintLayout root, @NonNull MultiButton button) {
        this.root = root;
        this.button = button;
    }

}
