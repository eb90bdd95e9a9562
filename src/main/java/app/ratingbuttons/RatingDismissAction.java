package app.ratingbuttons;

import app.rating.RatingState;

import nl.talririx.content.presentation.top_content.signal.SignalViewModel;

import yb.b0_2;

import app.core.async.e0_2;

public final class RatingDismissAction implements nc.a_2 {
    public final nc.l_2 $onDone;
    public final nc.p $onRate;
    public final SignalViewModel.RateModel $rateModel;
    public final e0_2 $scope;
    public final RatingState $state;

    public RatingDismissAction(RatingState ratingState, e0_2 coroutineScope, nc.p onRate, SignalViewModel.RateModel rateModel, nc.l_2 onDone) {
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
            zc.h_2.c(this.$scope, null, null, new NegativeFeedbackEffect(this.$onDone, null), 3);
            // The negative effect is launched first, then onRate receives false.
            this.$onRate.invoke(this.$rateModel.reportToRate, false);
        }
        return b0_2.a;
    }
}
