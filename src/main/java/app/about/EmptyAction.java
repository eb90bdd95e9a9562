/*
 * Callback that does nothing and returns Unit, for slots that need an action.
 */
package app.about;

public final class EmptyAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
