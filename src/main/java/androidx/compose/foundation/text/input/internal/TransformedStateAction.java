/*
 * Holds two captured targets and a case number, and invoke runs one of two actions. Case 0 returns
 * what TransformedTextFieldState computes for a state and an OutputTransformation. Any other
 * number starts automatic navigation for a calendar event.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.OutputTransformation;

import app.core.coroutines.CoroutineScopeKt;
import app.navigate.auto.CalendarItemRouteEmitter;
import app.navigate.auto.StartNavigationAutomaticallyUseCase;

import kotlin.jvm.functions.Function0;

import nl.talririx.models.data.calendar.AppCalendarEvent;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

public final class TransformedStateAction implements Function0 {
    public final int caseId;
    public final Object this$0;
    /**
     * Holds the second captured target, cast per case to OutputTransformation or AppCalendarEvent.
     */
    public final Object this$1;

    public TransformedStateAction(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.this$0 = obj;
        this.this$1 = obj2;
    }

    @Override // nc.a_2
    public final Object invoke() {
        Object unit;
        switch (this.caseId) {
            case 0:
                return TransformedTextFieldState.b((TransformedTextFieldState) this.this$0, (OutputTransformation) this.this$1);
            default:
                StartNavigationAutomaticallyUseCase startNavigationAutomaticallyUseCase = (StartNavigationAutomaticallyUseCase) this.this$0;
                AppCalendarEvent appCalendarEvent = (AppCalendarEvent) this.this$1;
                // Route emission for the event is launched on the default dispatcher, and the
                // route-started toast shows right away without waiting for emission to finish.
                CoroutineScopeKt.launchInScope(Dispatchers.getDefault(), new CalendarItemRouteEmitter(startNavigationAutomaticallyUseCase, appCalendarEvent, null));
                startNavigationAutomaticallyUseCase.showRouteStartedToast(appCalendarEvent.getLocationName());
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
