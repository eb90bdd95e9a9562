/*
 * Draws the icon button for the user pin bottom sheet. It sizes the button from the theme
 * dimensions read through LocalDimensions and gives it a remembered ResetAndRunAction that
 * combines the view model and the onClick callback. The icon itself comes from the shared
 * ComposableLambdaHolderTwo.iconContent lambda.
 */
package app.bottomsheet;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import fuel.ui.DimensionModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserPinIconButton implements Function2 {
    public final UserPinViewModel $viewModel;
    public final Function0 $onClick;

    public UserPinIconButton(UserPinViewModel userPinViewModel, Function0 function0) {
        this.$viewModel = userPinViewModel;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        // Execution is skipped only when the caller marks the lambda unchanged (masked bits equal
        // 2) and bit 1 does not force a run.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2011041138, i, -1, "nl.talririx.fmx.composables.bottomsheet.UserPinBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (UserPinBottomSheet.kt:205)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The dimension lookup opens its own trace section, which is closed right after the
        // consume call so starts and ends stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
        }
        Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        Modifier modifier = DimensionModifiers.sizeModifier(dimensions, companion);
        // changedInstance compares the view model by identity and changed compares onClick. Either
        // difference rebuilds the action; otherwise the remembered one is reused.
        boolean changed = composer.changedInstance(this.$viewModel) | composer.changed(this.$onClick);
        UserPinViewModel userPinViewModel = this.$viewModel;
        Function0 function0 = this.$onClick;
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new ResetAndRunAction(userPinViewModel, function0);
            composer.updateRememberedValue(remembered);
        }
        IconButtonKt.IconButton((Function0) remembered, modifier, false, null, null, null, (Function2) ComposableLambdaHolderTwo.iconContent, composer, 1572864, 60);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
