package app.ratingbuttons;

import app.rating.RatingState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class RatingRequestAction implements kotlin.jvm.functions.Function0 {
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
    public final Object invoke() {
        // Acts only while no rating has been given; in any other state the tap does nothing.
        if (this.$state == RatingState.None) {
            kotlinx.coroutines.BuildersKt.launch$default(this.$scope, null, null, new PositiveFeedbackEffect(this.$onDone, null), 3, null);
            // The positive effect is launched first, then onRate receives true.
            this.$onRate.invoke(this.$rateModel.reportToRate, true);
        }
        return Unit.INSTANCE;
    }
}
