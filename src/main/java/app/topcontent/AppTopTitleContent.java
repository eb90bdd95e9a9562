/*
 * Renders a text item in the top area. It casts the captured ContentState to TextItem, picks a
 * font size, and hands the text, together with the item's tag, click callback and flags, to
 * AppTopStyledTextMessage. With large text on, the size is the body text size from the current
 * Dimensions; otherwise it is null. The body runs only when the changed bits require it, and
 * otherwise the previous output is kept.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnit;

import app.navigation2.ActivityEvents;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class AppTopTitleContent implements Function2 {
    public final ActivityEvents.ContentState $topItem;

    public AppTopTitleContent(ActivityEvents.ContentState contentState) {
        this.$topItem = contentState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-782926447, intValue, -1, "com.example.app.composables.apptop.AppTopContent.<anonymous>.<anonymous>.<anonymous> (AppTopContent.kt:300)");
            }
            // Any other ContentState subtype makes this cast throw ClassCastException, so this
            // content must only be built for a TextItem.
            ActivityEvents.ContentState.TextItem contentState = (ActivityEvents.ContentState.TextItem) this.$topItem;
            String text = contentState.getText();
            TextUnit fontSize;
            if (contentState.getShowLargeText()) {
                // Both branches open and close a replace group, so the group layout stays
                // consistent whichever branch ran in the previous composition.
                composer.startReplaceGroup(-773031981);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                }
                Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                long bodyTextSize = dimensions.getTypography().getBodyTextSize();
                composer.endReplaceGroup();
                fontSize = TextUnit.box_impl(bodyTextSize);
            } else {
                composer.startReplaceGroup(1805820364);
                composer.endReplaceGroup();
                fontSize = null;
            }
            // Tag, click callback and flags are read from the item on every run, while the
            // remaining arguments are fixed: null, 0 and the trailing 0 and 25 are passed
            // unchanged each time.
            AppTopMessageKt.AppTopStyledTextMessage(null, text, fontSize, null, 0, contentState.getTag(), contentState.getOnClick(), contentState.getFlags(), composer, 0, 25);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
