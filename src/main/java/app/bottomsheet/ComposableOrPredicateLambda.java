/*
 * OsmAttributionSingletons builds kind 0 of this class for its osmAttributionLambda. Both kinds
 * take two untyped arguments, and each casts them to what it needs.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

// Kind 0 is an empty composable body; any other kind is a fold predicate over context elements.
public final class ComposableOrPredicateLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public ComposableOrPredicateLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Even when it runs, the body only opens and closes a trace section and emits
                // nothing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(707951480, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.ComposableSingletons$OSMAttributionBottomSheetKt.lambda$707951480.<anonymous> (OSMAttributionBottomSheet.kt:51)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Once the accumulator is true it stays true. Folding a context with false as the
                // start value therefore answers whether any element is an instance of zc.x. For
                // example, with elements [A, x], the fold yields false and then true.
                return Boolean.valueOf(((Boolean) obj).booleanValue() || (((kotlin.coroutines.CoroutineContext.Element) obj2) instanceof zc.x));
        }
    }
}
