/*
 * Adapts two composable callbacks to the Function2 interface and picks between them by the integer
 * tag fixed at construction. The held object is cast to a NavEntry for tag 0 and to a MainActivity
 * for any other tag, so whoever constructs it must pair each tag with the matching object type.
 * Both branches expect a Composer and a boxed Integer of change flags as their two arguments.
 */
package androidx.lifecycle.viewmodel.navigation3;

import androidx.navigation3.runtime.NavEntry;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmx.activities.main.MainActivity;

import app.theme.AppThemeKt;

import app.main.ui.DensityContent;

public final class b implements Function2 {
    /**
     * Branch selector; only 0 has its own case, and every other value falls to the default branch.
     */
    public final int a;
    public final Object b;

    public b(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    // Kind 0 decorates a nav entry; any other kind draws the main activity content inside the theme.
    @Override // functions2.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return ViewModelStoreNavEntryDecorator.b((NavEntry) this.b, (androidx.compose.runtime.Composer) obj, ((Integer) obj2).intValue());
            default:
                MainActivity mainActivity = (MainActivity) this.b;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Integer) obj2).intValue();
                int i = MainActivity.TAG_NONE;
                // The first argument is false only when the low two bits of changed are exactly 2
                // (for example, changed 6 gives 6 & 3 = 2), and shouldExecute uses it to decide
                // whether to run the body or skip the group.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-480801964, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous> (MainActivity.kt:1934)");
                    }
                    // The theme's content is a remembered composable lambda wrapping
                    // DensityContent for this activity.
                    AppThemeKt.AppTheme(null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(23796750, true, new DensityContent(mainActivity), composer, 54), composer, 48, 1);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is not run, the composer still has to move past this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
