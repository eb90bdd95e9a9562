/*
 * Suspension state for StartNavigationAutomaticallyUseCase.startRouteToCalendarItem. It keeps the
 * AppCalendarEvent and the resume label across suspension. On resume it stores the resumed value
 * in vState, marks the label and calls the method again.
 */
package app.navigate.auto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import nl.talririx.models.data.calendar.AppCalendarEvent;

@DebugMetadata(c = "nl.talririx.features.navigate_automatically.usecase.StartNavigationAutomaticallyUseCase", f = "StartNavigationAutomaticallyUseCase.kt", l = {49}, m = "startRouteToCalendarItem", v = 2)
public final class StartCalendarRouteContinuation extends ContinuationImpl {
    public AppCalendarEvent vCalendarItem;
    public Object vState;
    public int label;
    public final StartNavigationAutomaticallyUseCase this$0;

    public StartCalendarRouteContinuation(StartNavigationAutomaticallyUseCase startNavigationAutomaticallyUseCase, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = startNavigationAutomaticallyUseCase;
    }

    @Override // ec.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.vState = obj;
        // Sets the sign bit of label and keeps its lower bits; for example, label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the calendar-item argument and this object as the continuation.
        return this.this$0.startRouteToCalendarItem(null, this);
    }
}
