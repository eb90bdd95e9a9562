/*
 * Stateless function mapping a NavigationEventTransitionState to ComposeNavigationEventHandler.e
 * of it; any other argument type fails the cast.
 */
package androidx.navigationevent.compose;

import androidx.navigationevent.NavigationEventTransitionState;

public final class a_2 implements kotlin.jvm.functions.Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposeNavigationEventHandler.e((NavigationEventTransitionState) obj);
    }
}
