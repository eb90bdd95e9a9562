/*
 * Replays a SearchHeader call with the arguments it captured, including the two enclosing
 * animation scopes, so the call can run again given only a composer. invoke ignores the changedArg
 * it receives and uses the stored flags instead.
 */
package app.parking.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;

public final class ParkingScreenRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * Change bits from the first call, one bit group per parameter.
     */
    public final int $$changed;
    /**
     * Default mask from the first call; it is passed on as stored, unlike the change bits.
     */
    public final int $$default;
    public final kotlin.jvm.functions.Function1 $onSelect;
    public final kotlin.jvm.functions.Function0 $onCancel;
    public final kotlin.jvm.functions.Function0 $onConfirm;
    public final AnimatedVisibilityScope $this_ParkingBottomSheetContent;
    public final SharedTransitionScope $this_SharedTransitionLayout;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final FocusRequester $controller;
    public final kotlin.jvm.functions.Function0 $onRetry;
    public final MutableInteractionSource $interactionSource;
    public final Modifier $modifier;
    public final NavHostController navController;
    public final String $label;

    public ParkingScreenRecomposer(Modifier modifier, String label, NavHostController navHostController, FocusRequester focusRequester, MutableInteractionSource interactionSource, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onCancel, kotlin.jvm.functions.Function0 onRetry, AnimatedVisibilityScope animatedVisibilityScope, SharedTransitionScope sharedTransitionScope, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$label = label;
        this.navController = navHostController;
        this.$controller = focusRequester;
        this.$interactionSource = interactionSource;
        this.$onDismiss = onDismiss;
        this.$onConfirm = onConfirm;
        this.$onSelect = onSelect;
        this.$onCancel = onCancel;
        this.$onRetry = onRetry;
        // The scopes captured as $this_ParkingBottomSheetContent and $this_SharedTransitionLayout
        // go back in the last two argument positions before the composer.
        this.$this_ParkingBottomSheetContent = animatedVisibilityScope;
        this.$this_SharedTransitionLayout = sharedTransitionScope;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Or-ing 1 sets the force bit, so the replay recomposes instead of being skipped. Only the
        // change bits go through updateChangedFlags; the default mask is passed as stored.
        ParkingBottomSheetContentKt.SearchHeader(this.$modifier, this.$label, this.navController, this.$controller, this.$interactionSource, this.$onDismiss, this.$onConfirm, this.$onSelect, this.$onCancel, this.$onRetry, this.$this_ParkingBottomSheetContent, this.$this_SharedTransitionLayout, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
