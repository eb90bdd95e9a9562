/*
 * Callback that, when invoked with a throwable, passes the stored scope and a null second argument
 * to zc.f0_2.b and returns Unit.
 */
package app.core.coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoroutineErrorHandler implements Function1 {
    public final ed.d_2 scope;

    public CoroutineErrorHandler(ed.d_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        zc.f0_2.b(this.scope, null);
        return Unit.INSTANCE;
    }
}
