/*
 * Stateless supplier returning NavigationEventHandlerKt.m() unchanged.
 */
package androidx.navigationevent.compose;

public final class n implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return NavigationEventHandlerKt.m();
    }
}
