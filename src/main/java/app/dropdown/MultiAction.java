/*
 * Bundles four unrelated no-argument actions into one callable class, with an integer choosing
 * which one runs on the stored target. The target's runtime type must match the chosen kind, or
 * the cast in that branch throws ClassCastException.
 */
package app.dropdown;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.alerts.MapMarkerLayer;
import app.settings.navigation.RailwayCrossingCategory;
import nl.talririx.pro.presentation.ProThankYouActivity;

import org.maplibre.android.style.sources.GeoJsonSource;

public final class MultiAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    /**
     * Argument order is target first and kind second, which is the reverse of the field order.
     */
    public MultiAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // kind selects which of the bundled actions this instance runs
        switch (kind) {
            // Flips a Boolean state; the stored value must be a non-null Boolean, or unboxing it
            // throws.
            case 0 -> {
                MutableState state1 = (MutableState) target;
                state1.setValue(!((Boolean) state1.getValue()).booleanValue());
                return kotlin.Unit.INSTANCE;
            }
            // Unlike the other branches, this one returns a new GeoJsonSource keyed by the layer's
            // source id, not Unit.
            case 1 -> {
                MapMarkerLayer layer = (MapMarkerLayer) target;
                return new GeoJsonSource(layer.sourceId, androidx.media3.exoplayer.source.mediaparser.e_2.a());
            }
            case 2 -> {
                // Closes the thank-you activity.
                Activity activity = (ProThankYouActivity) target;
                activity.finish();
                return kotlin.Unit.INSTANCE;
            }
            // Every kind other than 0, 1 or 2 lands here and passes the railway crossing category
            // object to a one-argument callback.
            default -> {
                ((kotlin.jvm.functions.Function1) target).invoke(RailwayCrossingCategory.INSTANCE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
