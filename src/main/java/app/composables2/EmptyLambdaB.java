/*
 * No-op zero-argument callback that returns Unit. It keeps no state, so every instance behaves the
 * same.
 */
package app.composables2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyLambdaB implements Function0 {
    public EmptyLambdaB() {

    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
