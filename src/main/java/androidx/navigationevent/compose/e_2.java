/*
 * Stateless supplier returning ComposeNavigationEventHandler.b() unchanged.
 */
package androidx.navigationevent.compose;

public final class e_2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ComposeNavigationEventHandler.b();
    }
}
