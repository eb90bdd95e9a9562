/*
 * Holds a root ConstraintLayout, an inner ConstraintLayout and two ImageButtons, set once by the
 * constructor and read through final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoLayoutImageButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton leftButton;

    @NonNull
    public final ImageButton rightButton;

    /**
     * Both layouts and both buttons come in same-typed pairs, so swapping root with content or
     * left with right compiles but changes what getRoot returns or which button each field holds.
     */
    public TwoLayoutImageButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageButton leftButton,
            @NonNull ImageButton rightButton) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
