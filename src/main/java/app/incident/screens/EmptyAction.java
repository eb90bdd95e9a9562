/*
 * Function0 that does nothing and returns Unit.
 */
package app.incident.screens;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
