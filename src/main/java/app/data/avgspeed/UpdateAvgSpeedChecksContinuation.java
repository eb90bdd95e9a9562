/*
 * Holds the suspended state of DbAvgSpeedCheckDao.updateAvgSpeedChecksForCountry: the country and
 * check iterators, the current check, four int counters, the label that records where the method
 * stopped, and the value handed back on resume.
 */
package app.data.avgspeed;

import java.util.Iterator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "nl.talririx.fmcore.data.databases.reports.avgspeedchecks.DbAvgSpeedCheckDao", f = "DbAvgSpeedCheckDao.kt", l = {55, 56, 57, 61}, m = "updateAvgSpeedChecksForCountry$suspendImpl", v = 2)
public final class UpdateAvgSpeedChecksContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DbAvgSpeedCheckDao dao;
    public List countries;
    public Iterator countryIterator;
    public AvgSpeedCheckEntity check;
    public Iterator checkIterator;
    public int index1;
    public int index2;
    public int index3;
    public int index4;
    public int label;
    public Object result;
    public final DbAvgSpeedCheckDao owner;

    public UpdateAvgSpeedChecksContinuation(DbAvgSpeedCheckDao dao, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        this.owner = dao;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label, which marks the coming call as a resume of this
        // continuation; the lower bits still hold the resume point.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the method with null and 0 for its own arguments and returns whatever it
        // returns.
        return DbAvgSpeedCheckDao.updateAvgSpeedChecksForCountry(owner, null, 0, this);
    }
}
