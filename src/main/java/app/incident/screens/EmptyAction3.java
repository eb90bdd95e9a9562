/*
 * Does nothing and returns Unit; WarningsLambdaFactory passes it as the dismiss callback.
 */
package app.incident.screens;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class EmptyAction3 implements Function0 {

    @Override
    public final Object invoke() {

        return Unit.INSTANCE;
    }
}
