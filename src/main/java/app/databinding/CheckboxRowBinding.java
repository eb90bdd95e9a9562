/*
 * Holds a checkbox row's views: a night-mode root layout, an AppCompatCheckBox, an icon ImageView
 * and a label, set in the constructor and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class CheckboxRowBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    /**
     * AppCompatCheckBox is a CompoundButton, so its checked state is read and changed through this
     * field directly.
     */
    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final NightmodeTextView labelText;

    public CheckboxRowBinding(@NonNull NightmodeConstraintLayout rootView, @NonNull AppCompatCheckBox checkBox,
            @NonNull ImageView iconView, @NonNull NightmodeTextView labelText) {
        this.rootLayout = rootView;
        this.checkBox = checkBox;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    /**
     * Returns the root layout passed in.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
