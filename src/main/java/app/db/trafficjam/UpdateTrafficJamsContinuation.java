/*
 * Saves the local state of a suspended DbTrafficJamDao.updateTrafficJamsForCountry call between
 * suspension points. When the coroutine resumes, it re-enters that function with itself as the
 * continuation.
 */
package app.db.trafficjam;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;
import java.util.List;

// Continuation state of DbTrafficJamDao.updateTrafficJamsForCountry.
@DebugMetadata(
        c = "nl.talririx.fmcore.data.databases.reports.trafficjams.DbTrafficJamDao",
        f = "DbTrafficJamDao.kt",
        l = {57, 58, 59, 62},
        m = "updateTrafficJamsForCountry$suspendImpl",
        v = 2
)
public final class UpdateTrafficJamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DbTrafficJamDao savedDao;
    public List trafficJams;
    public Iterator outerIterator;
    public TrafficJamEntity currentJam;
    public Iterator innerIterator;
    public int loopIndex;
    public int loopCount;
    public int innerLoopIndex;
    public int innerLoopCount;
    public Object result;
    public int label;
    // DAO on which the resumed call runs; set once at construction.
    public final DbTrafficJamDao dao;

    public UpdateTrafficJamsContinuation(DbTrafficJamDao dao, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resume through this continuation,
        // following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        // Passing itself lets the function continue from the stored label and read the stored
        // result.
        return DbTrafficJamDao.updateTrafficJamsForCountry$suspendImpl(this.dao, null, 0, this);
    }
}
