/*
 * Renders an icon item in the top area from inside an AnimatedContent scope. It casts the captured
 * ContentState to IconItem. If the item has a duration, it shows a text message with a dismiss
 * action and the item's icon; otherwise it falls back to a plain text message. In both paths the
 * large-text flag swaps in the body text size read from LocalDimensions. The dismiss action is
 * remembered across recompositions and is built from the shared MutableTransitionState, the action
 * callback and the visible state delegate.
 */
package app.topcontent;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.TextUnit;

import app.navigation2.ActivityEvents;
import app.ui.dimens.Dimensions;
import app.ui.dimens.LocalDimensions;

import kotlin.Unit;

import kotlin.time.Duration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppTopAnimatedContent2 implements Function2 {
    public final AnimatedVisibilityScope $this_AnimatedContent;
    public final ActivityEvents.ContentState $topItem;
    public final MutableState $visible$delegate;
    public final MutableTransitionState $visibleState;
    public final Function0 $onAction;

    public AppTopAnimatedContent2(ActivityEvents.ContentState topItem, AnimatedVisibilityScope animatedVisibilityScope, MutableTransitionState visibleState, Function0 onAction, MutableState visibleDelegate) {
        this.$topItem = topItem;
        this.$this_AnimatedContent = animatedVisibilityScope;
        this.$visibleState = visibleState;
        this.$onAction = onAction;
        this.$visible$delegate = visibleDelegate;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // The body runs unless the low two changed bits equal 2, meaning nothing changed, and no
        // force bit is set; in that case skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1170977586, intValue, -1, "com.example.app.composables.apptop.AppTopContent.<anonymous>.<anonymous>.<anonymous> (AppTopContent.kt:271)");
            }
            // The captured item must be an IconItem, or this cast throws ClassCastException.
            ActivityEvents.ContentState.IconItem iconItem = (ActivityEvents.ContentState.IconItem) this.$topItem;
            Duration duration = iconItem.getDuration();
            TextUnit largeTextSize = null;
            Unit shown;
            // Each branch opens and closes its own replace group, even when the group is empty, so
            // the composer's group structure stays consistent when a duration appears or
            // disappears between recompositions.
            if (duration == null) {
                composer.startReplaceGroup(868959296);
                composer.endReplaceGroup();
                shown = null;
            } else {
                composer.startReplaceGroup(868959297);
                // The Duration's stored long value is passed to the message as its fourth
                // argument.
                long durationValue = duration.value;
                String text = iconItem.getText();
                TextUnit fontSize;
                // With large text on, fontSize is the body text size from the current Dimensions;
                // otherwise it stays null and the message receives null.
                if (iconItem.getShowLargeText()) {
                    composer.startReplaceGroup(219290576);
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
                    composer.startReplaceGroup(-1791918737);
                    composer.endReplaceGroup();
                    fontSize = null;
                }
                MutableTransitionState mutableTransitionState = this.$visibleState;
                // The dismiss action is rebuilt only when the transition state or the action
                // callback is a different instance, or on first composition while the slot still
                // holds the empty marker; otherwise the same HideOnDismissAction is reused, so the
                // message does not see a new callback on every recomposition.
                boolean changedInstance = composer.changedInstance(mutableTransitionState);
                Function0 function0 = this.$onAction;
                boolean changed = changedInstance | composer.changed(function0);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new HideOnDismissAction(mutableTransitionState, function0, this.$visible$delegate);
                    composer.updateRememberedValue(rememberedValue);
                }
                AppTopMessageKt.AppTopTextWithDismissMessage(null, text, fontSize, durationValue, 0, (Function0) rememberedValue, iconItem.getIconRes(), composer, 0);
                composer.endReplaceGroup();
                // Setting shown to Unit only after the message call is what stops the fallback
                // below from running as well.
                shown = Unit.INSTANCE;
            }
            // Without a duration, fall back to the plain text message.
            if (shown == null) {
                // largeTextSize starts null and is set only when large text is on, so the plain
                // message receives null in every other case.
                composer.startReplaceGroup(869632369);
                String text = iconItem.getText();
                if (iconItem.getShowLargeText()) {
                    composer.startReplaceGroup(-1330568051);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1387740929, 0, -1, "com.example.design_lib.themes.FMXTheme.<get-dimensions> (Theme.kt:98)");
                    }
                    Dimensions dimensions = composer.consume(LocalDimensions.dimensions);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    long bodyTextSize = dimensions.getTypography().getBodyTextSize();
                    composer.endReplaceGroup();
                    largeTextSize = TextUnit.box_impl(bodyTextSize);
                } else {
                    composer.startReplaceGroup(1702071378);
                    composer.endReplaceGroup();
                }
                AppTopMessageKt.AppTopTextMessage(null, text, largeTextSize, 0, 0, composer, 0);
                composer.endReplaceGroup();
            } else {
                // When the duration path has already rendered, this empty group takes the
                // fallback's place, so both outcomes leave the same group layout behind.
                composer.startReplaceGroup(28030430);
                composer.endReplaceGroup();
            }
            // This closes the trace opened above and, like the start, runs only while tracing is
            // in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
