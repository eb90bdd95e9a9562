/*
 * Function2 that re-runs RatingButtons with the scopes, modifier, content, callbacks, state and
 * rate model captured at construction. The first argument is cast to Composer and the second is
 * ignored. The stored changed bits go through updateChangedFlags with bit 0 set. Nothing is
 * recomputed between calls, so each invocation draws with identical inputs; a new instance is
 * needed to pass a new state or rate model.
 */
package app.ratingbuttons;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.rating.RatingState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class RatingContainer implements kotlin.jvm.functions.Function2 {
    public final AnimatedContentScope $animatedContentScope;
    public final int $changed;
    public final kotlin.jvm.functions.Function2 $content;
    public final kotlin.jvm.functions.Function1 $onDone;
    public final SignalViewModel.RateModel $rateModel;
    public final CoroutineScope $scope;
    public final SharedTransitionScope $sharedElementScope;
    public final RatingState $state;
    public final Modifier $this_RatingButtonContainer;

    /**
     * The parameter order differs from the field order but maps one to one; the Modifier becomes
     * $this_RatingButtonContainer.
     */
    public RatingContainer(SharedTransitionScope sharedTransitionScope, Modifier modifier, kotlin.jvm.functions.Function2 content, kotlin.jvm.functions.Function1 onDone, RatingState ratingState, SignalViewModel.RateModel rateModel, CoroutineScope coroutineScope, AnimatedContentScope animatedContentScope, int changed) {
        this.$sharedElementScope = sharedTransitionScope;
        this.$this_RatingButtonContainer = modifier;
        this.$content = content;
        this.$onDone = onDone;
        this.$state = ratingState;
        this.$rateModel = rateModel;
        this.$scope = coroutineScope;
        this.$animatedContentScope = animatedContentScope;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        RatingButtonsKt.RatingButtons(this.$sharedElementScope, this.$this_RatingButtonContainer, this.$content, this.$onDone, this.$state, this.$rateModel, this.$scope, this.$animatedContentScope, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
