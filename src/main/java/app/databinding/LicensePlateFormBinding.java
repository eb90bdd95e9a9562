/*
 * Holds a form rooted in a NightmodeConstraintLayout with a title, a label, three further
 * night-mode texts, a LicensePlateView, a ConstraintLayout container and a MultiButton. Only the
 * constructor builds it, and it assigns each argument to the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.parking.licenseplates.LicensePlateView;

/**
 * A form showing a license plate with texts and a button.
 */
public final class LicensePlateFormBinding implements ViewBinding {
    @NonNull public final NightmodeConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final NightmodeTextView textA;
    @NonNull public final ConstraintLayout container;
    @NonNull public final MultiButton button;
    @NonNull public final NightmodeTextView labelText;
    @NonNull public final LicensePlateView plateView;
    @NonNull public final NightmodeTextView titleText;
    @NonNull public final NightmodeTextView textB;
    @NonNull public final NightmodeTextView textC;

    /**
     * Five parameters are NightmodeTextView: titleText, labelText, textA, textB and textC.
     * Misplacing any two of them compiles and swaps what the screen writes into them, so keep the
     * call site in this exact order.
     */
    public LicensePlateFormBinding(@NonNull NightmodeConstraintLayout root, @NonNull NightmodeTextView titleText, @NonNull ConstraintLayout container, @NonNull MultiButton button, @NonNull NightmodeTextView labelText, @NonNull LicensePlateView plateView, @NonNull NightmodeTextView textA, @NonNull NightmodeTextView textB, @NonNull NightmodeTextView textC) {
        this.root = root;
        this.titleText = titleText;
        this.container = container;
        this.button = button;
        this.labelText = labelText;
        this.plateView = plateView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

}
