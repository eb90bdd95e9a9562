/*
 * Holds a ConstraintLayout root with a label TextView, a NightmodeFMTextInput and a MultiButton.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.views.nightmode.NightmodeFMTextInput;

/**
 * An input field with a label and a button.
 */
public final class InputActionBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final NightmodeFMTextInput input;
    @NonNull public final TextView label;
    @NonNull public final MultiButton button;

    /**
     * The constructor takes the label before the input, while the fields declare the input first.
     * Because the three types differ, a misordered call fails to compile rather than mixing up the
     * views.
     */
    public InputActionBinding(@NonNull ConstraintLayout root, @NonNull TextView label, @NonNull NightmodeFMTextInput input, @NonNull MultiButton button) {
        this.root = root;
        this.label = label;
        this.input = input;
        this.button = button;
    }

}
