/*
 * Two-argument composable callback with two bodies chosen by kind. Kind 0 hands captured Function3
 * content, the composer and the changed flags to FlowLayoutKt.a. Other kinds compose a bottom
 * sheet body for a captured MapFragment, wrapped in AppTheme, which is driven by the shared dark
 * theme flow.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.clicklisteners.BottomSheetLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlin.Pair;

import map.MapFragment;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import kotlin.Unit;

import app.theme.AppThemeKt;

public final class c1_2 implements Function2 {
    // Selects which lambda body runs.
    public final int a;
    public final Object b;

    public c1_2(Object captured, int kind) {
        this.a = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                return FlowLayoutKt.a((Function3) this.b, (Composer) obj, (Integer) obj2);
            default:
                MapFragment mapFragment = (MapFragment) this.b;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                List<Pair<String, Integer>> list = MapFragment.NAMED_VALUES;
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. Otherwise skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(97834745, changed, -1, "com.example.app.fragments.map.MapFragment.setupFuelSelectBottomSheet.<anonymous>.<anonymous> (MapFragment.kt:710)");
                    }
                    // rememberComposableLambda keeps one lambda instance for this key across
                    // recompositions, and BottomSheetLambda receives the fragment with kind 1.
                    AppThemeKt.AppTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2) ComposableLambdaKt.rememberComposableLambda(-1623596801, true, new BottomSheetLambda(mapFragment, 1), composer, 54), composer, 48, 0);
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
