package app.incident;

import kotlin.coroutines.Continuation;

import i90.c0_2;

import java.util.List;

import l90.f_2;
import l90.s;
import l90.t;

import nl.talririx.fmcore.models.data.traces.ReportTrace;

public interface IncidentTraceApi {
    /**
     * Latitude and longitude are passed as strings, so the caller decides their formatting and
     * precision.
     */
    @f_2("incident-trace/{type_id}")
    Object getIncidentTraces(@s("type_id") int typeId, @t("latitude") String latitude, @t("longitude") String longitude, @t("bearing") int bearing, @t("signalSeconds") int signalSeconds, @t("bothDirections") boolean bothDirections, Continuation<? super c0_2<List<ReportTrace>>> continuation);
}
