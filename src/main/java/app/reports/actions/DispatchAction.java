/*
 * Wraps three different zero-argument jobs behind one Function0 and picks one by the variant fixed
 * at construction. Variant 0 starts the traffic-cam test on a view model, variant 1 runs another
 * Function0, and any other value sends the force-phone-speaker sound setting item to a Function1.
 */
package app.reports.actions;

import app.settings.navigation.NavItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchAction implements Function0 {
    public final int variant;
    public final Object target;

    public DispatchAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ((TestMeisterViewModel) target).startTrafficCamTest();
                return Unit.INSTANCE;
            case 1:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            // Every variant other than 0 and 1 reaches this branch, so target must then be a
            // Function1.
            default:
                ((Function1) target).invoke(NavItem.SoundSettings.ForcePhoneSpeaker.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
