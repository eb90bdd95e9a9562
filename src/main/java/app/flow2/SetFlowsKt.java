package app.flow2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import flow.ReportFormContent;

import java.util.Set;

import util.CollectionUtils;
import kotlin.Unit;

public final class SetFlowsKt {
    // adds a value to a copy of the flow's set and emits the copy
    public static final Object addToFlow(ReportFormContent flow, Object value, SuspendLambda continuation) {
        // The set is copied rather than changed in place, so collectors always get a new instance,
        // even when nothing changed.
        Set set = CollectionUtils.toMutableSet((Iterable) flow.getValue());
        set.add(value);
        Object emit = flow.emit(set, continuation);
        // The suspension marker is passed through when emit suspends, otherwise b0_2.a is
        // returned.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }

    // removes a value from a copy of the flow's set and emits the copy
    public static final Object removeFromFlow(ReportFormContent flow, Object value, SuspendLambda continuation) {
        Set set = CollectionUtils.toMutableSet((Iterable) flow.getValue());
        set.remove(value);
        Object emit = flow.emit(set, continuation);
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
