/*
 * Holds a night-mode root, an icon, a title and two text views that may be absent, which is why
 * two fields are @Nullable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class OptionalTextBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * May be null: the constructor accepts null here, so read this field only after a null check.
     */
    @Nullable
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Same rule as subtitleText: null is allowed, so check before calling anything on it.
     */
    @Nullable
    public final NightmodeTextView extraText;

    public OptionalTextBinding(@NonNull NightmodeConstraintLayout rootView,
            @NonNull ImageView iconImage, @Nullable TextView subtitleText,
            @NonNull TextView titleText, @Nullable NightmodeTextView extraText) {
        this.rootLayout = rootView;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
