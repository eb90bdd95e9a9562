/*
 * Renders one cell of a lazy grid of app icons. The grid calls invoke with the item scope, the
 * cell index, the composer and change flags, and the cell reads the icon at that index from
 * $icons. The cell is marked selected when $selectedIcon currently holds that same icon.
 * BottomSheetAppIconItem draws it with true as its fourth argument and a remembered
 * AppIconPickAction built from $handler, the icon and $callback.
 */
package app.bottomsheet;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import app.ui.dialogs.ConfirmationDialogViewModel;
import nl.talririx.models.enums.AppIcon;

public final class AppIconGridItem2 implements kotlin.jvm.functions.Function4 {
    public final ArrayList $icons;
    public final AppIconViewModel $handler;
    public final ConfirmationDialogViewModel $callback;
    public final State $selectedIcon;

    public AppIconGridItem2(ArrayList $icons, AppIconViewModel $handler, ConfirmationDialogViewModel $callback, State $selectedIcon) {
        this.$icons = $icons;
        this.$handler = $handler;
        this.$callback = $callback;
        this.$selectedIcon = $selectedIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int i2 = ((Number) obj4).intValue();
        int i3;
        // Bits under mask 6 describe the scope argument and bits under mask 48 describe the index.
        // When the caller left them at zero, the composer compares the argument itself and records
        // 4 or 32 for changed, 2 or 16 for unchanged.
        if ((i2 & 6) == 0) {
            i3 = (composer.changed(lazyGridItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // The body is skipped only when the flags under mask 147 equal 146. Example: i2 = 0 with
        // both arguments unchanged gives i3 = 2 | 16 = 18, and 18 & 147 = 18, so the cell still
        // runs.
        if (composer.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1117249557, i3, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:539)");
            }
            // ArrayList.get throws IndexOutOfBoundsException unless the index is below the size of
            // $icons.
            AppIcon appIcon = (AppIcon) this.$icons.get(i);
            composer.startReplaceGroup(-1048819748);
            // Reference comparison is enough here because AppIcon is an enum, as the ordinal call
            // below shows, so each constant has a single instance.
            boolean z = this.$selectedIcon.getValue() == appIcon;
            AppIconViewModel appIconViewModel = this.$handler;
            // The icon is tracked through its ordinal, so a cell that switches to a different icon
            // rebuilds the remembered action.
            boolean z1 = composer.changedInstance(appIconViewModel) | composer.changed(appIcon.ordinal());
            ConfirmationDialogViewModel confirmationDialogViewModel = this.$callback;
            boolean z2 = z1 | composer.changedInstance(confirmationDialogViewModel);
            // Remembered pick action, rebuilt when the view model, icon or dialog changes
            Object next = composer.rememberedValue();
            if (z2 || next == Composer.Companion.getEmpty()) {
                next = new AppIconPickAction(appIconViewModel, appIcon, confirmationDialogViewModel);
                composer.updateRememberedValue(next);
            }
            AppIconBottomSheetKt.BottomSheetAppIconItem(Modifier.Companion, appIcon, z, true, (kotlin.jvm.functions.Function1) next, composer, 3078, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
