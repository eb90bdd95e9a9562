/*
 * Draws an icon item's text in the top banner. Items with a duration get a timed message, and
 * items without one get a plain text message. Both paths use the theme's large font size only when
 * the item asks for large text. The timed path attaches a remembered DismissAction that writes to
 * the shared sheet and visibility states and notifies the notification manager. The reused obj
 * variable, left null or set to Unit, tells the second block whether the timed path already drew.
 */
package app.topcontent;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnit;

import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;
import app.navigation2.ActivityEvents;

public final class SignalTextContent implements kotlin.jvm.functions.Function2 {
    public final MutableTransitionState $visibility;
    public final ActivityEvents.ContentState $signalState;
    public final AnimatedVisibilityScope $this_MessageView;
    public final MutableState $sheetVisible;
    public final ActivityEvents $uiState;

    public SignalTextContent(
            ActivityEvents.ContentState contentState,
            AnimatedVisibilityScope animatedVisibilityScope,
            MutableTransitionState visibility,
            ActivityEvents activityEvents,
            MutableState sheetVisible) {
        this.$signalState = contentState;
        this.$this_MessageView = animatedVisibilityScope;
        this.$visibility = visibility;
        this.$uiState = activityEvents;
        this.$sheetVisible = sheetVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two flag bits equal 2, in which case the composer may skip
        // to the group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(183145622, intValue, -1, "nl.talririx.fmx.composables.apptop.AppTopContent.<anonymous>.<anonymous>.<anonymous> (AppTopContent.kt:668)");
            }
            // The state must be an IconItem, or this cast throws ClassCastException.
            ActivityEvents.ContentState.IconItem iconItem = (ActivityEvents.ContentState.IconItem) this.$signalState;
            kotlin.time.Duration duration = iconItem.getDuration();
            TextUnit textUnit = null;
            if (duration == null) {
                composer.startReplaceGroup(1482832615);
                composer.endReplaceGroup();
                // obj is reused as a marker here: null means nothing has been drawn yet, so the
                // plain text path below will run.
                obj = null;
            } else {
                composer.startReplaceGroup(1482832616);
                // Unwraps the duration to its long field, which becomes the timing argument of
                // AppTopTimedTextMessage.
                long j = duration.a;
                String string = iconItem.getText();
                TextUnit fontSize;
                if (iconItem.isLarge()) {
                    // Each branch has a distinct group key, so the slot table stays aligned when
                    // isLarge flips between recompositions. The plain text path repeats this
                    // pattern with its own keys.
                    composer.startReplaceGroup(-14260940);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long large = dimensions.getFontSizes().getLarge();
                    composer.endReplaceGroup();
                    fontSize = TextUnit.box_impl(large);
                } else {
                    composer.startReplaceGroup(-442081141);
                    composer.endReplaceGroup();
                    fontSize = null;
                }
                // Remember the dismiss action while the visibility and UI state stay the same
                MutableTransitionState visibility = this.$visibility;
                // changedInstance compares by identity. A different visibility or ActivityEvents
                // object rebuilds the action, while the same objects with new contents keep it.
                boolean changedInstance = composer.changedInstance(visibility);
                ActivityEvents uiState = this.$uiState;
                boolean changed = changedInstance | composer.changedInstance(uiState);
                Object rememberedValue = composer.rememberedValue();
                // The action is rebuilt on first composition, when nothing is stored yet, or when
                // either key changed. sheetVisible is not part of the key, so a new sheetVisible
                // object on its own keeps the old action.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new DismissAction(visibility, uiState, this.$sheetVisible);
                    composer.updateRememberedValue(rememberedValue);
                }
                AppTopMessageKt.AppTopTimedTextMessage(null, string, fontSize, j, 0, (kotlin.jvm.functions.Function0) rememberedValue, iconItem.getIcon(), composer, 0);
                composer.endReplaceGroup();
                // Setting the marker to Unit sends the second block to its empty branch, so a
                // timed item never draws both messages.
                obj = kotlin.Unit.INSTANCE;
            }
            if (obj == null) {
                // Example: with a null duration and isLarge true, this group opens, reads the
                // large size and draws AppTopTextMessage with it. With isLarge false, the textUnit
                // initialized to null above is passed instead.
                composer.startReplaceGroup(1483525869);
                String string = iconItem.getText();
                if (iconItem.isLarge()) {
                    composer.startReplaceGroup(-1705128271);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1387740929, 0, -1, "nl.talririx.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long large = dimensions.getFontSizes().getLarge();
                    composer.endReplaceGroup();
                    textUnit = TextUnit.box_impl(large);
                } else {
                    composer.startReplaceGroup(-1319360850);
                    composer.endReplaceGroup();
                }
                AppTopMessageKt.AppTopTextMessage(null, string, textUnit, 0, 0, composer, 0);
                composer.endReplaceGroup();
            } else {
                // This empty group with its own key gives the timed path a matching group where
                // the plain text path would otherwise be.
                composer.startReplaceGroup(-90714537);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
