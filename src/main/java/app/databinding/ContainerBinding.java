/*
 * Pairs a NightmodeLinearLayout root with a ConstraintLayout held as container. getRoot returns
 * the outer layout, and both references stay fixed once the constructor has run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;

/**
 * A nightmode-aware container.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull public final NightmodeLinearLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final ConstraintLayout container;

    public ContainerBinding(@NonNull NightmodeLinearLayout root, @NonNull ConstraintLayout container) {
        this.root = root;
        this.container = container;
    }

}
