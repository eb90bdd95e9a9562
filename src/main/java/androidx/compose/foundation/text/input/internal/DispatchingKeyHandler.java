/*
 * Dispatches one-argument calls to four actions by the case number given at construction. Case 0
 * passes a KeyCommand to TextFieldDecoratorModifierNode and returns its result. Case 1 hands the
 * first Route of a list to a RouteSelectionHandler, and case 2 reports a motorcycle vehicle type
 * to a wrapped function. The default refreshes the main activity's drawer bottom sheet when the
 * argument is true. Every branch except case 0 returns Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.KeyCommand;

import java.util.List;

import kotlin.jvm.functions.Function1;

import nl.talririx.controllers.activities.base.BaseViewBindingActivity;
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile;
import nl.talririx.fmx.activities.main.MainActivity;

import routes.Route;

import app.navigate.auto.RouteSelectionHandler;

import kotlin.collections.CollectionsKt;

import databinding.MainActivityBinding;

import kotlin.Unit;

public final class DispatchingKeyHandler implements Function1 {
    public final int caseId;
    public final Object this$0;

    public DispatchingKeyHandler(Object obj, int i) {
        this.caseId = i;
        this.this$0 = obj;
    }

    @Override // nc.l_2
    public final Object invoke(Object obj) {
        Object unit;
        int i = this.caseId;
        Object obj2 = this.this$0;
        switch (i) {
            case 0:
                return TextFieldDecoratorModifierNode.A((TextFieldDecoratorModifierNode) obj2, (KeyCommand) obj);
            case 1:
                RouteSelectionHandler routeSelectionHandler = (RouteSelectionHandler) obj2;
                List list = (List) obj;
                // A null list and an empty list both do nothing. For a list of two routes [a, b],
                // only a reaches the handler.
                if (list != null) {
                    Route route = (Route) CollectionsKt.firstOrNull(list);
                    if (route != null) {
                        routeSelectionHandler.invoke(route);
                    }
                    unit = Unit.INSTANCE;
                    break;
                }
                unit = Unit.INSTANCE;
                break;
            case 2:
                ((Boolean) obj).booleanValue();
                ((Function1) obj2).invoke(new MotorcycleVehicleProfile(0, null, false, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0, 0.0d, false, null, null, null, 0.0f, 524287, null).getVehicleType());
                unit = Unit.INSTANCE;
                break;
            default:
                Boolean bool = (Boolean) obj;
                int tag_none = MainActivity.TAG_NONE;
                BaseViewBindingActivity baseViewBindingActivity = (MainActivity) obj2;
                // A false argument leaves the bottom sheet untouched, and a null argument fails on
                // unboxing.
                if (bool.booleanValue()) {
                    ((MainActivityBinding) baseViewBindingActivity.getBinding()).drawerBinding.bottomSheet.refresh();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
