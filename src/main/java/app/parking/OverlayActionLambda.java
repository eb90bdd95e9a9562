/*
 * A zero-argument callback whose branch is chosen by kind. Kind 0 builds the overlay's zone-code
 * symbol layer, kind 1 runs a wrapped Function0, and kind 2 slides the four views of a coordinator
 * binding into place. The two-argument constructor always selects kind 2 and keeps the binding as
 * the target.
 */
package app.parking;

import android.view.View;

import app.databinding.CoordinatorBinding;

import app.report.dialog.HudMenuBottomSheetDialog;

import org.maplibre.android.style.layers.PropertyFactory;
import org.maplibre.android.style.layers.SymbolLayer;

import kotlin.Unit;

public final class OverlayActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which body invoke() runs
    public final int kind;
    public final Object target;

    public OverlayActionLambda(Object obj, int i) {
        kind = i;
        target = obj;
    }

    public OverlayActionLambda(CoordinatorBinding coordinatorBinding, HudMenuBottomSheetDialog hudMenuBottomSheetDialog) {
        kind = 2;
        target = coordinatorBinding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                ParkingPinOverlay parkingPinOverlay = (ParkingPinOverlay) obj;
                // '{image}' takes each feature's image property as the icon name, so each feature
                // needs an image of that name added to the style. Overlap is allowed so icons are
                // not dropped by collision, and each icon sits above its point.
                return new SymbolLayer(parkingPinOverlay.zoneCodeLayerId, parkingPinOverlay.zoneCodeSourceId).withProperties(PropertyFactory.iconImage("{image}"), PropertyFactory.iconAllowOverlap(Boolean.TRUE), PropertyFactory.iconAnchor("bottom"), PropertyFactory.iconSize(Float.valueOf(1.0f)));
            case 1:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                CoordinatorBinding coordinatorBinding = (CoordinatorBinding) obj;
                View view2 = coordinatorBinding.buttonSecond;
                // Top views start one measured height above their place and bottom views one
                // height below, and only then is slideIn called on each. A view that has not yet
                // been measured has height 0 and starts in place.
                view2.setTranslationY(-(float) view2.getMeasuredHeight());
                View view3 = coordinatorBinding.roundedView;
                view3.setTranslationY(-(float) view3.getMeasuredHeight());
                View view4 = coordinatorBinding.constraintFirst;
                view4.setTranslationY(view4.getMeasuredHeight());
                View view5 = coordinatorBinding.constraintThird;
                view5.setTranslationY(view5.getMeasuredHeight());
                HudMenuBottomSheetDialog.slideIn(coordinatorBinding.buttonSecond);
                HudMenuBottomSheetDialog.slideIn(view3);
                HudMenuBottomSheetDialog.slideIn(view4);
                HudMenuBottomSheetDialog.slideIn(view5);
                return Unit.INSTANCE;
        }
    }
}
