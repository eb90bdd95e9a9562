/*
 * Supplies one of two composable bodies, chosen by the variant field. Each wraps a
 * ThemedContentLambda in FMXTheme, which is driven by the dark theme flow. The two branches differ
 * only in trace labels, remembered lambda keys and the variant passed on. The listener held here
 * reaches ThemedContentLambda unchanged, and that variant decides how it is cast and used.
 */
package app.ui.popups;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow;

import theme3.ThemeKt;

import kotlin.Unit;

public final class ComposableContentLambda implements Function2 {
    public final int variant;
    public final View.OnCreateContextMenuListener rawContentLambda;

    /**
     * The listener is stored as given; its concrete type must match what the chosen
     * ThemedContentLambda variant casts it to.
     */
    public ComposableContentLambda(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.variant = i;
        this.rawContentLambda = onCreateContextMenuListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit u = Unit.INSTANCE;
        View.OnCreateContextMenuListener onCreateContextMenuListener = this.rawContentLambda;
        // Only 0 has its own case; every other value, not just 1, takes the default branch and
        // builds ThemedContentLambda variant 1.
        switch (this.variant) {
            case 0: {
                Composer it = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The changed bit mask from the caller decides whether the body runs or the
                // composer skips to the group end and keeps what it composed before.
                if (it.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and end calls run only while tracing is active and always come
                    // in pairs around the body.
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1926341459, intValue, -1, "nl.talririx.views.popups.SoundOffPopup.onCreate.<anonymous>.<anonymous> (SoundOffPopup.kt:51)");
                    }
                    // The remembered lambda key 1110953191 equals the trace key that
                    // ThemedContentLambda uses for variant 0.
                    ThemeKt.FMXTheme(DarkThemeFlow.INSTANCE.getDarkThemeFlow(), (Function2) ComposableLambdaKt.rememberComposableLambda(1110953191, true, new ThemedContentLambda(onCreateContextMenuListener, 0), it, 54), it, 48, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    it.skipToGroupEnd();
                }
                return u;
            }
            default: {
                Composer it1 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (it1.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -1593959868,
                                intValue,
                                -1,
                                "nl.talririx.fmx.fragments.dashboard.DashboardFragment.onCreateView.<anonymous>.<anonymous> (DashboardFragment.kt:90)"
                        );
                    }
                    // Same wrapping as variant 0, but the inner content is ThemedContentLambda
                    // variant 1 under its own remembered key.
                    ThemeKt.FMXTheme(
                            DarkThemeFlow.INSTANCE.getDarkThemeFlow(),
                            (Function2) ComposableLambdaKt.rememberComposableLambda(
                                    -685235586,
                                    true,
                                    new ThemedContentLambda(
                                            onCreateContextMenuListener,
                                            1
                                    ), it1, 54
                            ), it1, 48, 0
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    it1.skipToGroupEnd();
                }
                return u;
            }
        }
    }
}
