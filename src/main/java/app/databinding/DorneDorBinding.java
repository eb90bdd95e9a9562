/*
 * Keeps a NightmodeConstraintLayout root and the single DorneDorView inside it, exposed as banner.
 * getRoot returns the layout, not the banner, so visibility set on the root governs both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.features.pro.views.custom.DorneDorView;
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/**
 * A layout holding a PRO banner.
 */
public final class DorneDorBinding implements ViewBinding {
    @NonNull public final NightmodeConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final DorneDorView banner;

    public DorneDorBinding(@NonNull NightmodeConstraintLayout root, @NonNull DorneDorView banner) {
        this.root = root;
        this.banner = banner;
    }

}
