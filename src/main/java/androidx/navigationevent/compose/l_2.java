/*
 * Stateless supplier returning NavigationEventHandlerKt.l() unchanged.
 */
package androidx.navigationevent.compose;

public final class l_2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return NavigationEventHandlerKt.l();
    }
}
