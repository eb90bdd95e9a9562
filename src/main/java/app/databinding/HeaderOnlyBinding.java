/*
 * Exposes a NightmodeConstraintLayout through the ViewBinding interface; getRoot hands back the
 * same object as the root field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

/**
 * Keeps only the root; the child views passed in are not stored.
 */
public final class HeaderOnlyBinding implements ViewBinding {
    @NonNull public final NightmodeConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }


    public HeaderOnlyBinding(@NonNull NightmodeConstraintLayout root, @NonNull TextView textView, @NonNull NightmodeTextView labelView, @NonNull NightmodeImageView imageView, @NonNull NightmodeTextView valueView) {
        this.root = root;
    }

}
