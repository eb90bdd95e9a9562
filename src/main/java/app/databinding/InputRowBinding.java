/*
 * Keeps a NightmodeLinearLayout row with one NightmodeEditText input and one NightmodeTextView
 * label.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeEditText;

/**
 * A compact row with a label and a text input.
 */
public final class InputRowBinding implements ViewBinding {
    @NonNull public final NightmodeLinearLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final NightmodeEditText input;
    @NonNull public final NightmodeTextView label;

    /**
     * The input comes before the label here. The two parameters have different types, so the
     * compiler rejects a swapped call.
     */
    public InputRowBinding(@NonNull NightmodeLinearLayout root, @NonNull NightmodeEditText input, @NonNull NightmodeTextView label) {
        this.root = root;
        this.input = input;
        this.label = label;
    }

}
