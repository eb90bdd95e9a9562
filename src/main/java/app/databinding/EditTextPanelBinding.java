/*
 * Gives field access to a text-entry panel: a ConstraintLayout root, a NightmodeEditText,
 * night-mode text views and a NightmodeView, all assigned in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.views.nightmode.NightmodeEditText;

public final class EditTextPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final NightmodeTextView titleText;

    @NonNull
    public final NightmodeEditText editText;

    @NonNull
    public final NightmodeTextView textView;

    @NonNull
    public final NightmodeView topDividerView;

    @NonNull
    public final NightmodeTextView unitTextView;

    /**
     * Parameter names differ from field names: extraText is stored as textView and overlayView as
     * topDividerView, so match arguments by position and type, not by field name.
     */
    public EditTextPanelBinding(@NonNull ConstraintLayout rootView, @NonNull NightmodeEditText editText,
            @NonNull NightmodeTextView extraText, @NonNull NightmodeView overlayView,
            @NonNull NightmodeTextView titleText) {
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.editText = editText;
        this.textView = extraText;
        this.topDividerView = overlayView;
        this.unitTextView = titleText;
    }

    /**
     * getRoot returns the rootView argument.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
