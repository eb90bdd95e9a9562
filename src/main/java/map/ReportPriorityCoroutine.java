/*
 * Suspend lambda that reads a list of upcoming events from Compose state and writes one chosen
 * report into a mutable state. Filtering works in two passes, first by type and then by progress.
 * The maximum is then found by priority. The body never suspends, so each run reads the list,
 * chooses and publishes in a single step.
 */
package map;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import nl.talririx.fmcore.service.lookahead.model.EventAhead;

@DebugMetadata(c = "nl.talririx.fmx.fragments.map.MapFragment$setupReportProgressItem$1$1$1$1", f = "MapFragment.kt", l = {}, m = "invokeSuspend", v = 2)
public final class ReportPriorityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State<List<EventAhead>> $reportStates;
    public final MutableState<EventAhead.Report> $reportState;

    public ReportPriorityCoroutine(State<? extends List<? extends EventAhead>> state, MutableState<EventAhead.Report> mutableState, Continuation<? super ReportPriorityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        // The unchecked cast only narrows the generic wildcards; the same State object is kept.
        this.$reportStates = (State<List<EventAhead>>) (State) state;
        this.$reportState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportPriorityCoroutine(this.$reportStates, this.$reportState, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportPriorityCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        EventAhead.Report report;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Publish the highest-priority report that carries progress, or null when there is none.
        List<EventAhead> value = this.$reportStates.getValue();
        ArrayList arrayList = new ArrayList();
        // Entries that are not EventAhead.Report are mapped to null and dropped, leaving only
        // reports.
        for (EventAhead eventAhead : value) {
            if (!(eventAhead instanceof EventAhead.Report)) {
                eventAhead = null;
            }
            if (eventAhead != null) {
                arrayList.add(eventAhead);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            EventAhead.Report report2 = (EventAhead.Report) next;
            // A report is kept only when its metadata carries a non-null progress.
            if (report2.getMetadata().getProgress() != null) {
                arrayList2.add(next);
            }
        }
        // Finds the report with the largest priority in one pass; the first candidate is the start
        // value.
        Iterator it2 = arrayList2.iterator();
        if (it2.hasNext()) {
            Object next2 = it2.next();
            if (it2.hasNext()) {
                int priority = ((EventAhead.Report) next2).getReport().getPriority();
                do {
                    Object next3 = it2.next();
                    int priority2 = ((EventAhead.Report) next3).getReport().getPriority();
                    // The strict comparison keeps the earlier report on a tie, so priorities 2, 5,
                    // 5 select the first report with 5.
                    if (priority < priority2) {
                        next2 = next3;
                        priority = priority2;
                    }
                } while (it2.hasNext());
            }
            report = (EventAhead.Report) next2;
        } else {
            // An empty list, or one with no report that has progress, yields null, which clears
            // the published report.
            report = null;
        }
        this.$reportState.setValue(report);
        return Unit.INSTANCE;
    }
}
