/*
 * Re-runs the main navigation entries: it is handed a Composer and an integer, and forwards the
 * stored entry scope and change flags to NavigationEntries.mainEntries.
 */
package app.navigation.routes;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation3.runtime.EntryProviderScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recomposes the main navigation entries with the captured changed flags. */
public final class NavEntryContent implements Function2 {
    public final int $$changed;

    public final EntryProviderScope $scope;

    public NavEntryContent(EntryProviderScope $scope, int $changed) {
        this.$scope = $scope;
        this.$$changed = $changed;
    }

    @Override
    public Unit invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming integer is unboxed and ignored, and a null or non-Integer second argument
        // would throw. The stored flags get bit 1 ORed in and go through updateChangedFlags before
        // the call.
        NavigationEntries.mainEntries(this.$scope, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
