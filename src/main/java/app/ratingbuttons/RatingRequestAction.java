/*
 * No-argument action for a positive rating. When the captured state is RatingState.None, it
 * launches PositiveFeedbackEffect in the captured scope, passing the done callback, and then
 * reports the rate model to onRate with true.
 */
package app.ratingbuttons;

import app.rating.RatingState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class RatingRequestAction implements kotlin.jvm.functions.Function0<Unit> {
    public final kotlin.jvm.functions.Function1 $onDone;
    public final kotlin.jvm.functions.Function2 $onRate;
    public final SignalViewModel.RateModel $rateModel;
    public final CoroutineScope $scope;
    public final RatingState $state;

    public RatingRequestAction(RatingState ratingState, CoroutineScope coroutineScope, kotlin.jvm.functions.Function2 onRate, SignalViewModel.RateModel rateModel, kotlin.jvm.functions.Function1 onDone) {
        this.$state = ratingState;
        this.$scope = coroutineScope;
        this.$onRate = onRate;
        this.$rateModel = rateModel;
        this.$onDone = onDone;
    }

    @Override
    public final Unit invoke() {
        // Only None proceeds, and the state was captured at construction, so this instance keeps
        // its answer even if the live rating changes later.
        if (this.$state == RatingState.None) {
            kotlinx.coroutines.BuildersKt.launch$default(this.$scope, null, null, (scope, continuation) -> PositiveFeedbackEffectKt.PositiveFeedbackEffect(this.$onDone, (kotlin.coroutines.Continuation) continuation), 3, null);
            this.$onRate.invoke(this.$rateModel, true);
        }
        return Unit.INSTANCE;
    }
}
