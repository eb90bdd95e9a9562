/*
 * Composable callback with two bodies, chosen by a. Id 0 casts b, c and both arguments and
 * forwards them to FlowRowOverflow.Companion.e. Any other id composes a ReportVisibilityLambda
 * built from a MapFragment and a MutableState. That content runs inside a CompositionLocalProvider
 * whose LocalDensity value comes from ProvidedDensityHelper.provide, given the current density,
 * 1.0F and the LocalDensity key.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import app.valsaza.ProvidedDensityHelper;

import java.util.List;

import kotlin.Pair;

import map.MapFragment;
import map.ReportVisibilityLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class s1_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;
    /**
     * Captured values whose types depend on a: for id 0, b is a FlowLayoutOverflowState and c a
     * Function3; otherwise b is a MapFragment and c a MutableState.
     */
    public final Object b;
    public final Object c;

    public s1_2(int id, Object first, Object second) {
        a = id;
        b = first;
        c = second;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.a;
        Object c = this.c;
        Object b = this.b;
        switch (id) {
            case 0:
                return ((FlowRowOverflow.Companion) null)
                        .e((FlowLayoutOverflowState) b, (Function3) c, (Composer) first, (Integer) second);
            default:
                {
                    // A wrong type in b or c for the chosen id fails here with a
                    // ClassCastException.
                    MapFragment fragment = (MapFragment) b;
                    MutableState state = (MutableState) c;
                    Composer composer = (Composer) first;
                    int intValue = (Integer) second;
                    List<Pair<String, Integer>> list = MapFragment.LABELED_VALUES;
                    // The composer may skip this body only when the low two bits of the changed
                    // mask equal 2. For example, a mask of 2 passes false, while 1 or 3 passes
                    // true and the body runs.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            // traceEventStart and the traceEventEnd below are guarded by the same
                            // check, so a start is only recorded when its matching end will be.
                            ComposerKt.traceEventStart(-557048527, intValue, -1,
                                    "com.example.roadapp.main.fragments.map.MapFragment.setupReportProgressItem.<anonymous>.<anonymous>.<anonymous> (MapFragment.kt:1197)");
                        }
                        ProvidableCompositionLocal<Density> localDensity = CompositionLocalsKt.getLocalDensity();
                        // The current LocalDensity is read with consume before the provider is
                        // entered, so the new value is derived from the outer density. The content
                        // lambda is wrapped in rememberComposableLambda, so the composer keeps one
                        // lambda object for this call site across recompositions.
                        CompositionLocalKt.CompositionLocalProvider(ProvidedDensityHelper.provide(composer.consume(CompositionLocalsKt.getLocalDensity()),
                                1.0F, localDensity),
                                (Function2) ComposableLambdaKt.rememberComposableLambda(-1395765135, true, new ReportVisibilityLambda(fragment, state),
                                composer, 54), composer, ProvidedValue.$stable | 0x30);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // When the body is skipped, skipToGroupEnd moves the composer past this
                        // group's slots so that later reads stay aligned.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
