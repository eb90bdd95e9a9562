/*
 * Composable body that shows a DefaultTopAppBar with the literal "blaaa" as its second argument,
 * skipping its work when Compose reports nothing to redo.
 */
package app.compose.defaults;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: DefaultTopAppbar.kt */
public final class BlaaaTopAppBarLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2123403555, changed, -1, "nl.talririx.design_lib.composables.defaults.ComposableSingletons$DefaultTopAppbarKt.lambda$-2123403555.<anonymous> (DefaultTopAppbar.kt:60)");
            }
            // Default mask 125 sets bits 0 and 2 to 6, so every argument except the string uses
            // DefaultTopAppBar's own default; 48 marks that string as a constant.
            DefaultTopAppBarKt.DefaultTopAppBar(null, "blaaa", null, 0L, null, null, null, composer, 48, 125);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
