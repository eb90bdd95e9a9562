/*
 * Gathers a night-mode root, a ComposeView host, three SettingsNormalLayout views and one
 * MultiButton, stored once by the constructor and read through final fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.button.MultiButton;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SettingsScreenBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    /**
     * Shows nothing until content is set on it with setContent.
     */
    @NonNull
    public final ComposeView composeHost;

    @NonNull
    public final SettingsNormalLayout firstSettings;

    @NonNull
    public final MultiButton actionButton;

    @NonNull
    public final SettingsNormalLayout secondSettings;

    @NonNull
    public final SettingsNormalLayout thirdSettings;

    /**
     * The three SettingsNormalLayout arguments are third, fifth and sixth, with the MultiButton
     * between the first and second; as they share a type, a misordered call compiles and binds the
     * wrong views.
     */
    public SettingsScreenBinding(@NonNull NightmodeConstraintLayout rootView,
            @NonNull ComposeView composeHost, @NonNull SettingsNormalLayout firstSettings,
            @NonNull MultiButton actionButton, @NonNull SettingsNormalLayout secondSettings,
            @NonNull SettingsNormalLayout thirdSettings) {
        this.rootLayout = rootView;
        this.composeHost = composeHost;
        this.firstSettings = firstSettings;
        this.actionButton = actionButton;
        this.secondSettings = secondSettings;
        this.thirdSettings = thirdSettings;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
