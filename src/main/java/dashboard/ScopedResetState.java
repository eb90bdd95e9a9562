/*
 * A singleton StateObservable whose initial value is null. Calling reset starts an
 * UsersAheadResetJob on a coroutine scope built once in the static initializer, and returns b0_2.a
 * without waiting for the job.
 */
package dashboard;

import androidx.compose.runtime.internal.StabilityInferred;

import app.constants.StateObservable;

import yb.b0_2;

import app.core.async.f0_2;
import app.core.async.g2_2;
import app.core.async.u0_2;

@StabilityInferred(parameters = 0)
public final class ScopedResetState extends StateObservable {

    // <editor-fold defaultstate="collapsed" desc="static fields">
    public static final ScopedResetState INSTANCE = new ScopedResetState();
    public static final ed.d_2 scope;
    // </editor-fold>

    static {
        gd.c_2 dispatcher = u0_2.a;
        // Assigned once when the class loads; every reset call launches its job in this same
        // scope.
        scope = f0_2.a(ed.r_2.a.plus(g2_2.a()));
    }

    // <editor-fold defaultstate="collapsed" desc="getInitialValue">
    @Override
    public final Object getInitialValue(){
        // Observers therefore start from null until some value is published.
        return null;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="reset">
    @Override
    public final Object reset() {
        UsersAheadResetJob resetJob = new UsersAheadResetJob(2, null);
        zc.h_2.c(scope,
            null,
            null, resetJob, 3);
        return b0_2.a;
    }
    // </editor-fold>

}
