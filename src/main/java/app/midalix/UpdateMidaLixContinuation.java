package app.midalix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

/**
 * Links this state object to updateMidaLixForCountry in DbSpeedTrapDao, which has three
 * suspension points.
 */
@DebugMetadata(c = "nl.talririx.fmcore.data.databases.reports.midalix.DbSpeedTrapDao", f = "DbSpeedTrapDao.kt", l = {46, 47, 48}, m = "updateMidaLixForCountry$suspendImpl", v = 2)
public final class UpdateMidaLixContinuation extends ContinuationImpl {
    public DbSpeedTrapDao dao;
    public final DbSpeedTrapDao L$0;
    public Object result;
    public int label;
    public List newTraps, midaLix;
    public int index;

    public UpdateMidaLixContinuation(DbSpeedTrapDao speedTrapDao, ContinuationImpl completion) {
        super(completion);
        this.L$0 = speedTrapDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as a resumption of a suspended run
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling the static implementation again, with this object as its
        // continuation.
        return DbSpeedTrapDao.updateMidaLixForCountry$suspendImpl(this.L$0, null, null, 0, this);
    }
}
