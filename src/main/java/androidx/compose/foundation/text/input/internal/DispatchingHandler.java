/*
 * Dispatches one-argument calls to four unrelated actions by the case number fixed at
 * construction, casting both the captured target and the argument to the types that case expects.
 * Case 0 returns TextFieldDecoratorModifierNode's result for a drag-and-drop event, and case 2
 * returns an account query run over an SQLiteConnection. Case 1 and the default perform side
 * effects and return Unit.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import nl.talririx.account.data.db.dao.AccountDao_Impl;
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile;
import nl.talririx.fmx.activities.main.MainActivity;

import kotlin.Unit;

public final class DispatchingHandler implements Function1 {
    public final int caseId;
    public final Object this$0;

    public DispatchingHandler(Object obj, int i) {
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
                return TextFieldDecoratorModifierNode.d((TextFieldDecoratorModifierNode) obj2, (DragAndDropEvent) obj);
            case 1:
                ((Boolean) obj).booleanValue();
                ((Function1) obj2).invoke(new TruckVehicleProfile(0, null, false, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0, 0.0d, false, null, null, null, 0.0f, 0, 0, null, false, 8388607, null).getVehicleType());
                unit = Unit.INSTANCE;
                break;
            case 2:
                return AccountDao_Impl.queryFirstAccount$lambda$19((AccountDao_Impl) obj2, (SQLiteConnection) obj);
            default:
                int tag_none = MainActivity.TAG_NONE;
                ((MainActivity) obj2).updateOverlayState();
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
