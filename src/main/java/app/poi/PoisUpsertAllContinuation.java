/*
 * Stores the suspended state of POIsDao.upsertAll$suspendImpl so the coroutine machinery can
 * resume it. invokeSuspend records the resume value and reenters that function with this object.
 */
package app.poi;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

@DebugMetadata(c = "nl.talririx.databases.pois.POIsDao", f = "POIsDao.kt", l = {23}, m = "upsertAll$suspendImpl", v = 2)
public final class PoisUpsertAllContinuation extends ContinuationImpl {
    public POIsDao L$0;
    public Iterator L$1;
    public int I$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ POIsDao this$0;

    public PoisUpsertAllContinuation(POIsDao PoisUpsert, ContinuationImpl completion) {
        super(completion);
        this.this$0 = PoisUpsert;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags the continuation as resuming, so the reentered
        // function can tell this call apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return POIsDao.upsertAll$suspendImpl(this.this$0, null, this);
    }
}
