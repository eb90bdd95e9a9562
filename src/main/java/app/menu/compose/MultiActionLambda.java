/*
 * Zero-argument callback whose kind picks both the action and how target is cast. Kind 0 passes
 * the disabled speed cams category to a Function1, kind 1 calls b on a list's first element, kind
 * 2 runs a Function0, and any other kind builds a map source.
 */
package app.menu.compose;

import java.util.List;

import org.maplibre.android.style.sources.GeoJsonSource;

import app.settings.navigation.SpeedCamsCategory;
import app.overlay2.MatrixSignsOverlay;

public final class MultiActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public MultiActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) target).invoke(SpeedCamsCategory.DisabledSpeedCams.INSTANCE);
                return kotlin.Unit.INSTANCE;
            case 1:
                // An empty list makes get(0) throw IndexOutOfBoundsException.
                return ((kotlin.reflect.KFunction) ((List) target).get(0)).b();
            case 2:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                MatrixSignsOverlay overlay = (MatrixSignsOverlay) target;
                // A new GeoJsonSource is made on each call from the overlay's source id and pin
                // features.
                return new GeoJsonSource(overlay.sourceId, overlay.pinFeatureCollection);
        }
    }
}
