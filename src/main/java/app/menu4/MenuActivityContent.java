/*
 * Composable root body of the menu activity. On each run that is not skipped, it collects the
 * app-wide alert state from the SnackbarManager singleton into Compose State and reads the current
 * LocalContext. It then provides an adjusted LocalDensity to a nested composable lambda, which
 * builds MenuHostContent from the nav controller, that context, the activity and the alert state.
 * The three fields are set once at construction and are only read here.
 */
package app.menu4;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavHostController;

import app.launcher.factory.ToastManager;
import app.valsaza.ProvidedDensityHelper;

import nl.talririx.menu.presentation.deprecated.MenuActivity;

import kotlin.Unit;

public final class MenuActivityContent implements kotlin.jvm.functions.Function2 {
    public final Context $appContext;
    public final MenuActivity $menu;
    public final NavHostController $navController;

    public MenuActivityContent(Context context, NavHostController navHostController, MenuActivity menuActivity) {
        this.$appContext = context;
        this.$navController = navHostController;
        this.$menu = menuActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        int stability = MenuActivity.$stable;
        // shouldExecute decides from the changed flags whether this body must run; when it returns
        // false, skipToGroupEnd in the else branch keeps the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace start and end calls are paired, and each runs only while tracing is
                // active.
                ComposerKt.traceEventStart(866080239, intValue, -1,
                        "nl.talririx.menu.presentation.deprecated.MenuActivity.onCreate.<anonymous>.<anonymous> (MenuActivity.kt:90)");
            }
            // The manager is looked up with the stored app context, while MenuHostContent receives
            // the context read from composition below, so the two may be different objects.
            State state = SnapshotStateKt.collectAsState(ToastManager.SnackbarManager.getInstance(this.$appContext).getAlertState(), null, composer, 0, 1);
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
            // provides the current density with a font scale of 1
            CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provideDensity(composer.consume(CompositionLocalsKt.getLocalDensity()),
                    1.0F, localDensity),
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1394539183, true,
                    (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, changed) -> { new MenuHostContent(this.$navController, context, this.$menu, state).invoke(c, changed); return Unit.INSTANCE; }, composer, 54), composer, ProvidedValue.$stable | 0x30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
