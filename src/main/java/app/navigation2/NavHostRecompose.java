/*
 * One replay lambda covering two composables, chosen by kind. kind 0 casts the stored object to a
 * navigation state and calls nextDirections. Any other kind casts it to a NavHostController and
 * calls parkingHistoryNavHost. Both branches force the call through the same mask update and
 * return the same constant.
 */
package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import app.parking.ui.SessionComposables;

/** Recompose lambda shared by two composables; {@code kind} selects which one is called. */
public final class NavHostRecompose implements nc.p {
    public final int kind;
    /**
     * Holds the single argument; its required type depends on kind.
     */
    public final Object host;
    public final int flags;

    /**
     * First int is the changed-mask, second is kind, so argument order differs from field order.
     */
    public NavHostRecompose(Object obj, int i, int i2) {
        this.kind = i2;
        this.host = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A kind other than 0, such as 1 or 5, takes the NavHostController branch.
        switch (this.kind) {
            case 0:
                ActivityEvents.State.NavigationState navigationState = (ActivityEvents.State.NavigationState) this.host;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR 1 forces the replay; stored 0 becomes 1 before the update.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                NavigationViewKt.nextDirections(navigationState, composer, updateChangedFlags);
                return yb.b0_2.a;
            default:
                NavHostController navHostController = (NavHostController) this.host;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SessionComposables.parkingHistoryNavHost(navHostController, composer2, updateChangedFlags2);
                return yb.b0_2.a;
        }
    }
}
