/*
 * Predicate that is true when a cached report trace's timestamp is at least one hour behind
 * elapsedRealtime, so the timestamp must come from that clock. For example, a difference of
 * 3,600,000 ms gives true.
 */
package app.trace;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.models.data.traces.ReportTraceCacheItem;

/// 1 hour
public final class TraceAgeCheck implements Function1<ReportTraceCacheItem, Boolean> {
    @Override
    public final Boolean invoke(ReportTraceCacheItem it) {
    	return SystemClock.elapsedRealtime() - it.getTimestamp() >= TimeUnit.HOURS.toMillis(1);
    }
}
