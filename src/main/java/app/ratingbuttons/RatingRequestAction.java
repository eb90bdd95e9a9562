package app.ratingbuttons;

import app.rating.RatingState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import yb.b0_2;

import app.core.async.e0_2;

public final class RatingRequestAction implements nc.a_2 {
    public final nc.l_2 $onDone;
    public final nc.p $onRate;
    public final SignalViewModel.RateModel $rateModel;
    public final e0_2 $scope;
    public final RatingState $state;

    public RatingRequestAction(RatingState ratingState, e0_2 coroutineScope, nc.p onRate, SignalViewModel.RateModel rateModel, nc.l_2 onDone) {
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
            zc.h_2.c(this.$scope, null, null, new PositiveFeedbackEffect(this.$onDone, null), 3);
            // The positive effect is launched first, then onRate receives true.
            this.$onRate.invoke(this.$rateModel.reportToRate, true);
        }
        return b0_2.a;
    }
}
