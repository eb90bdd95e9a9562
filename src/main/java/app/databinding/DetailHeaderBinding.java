/*
 * Exposes two views of a header: its night-mode ConstraintLayout root and a title text, taken from
 * a constructor that receives ten views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class DetailHeaderBinding implements ViewBinding {
    @NonNull
    public final NightmodeConstraintLayout rootLayout;

    @NonNull
    public final NightmodeTextView titleText;

    /**
     * titleText is the sixth argument, in a run of four NightmodeTextView parameters (subtitle,
     * value, title, label), so passing them in the wrong order still compiles and binds the wrong
     * view to the field.
     */
    public DetailHeaderBinding(@NonNull NightmodeConstraintLayout rootView,
            @NonNull LinearLayout headerLayout, @NonNull ImageView iconView,
            @NonNull NightmodeTextView subtitleText, @NonNull NightmodeTextView valueText,
            @NonNull NightmodeTextView titleText, @NonNull NightmodeTextView labelText,
            @NonNull NightmodeImageView iconImage, @NonNull NightmodeTextView extraText,
            @NonNull TextView extraLabel) {
        this.rootLayout = rootView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
