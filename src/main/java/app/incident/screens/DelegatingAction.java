/*
 * No-argument action whose behaviour is chosen by kind: 0 runs a wrapped Function0, 1 runs a
 * ParkingResetAction, and any other value copies a ModalViewScrollView's current y position into
 * its touchY field. The target must have the type its kind expects, or the cast fails when
 * invoked.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function0;
import nl.talririx.fmcore.views.extension.ModalViewScrollView;
import map.ParkingResetAction;
import kotlin.Unit;

public final class DelegatingAction implements Function0 {
    public final int kind;

    public final Object target;

    public DelegatingAction(Object impl2, int kind2) {
        this.kind = kind2;
        target = impl2;
    }

    @Override
    public final Object invoke() {

        int kind2 = kind;

        Object target2 = target;

        switch (kind2) {
            case 0:

                ((Function0) target2).invoke();
                return Unit.INSTANCE;
            case 1:

                ((ParkingResetAction) target2).invoke();
                return Unit.INSTANCE;
            default:

                ModalViewScrollView modalViewScrollView = (ModalViewScrollView) target2;

                // The static value is read but not used.
                int defaultValue = ModalViewScrollView.DEFAULT_VALUE;
                // For example, kind 2 with a view at y 40f leaves touchY at 40f.
                modalViewScrollView.touchY = modalViewScrollView.getY();

                return Unit.INSTANCE;
        }
    }


}
