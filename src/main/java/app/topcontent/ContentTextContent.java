/*
 * Draws the body of a text-item banner. It reads the captured content state as a TextItem and
 * renders its text, tag, click handler and icon through AppTopStyledTextMessage. The theme's large
 * font size is used only when the item asks for large text, and null is passed otherwise.
 */
package app.topcontent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.TextUnit;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import app.navigation2.ActivityEvents;

public final class ContentTextContent implements kotlin.jvm.functions.Function2 {
    public final ActivityEvents.ContentState $signalState;

    public ContentTextContent(ActivityEvents.ContentState contentState) {
        this.$signalState = contentState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two flag bits equal 2. For example, a value of 2 lets the
        // composer skip to the group end, while 3 or 0 runs the body.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(175765301, intValue, -1, "nl.talririx.fmx.composables.apptop.AppTopContent.<anonymous>.<anonymous>.<anonymous> (AppTopContent.kt:697)");
            }
            // Throws ClassCastException if the state is any other ContentState subtype, so this
            // lambda is only valid for text items.
            ActivityEvents.ContentState.TextItem textItem = (ActivityEvents.ContentState.TextItem) this.$signalState;
            String string = textItem.getText();
            TextUnit fontSize;
            if (textItem.isLarge()) {
                // Each branch opens its own replace group with a distinct key. That way, flipping
                // isLarge between recompositions replaces the group instead of misreading the
                // previous branch's slots.
                composer.startReplaceGroup(1406736503);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                }
                // Reads the dimensions through the composition local, so the large size follows
                // the theme in effect at this point of the tree.
                Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                long large = dimensions.getFontSizes().getLarge();
                composer.endReplaceGroup();
                fontSize = TextUnit.box_impl(large);
            } else {
                composer.startReplaceGroup(659166632);
                composer.endReplaceGroup();
                // A null size is passed straight through to the message call.
                fontSize = null;
            }
            AppTopMessageKt.AppTopStyledTextMessage(null, string, fontSize, null, 0, textItem.getTag(), textItem.getOnClick(), textItem.getIconRes(), composer, 0, 25);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
