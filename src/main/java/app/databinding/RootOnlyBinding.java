/*
 * Wraps a single NightmodeConstraintLayout so it can be handed around as a ViewBinding; getRoot
 * and the root field return the same object.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;

/**
 * A minimal binding with only a root container.
 */
public final class RootOnlyBinding implements ViewBinding {
    @NonNull public final NightmodeConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }


    public RootOnlyBinding(@NonNull NightmodeConstraintLayout root) {
        this.root = root;
    }

}
