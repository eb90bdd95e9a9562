package app.parking.ui;

import events.ParkingOnboardingEvent;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A coroutine body that adds one parking_onboarding event to the parent's insider each time it
 * runs.
 */
@ec.e_2(c = "nl.talririx.fmx.composables.parking.ParkingNavGraphKt$parkingGraph$5$1$1", f = "ParkingNavGraph.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ParkingOnboardingAnalyticsEffect extends ec.i_2 implements nc.p {
    public final ParkingBottomSheetViewModel parent;

    public ParkingOnboardingAnalyticsEffect(ParkingBottomSheetViewModel parkingBottomSheetViewModel, cc.e_2<? super ParkingOnboardingAnalyticsEffect> continuation2) {
        super(2, (cc.e_2) continuation2);
        this.parent = parkingBottomSheetViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParkingOnboardingAnalyticsEffect) (Object) create((zc.e0_2) obj, (cc.e_2) obj2)).invokeSuspend(yb.b0_2.a);
    }

    @Override
    public final cc.e_2<yb.b0_2> create(Object obj, cc.e_2<?> continuation2) {
        // Each launch gets a fresh instance sharing only the parent view model.
        return (cc.e_2<yb.b0_2>) (cc.e_2) new ParkingOnboardingAnalyticsEffect(this.parent, (cc.e_2) continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dc.a_2 coroutineSingletons = dc.a_2.COROUTINE_SUSPENDED;
        yb.o_2.b(obj);
        // The map starts empty and nothing is added, so the event always carries no parameters.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        yb.b0_2 unit = yb.b0_2.a;
        Map map = zb.j0_2.m(linkedHashMap);
        ParkingOnboardingEvent event = new ParkingOnboardingEvent("parking_onboarding", map);
        // Name and parameters are set again to the same values passed to the constructor.
        event.name = "parking_onboarding";
        event.parameters = map;
        // The body has no suspension point and finishes in a single step.
        this.parent.insider.addItem(event);
        return yb.b0_2.a;
    }
}
