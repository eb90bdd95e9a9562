/*
 * Groups a night-mode ConstraintLayout root with an icon, a SettingsMultiCheckLayout and a label
 * text, each stored once at construction in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.settings.SettingsMultiCheckLayout;

public final class CheckListBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    @NonNull
    public final NightmodeImageView iconImage;

    /**
     * Set only in the constructor, like every field here, so a binding's references never change
     * after creation.
     */
    @NonNull
    public final SettingsMultiCheckLayout multiCheckLayout;

    @NonNull
    public final NightmodeTextView labelText;

    public CheckListBinding(@NonNull NightmodeConstraintLayout rootView,
            @NonNull NightmodeImageView iconImage,
            @NonNull SettingsMultiCheckLayout multiCheckLayout, @NonNull NightmodeTextView labelText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.multiCheckLayout = multiCheckLayout;
        this.labelText = labelText;
    }

    /**
     * getRoot exposes rootLayout, the view passed as rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
