/*
 * Dispatches a no-argument callback on a captured target, chosen by mode. Mode 0 returns a
 * semantics node helper's result, and mode 1 builds a GeoJSON source for a parking overlay. Mode 2
 * reads a boolean state, and mode 3 invokes a captured function. Any other mode sets the bottom
 * padding of the menu sheet's container.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.source.mediaparser.e_2;

import app.parking.ParkingPinOverlay;

import kotlin.jvm.functions.Function0;

import org.maplibre.android.style.sources.GeoJsonSource;

import app.report.dialog.HudMenuBottomSheetDialog;

import app.util3.ViewExtensions;

import app.settings5.DashboardSwitchMap;

import app.core.coroutines.DpConversionsKt;

public final class m implements Function0 {
    public final int a;
    public final Object b;

    public m(Object target, int mode) {
        this.a = mode;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.h(
                        (CoreTextFieldSemanticsModifierNode) b
                );
            case 1:
                ParkingPinOverlay overlay = (ParkingPinOverlay) b;
                String sourceId = overlay.borderedLineSourceId;
                // Each call builds a new source object under the same id taken from the overlay,
                // with data from e_2.a().
                return new GeoJsonSource(sourceId, e_2.a());
            case 2:
                MutableState state = (MutableState) b;
                // Unboxing throws if the state holds null or a non-Boolean value. The result is
                // boxed again on return.
                boolean value = (Boolean) state.getValue();
                return value;
            case 3:
                ((Function0) b).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                HudMenuBottomSheetDialog dialog = (HudMenuBottomSheetDialog) b;

                View root = dialog.binding.container;

                // A positive revision is used directly as the bottom padding in pixels, so 48
                // gives 48 px. Zero or a negative value takes the converted 24 dp instead.
                int revision = DashboardSwitchMap.revision;

                // Without a positive stored value, fall back to 24 dp.
                int paddingBottom =
                        (revision <= 0)
                                ? DpConversionsKt.dpToPixels(24)
                                : revision;

                int paddingStart = ViewExtensions.DEFAULT_VALUE;

                // Only the bottom edge changes. Left, top and right are read back from the view,
                // so they keep their current values.
                root.setPadding(
                        root.getPaddingLeft(),
                        root.getPaddingTop(),
                        root.getPaddingRight(),
                        paddingBottom
                );
                return kotlin.Unit.INSTANCE;
        }
    }
}
