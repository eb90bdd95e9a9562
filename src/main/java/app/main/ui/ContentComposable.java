/*
 * Wraps the main content compose view in the app theme. It builds a remembered composable lambda
 * around DensityProviderContent for the activity and hands it to AppTheme together with the shared
 * dark theme flow, so the content's theme follows that flow.
 */
package app.main.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.AppThemeKt;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.fmx.activities.main.MainActivity;

/**
 * Themed wrapper around the main content compose view.
 */
public final class ContentComposable implements Function2 {

    public final MainActivity activity;

    public ContentComposable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int xor = ((Integer) b).intValue();
        if (composer.shouldExecute((xor & 3) != 2, xor & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-544232163, xor, -1,
                        "nl.talririx.fmx.activities.main.MainActivity.setUpContentComposeView.<anonymous>.<anonymous> (MainActivity.kt:1815)");
            }
            // Remembered so the same lambda instance survives recomposition; the true flag lets it
            // track its own reads rather than be rebuilt.
            Function2 themeWrapper = (Function2) ComposableLambdaKt.rememberComposableLambda(
                    14951511,
                    true,
                    new DensityProviderContent(activity),
                    composer,
                    54
            );
            AppThemeKt.AppTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), themeWrapper, composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the previous output when Compose skips this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
