/*
 * Holds a ConstraintLayout overlay with an HmpView, a RoadView and a TextView exposed as
 * speedText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import nl.talririx.fmcore.views.RoadView;
import nl.talririx.views.HmpView;

/**
 * An overlay with a HMP view, a road view and a text view.
 */
public final class MapOverlayBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @Override @NonNull public final View getRoot() { return root; }

    @NonNull public final TextView speedText;
    @NonNull public final RoadView roadView;
    @NonNull public final HmpView hmpView;

    /**
     * The constructor takes HmpView, then RoadView, then TextView, the reverse of the field order.
     * The three types differ, so the compiler catches a swapped call.
     */
    public MapOverlayBinding(@NonNull ConstraintLayout root, @NonNull HmpView hmpView, @NonNull RoadView roadView, @NonNull TextView speedText) {
        this.root = root;
        this.hmpView = hmpView;
        this.roadView = roadView;
        this.speedText = speedText;
    }

}
