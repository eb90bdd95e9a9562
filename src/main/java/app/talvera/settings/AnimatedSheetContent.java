/*
 * SettingsBottomSheetContent composes this as its AppTheme content and hands in the shared visible
 * flag, sheet state and device-type state. Each run reads visible and builds slide transitions
 * from remembered offset lambdas. AnimatedVisibility then gets a remembered DeviceTypeContent as
 * its content.
 */
package app.talvera.settings;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Slides the device-type sheet in from the bottom and back out, driven by visible. (The Java form
 * of AnimatedSheetContent.kt, whose composer-explicit body only Java can compile.)
 */
public final class AnimatedSheetContent implements Function2<Composer, Integer, Unit> {
    public final MutableState<Boolean> visible;
    public final TalveRaSettingsFragment fragment;
    public final SheetState sheetState;
    public final State deviceTypeState;

    public AnimatedSheetContent(MutableState<Boolean> visible, TalveRaSettingsFragment fragment, SheetState sheetState, State deviceTypeState) {
        this.visible = visible;
        this.fragment = fragment;
        this.sheetState = sheetState;
        this.deviceTypeState = deviceTypeState;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changedBoxed) {
        int changed = changedBoxed;
        // When the low two bits of changed equal 2, the first argument is false and the composer
        // may skip the body, taking the skipToGroupEnd branch instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(826653262, changed, -1,
                        "nl.talririx.features.talvera.main.settings.TalveRaSettingsFragment.setupBottomSheet.<anonymous>.<anonymous>.<anonymous> (TalveRaSettingsFragment.kt:229)");
            }
            boolean isVisible = this.visible.getValue();
            // Remembered slots are read in call order, so this slot and the second one below must
            // keep this order. On first composition the slot is empty and the lambda is stored;
            // later runs reuse it.
            Object initialOffsetY = composer.rememberedValue();
            if (initialOffsetY == Composer.Companion.getEmpty()) {
                // The offset equals the full height, so a 600 px sheet starts 600 px below its
                // place and slides up from the bottom.
                initialOffsetY = (Function1<Integer, Integer>) fullHeight -> fullHeight;
                composer.updateRememberedValue(initialOffsetY);
            }
            // Mask 1 leaves the animation spec at its default.
            EnterTransition enter = EnterExitTransitionKt.slideInVertically$default(null, (Function1) initialOffsetY, 1, null);
            Object targetOffsetY = composer.rememberedValue();
            if (targetOffsetY == Composer.Companion.getEmpty()) {
                targetOffsetY = (Function1<Integer, Integer>) fullHeight -> fullHeight;
                composer.updateRememberedValue(targetOffsetY);
            }
            // The exit ends at the same full-height offset, so the sheet leaves downward.
            ExitTransition exit = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) targetOffsetY, 1, null);
            // The key matches the trace key DeviceTypeContent reports and must stay fixed so the
            // same lambda instance is found again.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(859531382, true,
                    new DeviceTypeContent(fragment, sheetState, deviceTypeState), composer, 54);
            AnimatedVisibilityKt.AnimatedVisibility(isVisible, (Modifier) null, enter, exit, (String) null, (kotlin.jvm.functions.Function3) content, composer, 200064, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
