/*
 * Stateless supplier returning ComposeNavigationEventHandler.a() unchanged.
 */
package androidx.navigationevent.compose;

public final class d_2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ComposeNavigationEventHandler.a();
    }
}
