/*
 * Draws the close button of the app icon sheet. It is an IconButton, sized from the Dimensions in
 * LocalDimensions, that shows the shared closeIconLambda. Its click handler is a MultiActionRunner
 * built from the view model and the dismiss callback. The handler is kept in the composition's
 * remembered slot and rebuilt only when the view model instance or the callback changes, so
 * recompositions reuse one object.
 */
package app.bottomsheet;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import fuel.ui.DimensionModifiers;
import onboarding.MultiActionRunner;

public final class AppIconSheetCloseButton implements kotlin.jvm.functions.Function2 {
    public final AppIconViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onDismiss;

    public AppIconSheetCloseButton(AppIconViewModel appIconViewModel, kotlin.jvm.functions.Function0 function0) {
        this.viewModel = appIconViewModel;
        this.onDismiss = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // When bits 0-1 equal 2, nothing changed and no force is set, so shouldExecute may skip
        // the whole body. For example, i = 2 may skip, while i = 0 or 3 runs.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1359376444, i, -1, "nl.talririx.fmx.composables.bottomsheet.AppIconSheetContent.<anonymous>.<anonymous>.<anonymous> (AppIconBottomSheet.kt:198)");
        }
        Modifier.Companion companion = Modifier.Companion;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
        }
        // Reads the dimensions from the composition local. sizeModifier then applies them to a
        // plain Modifier.
        Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        Modifier modifier = DimensionModifiers.sizeModifier(dimensions, companion);
        final AppIconViewModel appIconViewModel = this.viewModel;
        boolean changedInstance = composer.changedInstance(appIconViewModel);
        final kotlin.jvm.functions.Function0 function0 = this.onDismiss;
        // The two checks are combined with a non-short-circuit OR, so both run and each records
        // its value in the composer.
        boolean changed = changedInstance | composer.changed(function0);
        Object objRememberedValue = composer.rememberedValue();
        // Empty means nothing was stored yet, as on first composition. Either case stores a fresh
        // handler, so the slot always holds one afterwards.
        if (changed || objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new MultiActionRunner(1, appIconViewModel, function0);
            composer.updateRememberedValue(objRememberedValue);
        }
        // The default mask 60 sets bits 2 to 5. That marks the four arguments after the modifier
        // (false and the three nulls) as defaults rather than values. 1572864 holds the change
        // bits for the content argument.
        IconButtonKt.IconButton((kotlin.jvm.functions.Function0) objRememberedValue, modifier, false, null, null, null, (kotlin.jvm.functions.Function2) BottomSheetComposables.closeIconLambda, composer, 1572864, 60);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
