/*
 * Lets one Function0 class serve several callbacks: the constructor stores a target object and a
 * kind number, and invoke casts the target to the type that kind expects and runs one fixed action
 * on it. Kind 0 saves the trip note through a trip detail fragment's bottom sheet, kind 3 and the
 * default case build a DAO or a map controller, and kinds 1 and 2 return whatever their library
 * call returns.
 */
package tripdetail;

import androidx.compose.foundation.gestures.Scrollable2DNode;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.internal.FloatProducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.alerts.UserPinController;
import app.map.overlay2.MapLibreOverlayManager;
import app.midalix.SpeedTrapDao_Impl;

import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment;
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase_Impl;

public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public ActionDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        // Any kind other than 0 to 3 falls through to the default case, so a kind paired with a
        // target of the wrong type fails with a ClassCastException.
        switch (kind) {
            case 0:
                final TalveRaTripDetailFragment fragment = (TalveRaTripDetailFragment) target;
                fragment.tripDetailBottomSheet.saveNoteAndHideKeyboard();
                return Unit.INSTANCE;
            case 1:
                return Scrollable2DNode.b((Scrollable2DNode) target);
            case 2:
                return OutlinedTextFieldKt.b((FloatProducer) target);
            case 3:
                {
                    DbReportsDatabase_Impl database = (DbReportsDatabase_Impl) target;
                    int initFlag = DbReportsDatabase_Impl.initFlag;
                    return new SpeedTrapDao_Impl(database);
                }
            default:
                {
                    MapLibreOverlayManager overlayManager = (MapLibreOverlayManager) target;
                    return new UserPinController(overlayManager.context);
                }
        }
    }
}
