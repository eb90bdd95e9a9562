/*
 * Holds a ConstraintLayout root and one TextView, both stored once as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelText;

    /**
     * The two arguments have different types, so a misordered call fails to compile.
     */
    public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
