/*
 * Lifecycle observer that relays each lifecycle event and its owner to DialogHostKt.c. With them
 * it passes a fixed flag, list and back-stack entry, and it keeps no other state.
 */
package androidx.navigation.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class c_2 implements LifecycleEventObserver {
    public final boolean a;
    public final List b;
    public final NavBackStackEntry c;

    public c_2(NavBackStackEntry navBackStackEntry, List list, boolean flag) {
        this.a = flag;
        this.b = list;
        this.c = navBackStackEntry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        DialogHostKt.c(this.a, this.b, this.c, lifecycleOwner, event);
    }
}
