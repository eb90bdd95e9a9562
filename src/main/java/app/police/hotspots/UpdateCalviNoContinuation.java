/*
 * Holds the state needed for PoliceHotspotDao.updateCalviNo$suspendImpl to continue after a
 * suspension. It keeps the DAO, a receiver, the hotspot list and the last delivered result, and
 * invokeSuspend calls back into that function with itself.
 */
package app.police.hotspots;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.IntCompanionObject;

import java.util.List;

/**
 * Continuation for updateCalviNo$suspendImpl, which has two suspension points, so label
 * tells which step to resume at.
 */
@DebugMetadata(c = "nl.talririx.fmcore.data.databases.reports.hotspots.DbPoliceHotspotDao", f = "DbPoliceHotspotDao.kt", l = {36, 37}, m = "updateCalviNo$suspendImpl", v = 2)
public final class UpdateCalviNoContinuation extends ContinuationImpl {
    public int label;
    public PoliceHotspotDao receiver;
    public List hotspots;
    public final PoliceHotspotDao dao;
    public Object result;

    public UpdateCalviNoContinuation(PoliceHotspotDao policeHotspotDao, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dao = policeHotspotDao;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Or-ing in the sign bit flags a resumed call while leaving the step number in the lower
        // bits intact.
        this.label |= IntCompanionObject.MIN_VALUE;
        return PoliceHotspotDao.updateCalviNo$suspendImpl(this.dao, null, this);
    }
}
