/*
 * Retrofit call to incident-trace/{type_id}, made suspendable by the trailing Continuation.
 * Latitude and longitude go as strings with bearing, signal seconds and a both-directions flag.
 * The awaited result is a Response of ReportTrace items.
 */
package app.incident;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import nl.talririx.fmcore.models.data.traces.ReportTrace;

public interface IncidentTraceApi {
    @GET("incident-trace/{type_id}")
    Object getIncidentTraces(@Path("type_id") int typeId, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("bearing") int bearing, @Query("signalSeconds") int signalSeconds, @Query("bothDirections") boolean bothDirections, Continuation<? super Response<List<ReportTrace>>> continuation);
}
