/*
 * One Function0 class holds three callbacks, picked by kind. target must hold the type that kind
 * expects, or the cast fails with ClassCastException.
 */
package norsavex.navigation;

import androidx.navigation.NavHostController;

import app.core.coroutines.NavControllerKt;
import nl.talririx.controllers.fragments.report.ReportWithDirectionFragment;
import nl.talririx.lba.model.LBAPolygon;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import norsavex.routes.DetailRoute;

public final class MultiActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes target first and kind second, the reverse of the field order.
     */
    public MultiActionCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavControllerKt.navigateSafelyToRoute((NavHostController) this.target, DetailRoute.INSTANCE, null);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 returns whatever LBAPolygon.lazyInit returns instead of Unit.
                return LBAPolygon.lazyInit((LBAPolygon) this.target);
            // Every kind other than 0 and 1 lands here and calls submitDirection on the fragment.
            default:
                ((ReportWithDirectionFragment) this.target).submitDirection();
                return Unit.INSTANCE;
        }
    }
}
