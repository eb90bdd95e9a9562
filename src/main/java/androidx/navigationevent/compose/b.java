/*
 * Stateless supplier returning ComposeNavigationEventHandler.d() unchanged.
 */
package androidx.navigationevent.compose;

public final class b implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return ComposeNavigationEventHandler.d();
    }
}
