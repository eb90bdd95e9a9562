package app.ratingbuttons;

import app.rating.RatingState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class RatingDismissAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 $onDone;
    public final kotlin.jvm.functions.Function2 $onRate;
    public final SignalViewModel.RateModel $rateModel;
    public final CoroutineScope $scope;
    public final RatingState $state;

    public RatingDismissAction(RatingState ratingState, CoroutineScope coroutineScope, kotlin.jvm.functions.Function2 onRate, SignalViewModel.RateModel rateModel, kotlin.jvm.functions.Function1 onDone) {
        this.$state = ratingState;
        this.$scope = coroutineScope;
        this.$onRate = onRate;
        this.$rateModel = rateModel;
        this.$onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Mirrors RatingRequestAction but reports a negative rating; outside the None state it
        // does nothing.
        if (this.$state == RatingState.None) {
            kotlinx.coroutines.BuildersKt.launch$default(this.$scope, null, null, new NegativeFeedbackEffect(this.$onDone, null), 3, null);
            // The negative effect is launched first, then onRate receives false.
            this.$onRate.invoke(this.$rateModel.reportToRate, false);
        }
        return Unit.INSTANCE;
    }
}
