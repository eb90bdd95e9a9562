/*
 * Function0 that does nothing and returns Unit.
 */
package app.incident.screens;

public final class UnitNoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
