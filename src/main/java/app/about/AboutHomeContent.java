/*
 * Draws the top bar of the about home screen. Its title is the nav_about string formatted with the
 * app name, it uses a click action that is created once, and it takes the back action from the
 * caller.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import language.LanguageStringsKt;

public final class AboutHomeContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onBack;

    public AboutHomeContent(kotlin.jvm.functions.Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1303485626, changed, -1,
                        "nl.talririx.menu.presentation.about.AboutHomeScreen.<anonymous> (AboutHomeScreen.kt:98)");
            }
            // The app name is looked up first and passed as the single format argument of
            // nav_about; both lookups go through the composer.
            String title = LanguageStringsKt.formattedStringResource(rge.tech.usuarios.R.string.nav_about,
                    new Object[]{LanguageStringsKt.stringResource(rge.tech.usuarios.R.string.app_name, composer, 0)}, composer);
            Object clickAction = composer.rememberedValue();
            if (clickAction == Composer.Companion.getEmpty()) {
                // The action is built only while the slot is empty, so every recomposition passes
                // the same object and the top bar sees a stable argument.
                clickAction = new androidx.activity.compose.n(4);
                composer.updateRememberedValue(clickAction);
            }
            AboutTopBarKt.AboutTopBar(title, false, true, (kotlin.jvm.functions.Function0) clickAction, onBack, composer, 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
