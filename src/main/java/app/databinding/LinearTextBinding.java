/*
 * Exposes a LinearLayout root and a night-mode title text, taken from the first two constructor
 * arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final NightmodeTextView titleText;

    /**
     * Arguments come in order root, title, warning text, action button.
     */
    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull NightmodeTextView titleText,
            @NonNull TextView warningText, @NonNull MultiButton actionButton) {
        this.rootLayout = rootView;
        this.titleText = titleText;
    }

    /**
     * Returns the first constructor argument, the LinearLayout callers treat as the binding's
     * view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
