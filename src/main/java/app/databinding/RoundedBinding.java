package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeRoundedView;

/**
 * A rounded view with a label. The second rounded view passed in is not kept.
 */
public final class RoundedBinding implements ViewBinding {
    @NonNull public final NightmodeRoundedView rounded;
    @Override @NonNull public final View getRoot() { return rounded; }

    @NonNull public final NightmodeTextView label;

    /**
     * The first rounded argument becomes the root returned by getRoot. Both rounded parameters
     * share a type, so their order matters.
     */
    public RoundedBinding(@NonNull NightmodeRoundedView rounded, @NonNull NightmodeRoundedView roundedView, @NonNull NightmodeTextView label) {
        this.rounded = rounded;
        this.label = label;
    }

}
