/*
 * Zero-argument action with two modes, chosen by its constructor. The sheet mode launches a
 * coroutine in the given scope that calls hideSheet on the sheet state and clears a MutableState
 * flag when that job ends. The license plate mode sets a MutableState flag to true and then asks
 * the view model to add a plate with a ClickAction built from the same state and callback.
 */
package app.composables2;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.feature.payment.LicensePlateViewModel;
import app.licenseplate.ClickAction;

public final class SheetDismissAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only the constructors set this, to 1 or 0; the switch treats every value other than 0 as the
     * license plate mode.
     */
    public final int type;
    public final Object receiver;
    public final MutableState state;
    public final Object target;

    public SheetDismissAction(LicensePlateViewModel receiver, MutableState state, kotlin.jvm.functions.Function0 target) {
        this.type = 1;
        this.receiver = receiver;
        this.state = state;
        this.target = target;
    }

    public SheetDismissAction(kotlinx.coroutines.CoroutineScope receiver, SheetState target, MutableState state) {
        this.type = 0;
        this.receiver = receiver;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.receiver;
                SheetState sheetState = (SheetState) this.target;
                MutableState state = this.state;
                // Reset the state once the sheet coroutine completes.
                kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, null, null, (kotlin.jvm.functions.Function2) (scope, c) -> app.sheet2.CustomWarningBottomSheetKt.hideSheet(sheetState, new ConstantUnitAction(0), (kotlin.coroutines.Continuation) c), 3, null).invokeOnCompletion(new ParkingLocationHandler(state, 0));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                LicensePlateViewModel receiver = (LicensePlateViewModel) this.receiver;
                kotlin.jvm.functions.Function0 target = (kotlin.jvm.functions.Function0) this.target;
                Boolean trueValue = Boolean.TRUE;
                MutableState state = this.state;
                // The flag is set to true before addLicensePlate is called, so it is already true
                // when the view model receives the ClickAction.
                state.setValue(trueValue);
                ClickAction clickAction = new ClickAction(0, state, target);
                receiver.addLicensePlate(false, clickAction);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
