/*
 * Supplies the composable body of the about activity: it sets up navigation and back handling,
 * then draws the about screens inside the app theme. On each run it keeps the screen on, remembers
 * a nav controller, and builds and registers a back-press callback the first time through its
 * slot. It then hands the controller and the activity to the screen content.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;
import nl.talririx.menu.presentation.about.AboutActivity;

import app.theme.AppThemeKt;

public final class AboutActivityContent implements kotlin.jvm.functions.Function2 {
    /**
     * The activity plays two roles: it owns the lifecycle the back callback is tied to, and it is
     * passed on to the screen content.
     */
    public final AboutActivity activity;

    public AboutActivityContent(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        int stable = AboutActivity.$stable;
        // shouldExecute lets Compose skip the body when the change flags allow it; skipToGroupEnd
        // then keeps the slot table aligned with the skipped group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-826906765, changed, -1,
                        "nl.talririx.menu.presentation.about.AboutActivity.onCreate.<anonymous> (AboutActivity.kt:31)");
            }
            AboutActivity activity = this.activity;
            activity.keepScreenOn(composer, 0);
            NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            Object remembered = composer.rememberedValue();
            // Compose returns the Empty sentinel only when this slot has never been filled, so the
            // callback is made and added to the dispatcher once; later recompositions reuse it
            // instead of stacking further callbacks.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new AboutActivity.BackPressCallback(navController, activity);
                composer.updateRememberedValue(remembered);
                // This sits inside the remember block, so it runs once per composition.
                activity.getOnBackPressedDispatcher().addCallback(activity, (AboutActivity.BackPressCallback) remembered);
            }
            AboutActivity.BackPressCallback callback = (AboutActivity.BackPressCallback) remembered;
            // The theme receives the shared dark-theme flow, and the screen content is wrapped in
            // a remembered composable lambda so that it keeps its identity across recompositions.
            AppThemeKt.AppTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(),
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1610968621, true, AboutScreenContentKt.AboutScreenContent(navController, activity),
                    composer, 54), composer, 48, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
