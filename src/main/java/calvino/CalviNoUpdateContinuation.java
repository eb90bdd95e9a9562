/*
 * A coroutine continuation for a data update on ReportsService. When resumed, it records the
 * value, sets the top bit of label and calls the static ReportsService.updateData with the
 * service, 0 and itself as the continuation.
 */
package calvino;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "nl.talririx.fmcore.data.datamanager.calvino.PoliceHotspotDataService", f = "PoliceHotspotDataService.kt", l = {28}, m = "updateDataForCountry$suspendImpl", v = 2)
public final class CalviNoUpdateContinuation extends ContinuationImpl {
    public final ReportsService service;
    // Holds the resumed value; it is stored before updateData is called again.
    public Object result;
    public int label;

    public CalviNoUpdateContinuation(ReportsService service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The middle argument is always 0 here, and updateData's return value, a suspension marker
        // included, is passed straight back.
        return ReportsService.updateData(this.service, 0, this);
    }
}
