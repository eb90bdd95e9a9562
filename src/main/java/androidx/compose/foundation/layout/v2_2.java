/*
 * One-argument callback with three bodies, chosen by a. Id 0 forwards to RulerAlignmentKt.d with b
 * as the Measurable and the argument as the placement scope. Id 1 enables a search screen's action
 * view exactly when its Boolean argument is false. Any other id stores an Integer into an
 * EarlyWarningService and then calls its refresh.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import app.databinding.SearchScreenBinding;

import app.notification2.EarlyWarningService;

import kotlin.Unit;

public final class v2_2 implements kotlin.jvm.functions.Function1 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;

    public v2_2(Object target, int id) {
        a = id;
        b = target;
    }

    @Override
    public final Object invoke(Object value) {
        int id = this.a;
        Object target = this.b;
        switch (id) {
            case 0:
                return RulerAlignmentKt.d((Measurable) target, (Placeable.PlacementScope) value);
            case 1:
                {
                    SearchScreenBinding binding = (SearchScreenBinding) target;
                    // The Boolean is unboxed, so a null value throws a NullPointerException. true
                    // disables the action view and false enables it.
                    Boolean disabled = (Boolean) value;
                    binding.content.actionView.setEnabled(!disabled);
                    return Unit.INSTANCE;
                }
            default:
                {
                    EarlyWarningService service = (EarlyWarningService) target;
                    // The new value is stored before refresh is called, so refresh runs with
                    // currentValue already set.
                    service.currentValue = (Integer) value;
                    service.refresh();
                    return Unit.INSTANCE;
                }
        }
    }
}
