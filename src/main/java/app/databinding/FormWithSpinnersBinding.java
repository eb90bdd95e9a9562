/*
 * Holds a form rooted in a NightmodeLinearLayout with one submit button, two night-mode spinners
 * and four night-mode text inputs. The spinners and the inputs are told apart only by ordinal
 * names, so the order in which the constructor receives them fixes which widget each field refers
 * to.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.nightmode.NightmodeEditText;
import nl.talririx.views.nightmode.NightmodeSpinner;

/**
 * A mixed-widget form with text inputs and spinners.
 */
public final class FormWithSpinnersBinding implements ViewBinding {
    @NonNull public final NightmodeLinearLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final MultiButton submitButton;
    @NonNull public final NightmodeSpinner firstSpinner;
    @NonNull public final NightmodeSpinner secondSpinner;
    @NonNull public final NightmodeEditText firstInput;
    @NonNull public final NightmodeEditText secondInput;
    @NonNull public final NightmodeEditText thirdInput;
    @NonNull public final NightmodeEditText fourthInput;

    /**
     * Arguments arrive button first, then the spinners, then the inputs, matching field order.
     * Each group shares one type, so a caller that passes them out of order gets a binding that
     * compiles but maps the wrong widgets.
     */
    public FormWithSpinnersBinding(@NonNull NightmodeLinearLayout root, @NonNull MultiButton submitButton, @NonNull NightmodeSpinner firstSpinner, @NonNull NightmodeSpinner secondSpinner, @NonNull NightmodeEditText firstInput, @NonNull NightmodeEditText secondInput, @NonNull NightmodeEditText thirdInput, @NonNull NightmodeEditText fourthInput) {
        this.root = root;
        this.submitButton = submitButton;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }

}
