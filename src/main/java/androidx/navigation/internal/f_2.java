package androidx.navigation.internal;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;
import androidx.navigation.NavDestination;

import kotlin.Unit;

/**
 * Dispatches on tag a using the receiver b. Tag 0 passes b, as a NavControllerImpl, with the
 * destination argument to NavControllerImpl.f. Other tags store the IntSize argument into the
 * MutableState held in b and return Unit.
 */
public final class f_2 implements kotlin.jvm.functions.Function1 {
    public final int a;
    public final Object b;

    public f_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return NavControllerImpl.f((NavControllerImpl) this.b, (NavDestination) obj);
            default:
                ((MutableState) this.b).setValue((IntSize) obj);
                return Unit.INSTANCE;
        }
    }
}
