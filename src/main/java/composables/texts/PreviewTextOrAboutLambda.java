/*
 * Composable lambda with two bodies chosen by kind. Kind 0 draws a fixed text and is meant for
 * previews. Any other kind draws AboutHomeScreen with all of its defaulted parameters. Both
 * branches use the same skip logic: they run only when shouldExecute allows, and otherwise keep
 * their group. The kind is set at construction and never changes, so one instance always takes the
 * same branch.
 */
package composables.texts;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.about.AboutHomeScreenKt;

public final class PreviewTextOrAboutLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public PreviewTextOrAboutLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The default label is listed first, but a switch still matches case 0 first. Every other
        // value, for example 1 or -3, takes the about-screen branch.
        switch (this.kind) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(583837749, changed, -1, "nl.talririx.menu.presentation.about.ComposableSingletons$AboutHomeScreenKt.lambda$583837749.<anonymous> (AboutHomeScreen.kt:660)");
                    }
                    // The default mask 0xF, binary 1111, marks the four leading parameters as
                    // defaulted, so AboutHomeScreen replaces the four nulls with its own defaults.
                    // A changed mask of 0 gives no change information.
                    AboutHomeScreenKt.AboutHomeScreen(null, null, null, null, composer, 0, 0xF);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1588529864, changed, -1, "nl.talririx.design_lib.composables.texts.ComposableSingletons$OutlinedTextFieldWithCheckKt.lambda$1588529864.<anonymous> (OutlinedTextFieldWithCheck.kt:207)");
                    }
                    // The changed mask 6 puts 0b011 into the first parameter's slot (bits 1 to 3),
                    // which marks the literal text as static. The large trailing mask selects
                    // defaults for every other parameter.
                    TextKt.Text_Nvy7gAk("bla", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
