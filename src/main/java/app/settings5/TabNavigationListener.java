package app.settings5;

import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Custom Tabs callback that forwards each navigation event code to a Kotlin function. The event's
 * Bundle is ignored.
 */
public final class TabNavigationListener extends CustomTabsCallback {
    public final Function1<Integer, Unit> callback;

    public TabNavigationListener(Function1<? super Integer, Unit> function1) {
        callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public final void onNavigationEvent(int i, Bundle bundle) {
        Function1<Integer, Unit> function1 = callback;
        // A null function makes events a no-op instead of a crash.
        if (function1 != null) {
            function1.invoke(i);
        }
    }
}
