/*
 * Reads no state of its own. It remembers two callbacks, one keyed on the nav controller and one
 * on the norsavex view model, and passes them with the fixed state to ActivateCompleteScreen. The
 * two remember blocks are matched to slots by position, so their order must stay the same on each
 * composition.
 */
package norsavex.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import nl.talririx.features.common4411.norsavex.navigation.NorsavexNavigationScreens;

import app.norsavex.ui.NorsavexViewModel;

import iconpaths.IconHelper;

import norsavex.ui.ActivateCompleteScreenKt;
import norsavex.ui.NorsavexState;

/**
 * Content of the activation complete destination. It always passes the fixed Norsavex2 state,
 * whatever the view model holds.
 */
public final class NorsavexRegisterScreen implements kotlin.jvm.functions.Function4 {
    public final NavHostController navController;
    public final NorsavexViewModel screenState;

    public NorsavexRegisterScreen(NavHostController navHostController, NorsavexViewModel norsavexViewModel) {
        this.navController = navHostController;
        this.screenState = norsavexViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The value i only feeds the trace event below.
        int i = IconHelper.unboxInt((Integer) obj4, animatedContentScope, "$this$composable", it, "it");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-37499923, i, -1, "nl.talririx.features.common4411.norsavex.navigation.norsavexGraph.<anonymous> (NorsavexNavigation.kt:525)");
        }
        NorsavexState.Norsavex norsavexState = NorsavexState.Norsavex.INSTANCE;
        // The first callback captures only the nav controller, so that is its only key. An Empty
        // slot on first composition also triggers the build.
        boolean changedInstance = composer.changedInstance(this.navController);
        NavHostController navHostController = this.navController;
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new androidx.compose.foundation.text.input.internal.p1(navHostController, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(this.screenState);
        NorsavexViewModel norsavexViewModel = this.screenState;
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Rebuilt only on first composition or when the norsavex view model changes instance.
            rememberedValue2 = new ForwardBooleanAction(norsavexViewModel);
            composer.updateRememberedValue(rememberedValue2);
        }
        // 3072 is 3 shifted left by 10, which sets two of the three changed bits of the fourth
        // argument, the constant state. The default mask 1 covers the first argument, which is
        // passed as null.
        ActivateCompleteScreenKt.ActivateCompleteScreen(null, function0, (kotlin.jvm.functions.Function1) rememberedValue2, norsavexState, composer, 3072, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
