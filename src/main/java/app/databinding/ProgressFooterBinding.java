/*
 * Exposes a LinearLayout root, a night-mode title, a SimpleProgressBar and a footer TextView, each
 * taken from the constructor and held in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.SimpleProgressBar;

public final class ProgressFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NightmodeTextView titleText;

    @NonNull
    public final SimpleProgressBar progressBar;

    @NonNull
    public final TextView footerText;

    /**
     * Argument order is root, MultiButton, title, progress bar, footer text, so the title is the
     * third argument, not the second.
     */
    public ProgressFooterBinding(@NonNull LinearLayout rootView, @NonNull MultiButton actionButton,
            @NonNull NightmodeTextView titleText, @NonNull SimpleProgressBar progressBar,
            @NonNull TextView footerText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.footerText = footerText;
    }

    /**
     * Returns the LinearLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
