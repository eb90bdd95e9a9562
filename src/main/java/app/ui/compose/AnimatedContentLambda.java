/*
 * Supplies a bottom sheet's animated body. When the composer lets it run, it shows an
 * AnimatedVisibility in the captured column scope, driven by the captured visible flag. Its
 * content is an AnimatedSheetContentLambda built from the captured text, enabled flag, click
 * callback and navigation controller. All six values are fixed at construction; only the composer
 * and change mask arrive through invoke.
 */
package app.ui.compose;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AnimatedContentLambda implements Function2 {
    public final ColumnScope $columnScope;
    public final boolean $visible;
    public final String $text;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final NavHostController $navController;

    public AnimatedContentLambda(ColumnScope columnScope, boolean z, String str, boolean z2, Function0 function0, NavHostController navHostController) {
        this.$columnScope = columnScope;
        this.$visible = z;
        this.$text = str;
        this.$enabled = z2;
        this.$onClick = function0;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low two bits equal to 2 (for example a mask of 2 or 6) mean the caller reports no
        // changed inputs, which lets the composer skip; bit 0 is passed as the force flag.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-505605848, intValue, -1, "nl.talririx.design_lib.composables.bottomsheet.DefaultBottomSheet.<anonymous>.<anonymous> (DefaultBottomSheet.kt:322)");
            }
            // rememberComposableLambda keeps one content instance per key across recompositions,
            // so the animated content is not rebuilt on every pass.
            AnimatedVisibilityKt.AnimatedVisibility(this.$columnScope, this.$visible, null, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(229960528, true, new AnimatedSheetContentLambda(this.$text, this.$enabled, this.$onClick, this.$navController), composer, 54), composer, 1572864, 30);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
