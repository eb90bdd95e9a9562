/*
 * Suspend lambda that logs one screen view for parking onboarding. Each invoke builds a new
 * instance through create and runs it. The run creates a ScreenViewEvent named parking_onboarding
 * with an empty parameter map and adds it to the view model's insider. There is no suspension
 * point, so the run finishes within the first call.
 */
package app.parking.ui;

import analytics.events.ScreenViewEvent;
import java.util.LinkedHashMap;
import java.util.Map;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmx.composables.parking.ParkingNavGraphKt$parkingGraph$5$1$1", f = "ParkingNavGraph.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ParkingOnboardingAnalyticsEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // View model whose insider field receives the event; create passes it on to each new instance.
    public final ParkingBottomSheetViewModel parent;

    public ParkingOnboardingAnalyticsEffect(ParkingBottomSheetViewModel parkingBottomSheetViewModel, kotlin.coroutines.Continuation<? super ParkingOnboardingAnalyticsEffect> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.parent = parkingBottomSheetViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns Unit once the event is added, because invokeSuspend never suspends.
        return ((ParkingOnboardingAnalyticsEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ParkingOnboardingAnalyticsEffect(this.parent, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; the Unit passed by invoke passes
        // straight through.
        kotlin.ResultKt.throwOnFailure(obj);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The map is never filled, so the event carries no parameters.
        Map map = kotlin.collections.MapsKt.toMap(linkedHashMap);
        ScreenViewEvent event = new ScreenViewEvent("parking_onboarding", map);
        event.setName("parking_onboarding");
        event.setParams(map);
        // Each run adds one event, so running the effect twice logs two screen views.
        this.parent.insider.addItem(event);
        return kotlin.Unit.INSTANCE;
    }
}
