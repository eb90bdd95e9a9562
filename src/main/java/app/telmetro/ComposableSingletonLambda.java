/*
 * One Function2 class that serves as the body of several composable lambdas and picks its branch
 * by the id given at construction. Id 0 opens and closes a trace section and draws nothing, while
 * every other id draws a menu item icon. Both branches run the same skip check against the
 * composer's changed flags.
 */
package app.telmetro;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.menu3.MenuItemBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
    // Selects which composable body this instance renders
    public final int classId;

    public ComposableSingletonLambda(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 has its own case, so any other id, including a negative one, falls through to the
        // icon branch.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // If the low two bits equal 2, the first argument is false and the composer may
                // skip the group; otherwise the body runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-351832671, intValue, -1, "nl.talririx.fmx.composables.bottomsheet.border_crossing.ComposableSingletons$BriviNoBottomSheetKt.lambda$-351832671.<anonymous> (BriviNoBottomSheet.kt:86)");
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // A skipped body still has to call skipToGroupEnd so that the composer's
                    // position in its groups stays consistent.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1094630049, intValue, -1, "nl.talririx.menu.presentation.components.ComposableSingletons$MenuItemImplKt.lambda$1094630049.<anonymous> (MenuItemImpl.kt:551)");
                    }
                    // Draws the ic_pro_star drawable with null and 0.0f for the next two
                    // parameters, changed flags 48 and default mask 4.
                    MenuItemBase.menuItemIcon(rge.tech.usuarios.R.drawable.ic_pro_star, null, 0.0f, composer, 48, 4);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
