/*
 * Acts as a zero-argument function that runs one of five fixed actions on a single untyped target
 * and returns its result. The kind picks the action, and the target must have the type that action
 * casts it to, or a ClassCastException is thrown.
 */
package app.gestures;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.features.hud.views.activities.HUDActivity;
import nl.talririx.managers.ble.BleDeviceManager;

import app.notification4.AppNotificationService;
import app.reports.actions.TestMeisterViewModel;
import domain.model.EventSource;
import dagger.hilt.android.EntryPointAccessors;

public final class DispatchActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Fraction of the way from the start anchor to the target anchor: start at 0,
                // target at 200 and offset 50 give 0.25; start 200, target 0 and offset 150 give
                // (150-200)/-200 = 0.25 as well.
                AnchoredDraggableState2 state = (AnchoredDraggableState2) target;
                float startPosition = state.getAnchors().positionOf(state.startValueState.getValue());
                float distance = state.getAnchors().positionOf(state.targetValueState.getValue()) - startPosition;
                float absDistance = Math.abs(distance);
                if (!Float.isNaN(absDistance) && (absDistance > 1.0E-6F)) {
                    float progress = (state.currentOffset() - startPosition) / distance;
                    // Values within 1e-6 of either end snap to exactly 0 or 1, and overshoot past
                    // the target also yields 1.
                    if (progress < 1.0E-6F) {
                        obj = Float.valueOf(0.0F);
                    } else if (progress > 0.999999F) {
                        obj = Float.valueOf(1.0F);
                    } else {
                        obj = Float.valueOf(progress);
                    }
                } else {
                    // When both anchors sit at the same position, or the distance is NaN, the move
                    // counts as complete.
                    obj = Float.valueOf(1.0F);
                }
                break;
            case 1:
                obj = BleDeviceManager.provideLazyValue((BleDeviceManager) target);
                break;
            case 2:
                TestMeisterViewModel viewModel = (TestMeisterViewModel) target;
                viewModel.getClass();
                // Calls runSpeedCamTest with two fixed LatLng points and returns Unit.
                viewModel.runSpeedCamTest(new LatLng(52.09893, 4.44175), new LatLng(52.12276, 4.47777));
                obj = Unit.INSTANCE;
                break;
            case 3:
                HUDActivity hudActivity = (HUDActivity) target;
                int stable = HUDActivity.$stable;
                // Closes the activity; the result is Unit.
                hudActivity.finish();
                obj = Unit.INSTANCE;
                break;
            default:
                // Every kind other than 0 to 3 lands here: it looks up the EventSource Hilt entry
                // point from the service's context and returns getFlow2().
                obj = EntryPointAccessors.fromApplication(((AppNotificationService) target).context, EventSource.class).getFlow2();
        }

        return obj;
    }
}
