/*
 * Retrofit suspend GET that fetches an RDWResponse for a license plate, with the plate given as a
 * path segment.
 */
package app.rdw2;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;

import nl.talririx.models.data.rdw.RDWResponse;

public interface RdwApi {
    @GET("/vehicle/{licensePlate}")
    Object getVehicle(@Path("licensePlate") String licensePlate, Continuation<? super Response<RDWResponse>> continuation);
}
