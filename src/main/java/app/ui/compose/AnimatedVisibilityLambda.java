/*
 * Renders a bottom sheet's top bar section that animates in and out. When the composer allows,
 * invoke skips. Otherwise it remembers a composable lambda built from the captured title,
 * subtitle, icon, dismiss flag and callback, and passes it to AnimatedVisibility, keyed on the
 * visible flag. All seven fields are set once in the constructor and only read during composition.
 */
package app.ui.compose;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityLambda implements Function2 {
    /**
     * Passed to AnimatedVisibility, so when it flips the top bar animates in or out instead of
     * appearing at once.
     */
    public final boolean visible;
    public final String title;
    public final String subtitle;
    public final boolean dismissible;
    public final Integer iconRes;
    public final Function0 onDismiss;
    public final Integer titleRes;

    public AnimatedVisibilityLambda(boolean visible, String title, String subtitle, boolean dismissible, Integer iconRes, Function0 onDismiss, Integer titleRes) {
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.dismissible = dismissible;
        this.iconRes = iconRes;
        this.onDismiss = onDismiss;
        this.titleRes = titleRes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The low two bits of the changed flags decide skipping: when they equal 2 (binary 10),
        // the first argument is false and the composer may skip the body. For example, flags 6
        // give 6 & 3 = 2.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2032790901, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.DefaultBottomSheet.<anonymous> (DefaultBottomSheet.kt:103)");
            }
            // Remembered under a fixed key, so a recomposition reuses the lambda.
            // AnimatedTopAppBar receives subtitle before title, following its own parameter order.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(1170684083, true, new AnimatedTopAppBar(this.subtitle, this.title, this.dismissible, this.iconRes, this.onDismiss, this.titleRes), composer, 54);
            // The default mask 30 (binary 11110) sets bits 1 to 4, so the four null arguments are
            // treated as defaulted and AnimatedVisibility uses its own values for them.
            AnimatedVisibilityKt.AnimatedVisibility(this.visible, null, null, null, null, (Function3) rememberComposableLambda, composer, 196608, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the slot positions aligned with the previous composition instead of
            // emitting the same UI again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
