package app.flow2;

import dc.a_2;
import ec.i_2;
import flow.ReportFormContent;

import java.util.Set;

import util.CollectionUtils;
import yb.b0_2;

public final class SetFlowsKt {
    // adds a value to a copy of the flow's set and emits the copy
    public static final Object addToFlow(ReportFormContent flow, Object value, i_2 continuation) {
        // The set is copied rather than changed in place, so collectors always get a new instance,
        // even when nothing changed.
        Set set = CollectionUtils.toMutableSet((Iterable) flow.getValue());
        set.add(value);
        Object emit = flow.emit(set, continuation);
        // The suspension marker is passed through when emit suspends, otherwise b0_2.a is
        // returned.
        return emit == a_2.COROUTINE_SUSPENDED ? emit : b0_2.a;
    }

    // removes a value from a copy of the flow's set and emits the copy
    public static final Object removeFromFlow(ReportFormContent flow, Object value, i_2 continuation) {
        Set set = CollectionUtils.toMutableSet((Iterable) flow.getValue());
        set.remove(value);
        Object emit = flow.emit(set, continuation);
        return emit == a_2.COROUTINE_SUSPENDED ? emit : b0_2.a;
    }
}
