/*
 * Suspend lambda that reacts to each trip type by checking the matching purpose radio button on
 * the trip purpose screen. invoke builds a fresh copy through create, which carries the fragment
 * and the radio binding and stores the incoming type, then runs its body at once with Unit. The
 * body never suspends: it maps the type to one of three radio options and passes that option's
 * view id to selectTripPurpose.
 */
package app.talvera.settings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding.RadioOptionsBinding;
import nl.talririx.features.talvera.main.settings.TalveRaTripPurposeFragment;
import nl.talririx.triphistory.domain.model.FMTrip;

@DebugMetadata(c = "nl.talririx.features.talvera.main.settings.TalveRaTripPurposeFragment$setupObservers$1$1", f = "TalveRaTripPurposeFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class TripPurposeObserverCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; holds the value that this run handles.
    public Object tripType;
    public final TalveRaTripPurposeFragment fragment;
    public final RadioOptionsBinding purposeOptions;

    public TripPurposeObserverCoroutine(TalveRaTripPurposeFragment talveRaTripPurposeFragment, RadioOptionsBinding radioOptionsBinding, Continuation<? super TripPurposeObserverCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = talveRaTripPurposeFragment;
        this.purposeOptions = radioOptionsBinding;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each call keeps each value's state apart from other runs.
        TripPurposeObserverCoroutine tripPurposeObserverCoroutine = new TripPurposeObserverCoroutine(this.fragment, this.purposeOptions, (Continuation) continuation);
        tripPurposeObserverCoroutine.tripType = obj;
        return (Continuation<Unit>) (Continuation) tripPurposeObserverCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FMTrip.Type, so any other kind of value throws
        // ClassCastException here.
        return ((TripPurposeObserverCoroutine) (Object) create((FMTrip.Type) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FMTrip.Type tripType = (FMTrip.Type) this.tripType;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any option is touched.
        ResultKt.throwOnFailure(obj);
        RadioOptionsBinding radioOptionsBinding = this.purposeOptions;
        TalveRaTripPurposeFragment talveRaTripPurposeFragment = this.fragment;
        // A null type selects the second option; PRIVATE selects the third and BUSINESS the first,
        // and any other type throws NoWhenBranchMatchedException.
        if (tripType == null) {
            talveRaTripPurposeFragment.selectTripPurpose(radioOptionsBinding.secondOption.getId());
        } else {
            switch (tripType) {
                case PRIVATE:
                    talveRaTripPurposeFragment.selectTripPurpose(radioOptionsBinding.thirdOption.getId());
                    break;
                case BUSINESS:
                    talveRaTripPurposeFragment.selectTripPurpose(radioOptionsBinding.firstOption.getId());
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
