/*
 * Holds a ConstraintLayout root with a title, a subtitle, a night-mode description and two
 * MultiButtons. It is built only through its constructor, which takes the texts first and the
 * buttons last.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/**
 * A detail view with texts and two buttons.
 */
public final class DetailBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final MultiButton primaryButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final NightmodeTextView description;
    @NonNull public final MultiButton secondaryButton;

    /**
     * primaryButton and secondaryButton share one type, so passing them in the wrong order
     * compiles and silently swaps their roles. The same holds for titleText and subtitleText.
     */
    public DetailBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull NightmodeTextView description, @NonNull MultiButton primaryButton, @NonNull MultiButton secondaryButton) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.description = description;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
