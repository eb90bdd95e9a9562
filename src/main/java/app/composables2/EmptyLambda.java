/*
 * No-op zero-argument callback that returns Unit. AbstractStringBase remembers one as its overlay
 * callback.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambda implements Function0 {
    public EmptyLambda() {

    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
