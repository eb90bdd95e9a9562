/*
 * Holds a ConstraintLayout root and a LinearLayout exposed as linearContainer. getRoot returns the
 * root layout, and both fields are final, so the references stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A list container holding a linear layout.
 */
public final class ListContainerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final LinearLayout linearContainer;

    public ListContainerBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout linearContainer) {
        this.root = root;
        this.linearContainer = linearContainer;
    }

}
