/*
 * Stateless supplier returning ComposeNavigationEventHandler.c() unchanged.
 */
package androidx.navigationevent.compose;

public final class c_2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ComposeNavigationEventHandler.c();
    }
}
