/*
 * Renders one cell of a lazy grid of app icons. It takes the icon at the cell index from the
 * shared list and marks it selected when it is the same instance the selected-icon state holds. It
 * then passes the icon to BottomSheetAppIconItem with a remembered click callback built from the
 * two view models. Every cell shares the list, view models and state captured at construction.
 */
package app.bottomsheet;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.fab.FabDispatcher;
import app.ui.dialogs.ConfirmationDialogViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import nl.talririx.models.enums.AppIcon;

public final class AppIconGridItem3 implements Function4 {
    public final ArrayList $icons;
    public final AppIconViewModel $handler;
    public final ConfirmationDialogViewModel $viewModel;
    public final State selectedIcon$delegate;

    public AppIconGridItem3(ArrayList list, AppIconViewModel appIconViewModel, ConfirmationDialogViewModel confirmationDialogViewModel, State state) {
        this.$icons = list;
        this.$handler = appIconViewModel;
        this.$viewModel = confirmationDialogViewModel;
        this.selectedIcon$delegate = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        // When the caller left the bits for the grid scope unset, the composer is asked: 4 means
        // changed and 2 means unchanged. The index bits below work the same way with 32 and 16.
        if ((i2 & 6) == 0) {
            i2 |= composer.changed(lazyGridItemScope) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= composer.changed(i) ? 32 : 16;
        }
        // Skipping is allowed only when the masked bits equal 146, for example scope unchanged (2)
        // plus index unchanged (16) plus 128, and bit 1 does not force a run.
        if (!composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1117249557, i2, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
        }
        final AppIcon appIcon = (AppIcon) this.$icons.get(i);
        // This group must be closed by endReplaceGroup on every path that reaches it, which the
        // single path below does.
        composer.startReplaceGroup(492306147);
        Modifier.Companion companion = Modifier.Companion;
        boolean selected = (AppIcon) this.selectedIcon$delegate.getValue() == appIcon;
        final AppIconViewModel appIconViewModel = this.$handler;
        boolean changed = composer.changedInstance(appIconViewModel);
        final ConfirmationDialogViewModel confirmationDialogViewModel = this.$viewModel;
        changed = changed | composer.changedInstance(confirmationDialogViewModel);
        Object remembered = composer.rememberedValue();
        // The FabDispatcher is rebuilt only when either view model instance changes or nothing is
        // remembered yet, so recompositions reuse the same callback object.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new FabDispatcher(1, appIconViewModel, confirmationDialogViewModel);
            composer.updateRememberedValue(remembered);
        }
        AppIconBottomSheetKt.BottomSheetAppIconItem(companion, appIcon, selected, false, (Function1) remembered, composer, 3078, 0);
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
