/*
 * Holds a ConstraintLayout settings row with a SettingsNegativeButtonLayout and a
 * SettingsNormalLayout as separate final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.views.settings.SettingsNegativeButtonLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * A settings item with a negative-button layout and a normal layout.
 */
public final class SettingsBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final SettingsNegativeButtonLayout negativeButtonLayout;
    @NonNull public final SettingsNormalLayout normalLayout;

    /**
     * The two children have distinct types, so the constructor cannot mix them up. Nothing here
     * chooses which one is shown; that is left to whoever holds the binding.
     */
    public SettingsBinding(@NonNull ConstraintLayout root, @NonNull SettingsNegativeButtonLayout negativeButtonLayout, @NonNull SettingsNormalLayout normalLayout) {
        this.root = root;
        this.negativeButtonLayout = negativeButtonLayout;
        this.normalLayout = normalLayout;
    }

}
