/*
 * Wraps a ConstraintLayout root and its one TextView, exposed as label. getRoot returns the
 * layout, so attaching or removing the root carries the label with it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A simple label container with a single text view.
 */
public final class LabelBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final TextView label;

    public LabelBinding(@NonNull ConstraintLayout root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

}
