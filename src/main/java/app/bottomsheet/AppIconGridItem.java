/*
 * Draws one cell of a lazy grid of app icons. invoke looks up the icon at the given index and
 * marks it selected when it is the same object as the value in selectedIcon. It then draws the
 * icon through BottomSheetAppIconItem with a click handler built from the view model, the icon and
 * the dialog view model. That handler is remembered in the composition and rebuilt only when one
 * of those inputs changes.
 */
package app.bottomsheet;

import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.ui.dialogs.ConfirmationDialogViewModel;

import nl.talririx.models.enums.AppIcon;

public final class AppIconGridItem implements kotlin.jvm.functions.Function4 {

    public final Object[] icons;
    public final AppIconViewModel viewModel;
    public final ConfirmationDialogViewModel onSelect;
    public final State selectedIcon;

    public AppIconGridItem(
            Object[] icons,
            AppIconViewModel viewModel,
            ConfirmationDialogViewModel onSelect,
            State selectedIcon
    ) {
        this.icons = icons;
        this.viewModel = viewModel;
        this.onSelect = onSelect;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public final Object invoke(Object containerScope, Object index, Object objComposer, Object flags) {
        LazyGridItemScope $this$items = (LazyGridItemScope) containerScope;
        // $changed carries the grid index, which is both checked for change and used to index
        // icons, so it must lie inside the icons array.
        int $changed = ((Number) index).intValue();
        Composer $composer = (Composer) objComposer;
        int $dirty = ((Number) flags).intValue();

        // When the caller left the scope bits 0x6 empty, this fills them with 4 if the composer
        // reports the scope changed and 2 if not; the index bits use 0x20 or 0x10 the same way.
        if ((($dirty & 6) == 0)) {
            $dirty |= $composer.changed($this$items) ? 4 : 2;
        }
        if (($dirty & 0x30) == 0) {
            $dirty |= $composer.changed($changed) ? 0x20 : 0x10;
        }

        // needsRecompose is false only when the masked flags equal 0x92: scope and index marked
        // unchanged (0x2, 0x10), bit 0x80 set and bit 0x1 clear. For example, incoming 0x80 with
        // nothing changed becomes 0x92.
        boolean needsRecompose = ($dirty & 0x93) != 146;
        boolean shouldSkip = $composer.shouldExecute(needsRecompose, $dirty & 1);
        if (shouldSkip) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1179065086, $dirty, -1,
                        "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:613)");
            }

            AppIcon icon = (AppIcon) this.icons[$changed];

            $composer.startReplaceGroup(-440788269);
            Modifier.Companion modifier = Modifier.Companion;
            boolean isSelected = this.selectedIcon.getValue() == icon;

            boolean invalidate = $composer.changedInstance(this.viewModel)
                    | $composer.changed(icon.ordinal())
                    | $composer.changedInstance(this.onSelect);

            Object rememberedLambda = $composer.rememberedValue();
            // The handler is rebuilt when the view model, the icon's ordinal or the dialog view
            // model changed, or on first composition when nothing is remembered yet.
            if (invalidate || rememberedLambda == Composer.Companion.getEmpty()) {
                rememberedLambda = new AppIconPickHandler(this.viewModel, icon, this.onSelect);
                $composer.updateRememberedValue(rememberedLambda);
            }

            AppIconBottomSheetKt.BottomSheetAppIconItem(modifier, icon, isSelected, true,
                    (kotlin.jvm.functions.Function1) rememberedLambda, $composer, 3078, 0);
            $composer.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
