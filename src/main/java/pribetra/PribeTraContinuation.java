package pribetra;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Date;

/**
 * Saved state of one suspended getPribeTra call. invokeSuspend stores the result and re-enters
 * that method with this same object.
 */
@DebugMetadata(c = "nl.talririx.features.pribetra.manager.PribeTraManager", f = "PribeTraManager.kt", l = {160}, m = "getPribeTra", v = 2)
public final class PribeTraContinuation extends ContinuationImpl {
    public Date date;
    public int index;
    public Object result;
    public int label;
    public final PribeTraManager owner;
    public PribeTraContinuation(PribeTraManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        label |= Integer.MIN_VALUE;
        return owner.getPribeTra(null, 0, null, this);
    }
}
