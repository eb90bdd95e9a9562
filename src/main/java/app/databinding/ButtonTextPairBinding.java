/*
 * Keeps final references to a LinearLayout root, one MultiButton and two NightmodeTextViews, so
 * callers reach each child through a field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ButtonTextPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MultiButton actionButton;

    @NonNull
    public final NightmodeTextView leftText;

    @NonNull
    public final NightmodeTextView rightText;

    public ButtonTextPairBinding(@NonNull LinearLayout rootView,
            @NonNull MultiButton actionButton, @NonNull NightmodeTextView leftText,
            @NonNull NightmodeTextView rightText) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
