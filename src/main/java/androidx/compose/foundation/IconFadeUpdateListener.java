/*
 * A two-argument function whose behavior is picked by classId. With 0 it delegates to
 * ScrollState.b with a SaverScope and a ScrollState; with any other value it runs a composable
 * body that shows one string. The composable branch takes the Composer and its change flags, and
 * skips work when the composer allows it.
 */
package androidx.compose.foundation;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import language.LanguageStringsKt;

public final class IconFadeUpdateListener implements Function2 {
    /**
     * Fixed at construction; 0 selects the saver branch and every other value selects the
     * composable branch.
     */
    public final int classId;

    public IconFadeUpdateListener(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // When the low two bits of changed equal 2 (for example changed = 6, since 6 & 3 =
                // 2), the first argument is false and the composer may skip the body. Otherwise,
                // as with changed = 1, the text is emitted.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace start and end must stay paired around the body, and both run only
                        // while a trace is in progress.
                        ComposerKt.traceEventStart(-874254087, changed, -1, "nl.talririx.features.dot.presentation.ComposableSingletons$DotBottomActionsKt.lambda$-874254087.<anonymous> (DotBottomActions.kt:235)");
                    }
                    // Looks up the string through LanguageStringsKt.stringResourceLocale instead
                    // of the standard resource lookup, and leaves every styling parameter at its
                    // default.
                    TextKt.Text_Nvy7gAk(LanguageStringsKt.stringResourceLocale(rge.tech.usuarios.R.string.dot_onboarding_bottom_actions_btn_maybe_later, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
                // On the skipped path the composer keeps the content it emitted earlier for this
                // group.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 0: {
                return ScrollState.b((SaverScope) p1, (ScrollState) p2);
            }
        }
    }
}
