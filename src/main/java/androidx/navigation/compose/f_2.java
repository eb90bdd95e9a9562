/*
 * Disposable-effect callback that, when invoked with a DisposableEffectScope, hands a
 * snapshot-state list, a back-stack entry and a dialog navigator to DialogHostKt$DialogHost$1$2.a
 * and returns its result.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class f_2 implements Function1 {
    public final SnapshotStateList a;
    public final NavBackStackEntry b;
    public final DialogNavigator c;

    /**
     * The navigator is the first constructor argument but is passed last in the call.
     */
    public f_2(DialogNavigator dialogNavigator, NavBackStackEntry navBackStackEntry, SnapshotStateList snapshotStateList) {
        this.a = snapshotStateList;
        this.b = navBackStackEntry;
        this.c = dialogNavigator;
    }

    @Override
    public final Object invoke(Object obj) {
        return DialogHostKt$DialogHost$1$2.a(this.a, this.b, this.c, (DisposableEffectScope) obj);
    }
}
