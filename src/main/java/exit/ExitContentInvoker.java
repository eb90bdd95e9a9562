/*
 * Restart lambda that calls ExitBottomSheet again with the captured modifier, navigator and view
 * model. It discards the changed argument and passes its stored flags, with bit 0 set, through
 * updateChangedFlags. The re-run therefore uses the values captured at construction rather than
 * current ones.
 */
package exit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.sheet.SheetNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExitContentInvoker implements Function2 {

    public final Modifier modifier;
    public final SheetNavigator navController;
    public final ExitViewModel viewModel;
    public final int changedFlags;

    public ExitContentInvoker(
            Modifier modifier,
            SheetNavigator navController,
            ExitViewModel viewModel,
            int changedFlags) {
        this.modifier = modifier;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // For stored flags 0 this passes updateChangedFlags(1); for 8 it passes
        // updateChangedFlags(9).
        int bc = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ExitBottomSheetKt.ExitBottomSheet(
                modifier,
                navController,
                viewModel,
                c,
                bc
        );
        return Unit.INSTANCE;
    }
}
