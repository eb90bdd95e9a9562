/*
 * Contract for trip operations, most of them suspending. They cover adding a manual trip, creating
 * a titled trip of a given type, generating a trip from data, saving generated data and loading
 * trips. Only isTripRecordingEnabled answers directly, given a Context.
 */
package app.trips;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import nl.talririx.triphistory.data.model.request.ManualTripRequest;
import nl.talririx.triphistory.domain.model.FMTrip;
import nl.talririx.triphistory.domain.model.GenerateTripData;

public interface TripRepository {
    Object addManualTrip(ManualTripRequest manualTripRequest, ContinuationImpl continuation);

    Object createTrip(String title, String description, FMTrip.Type type, ContinuationImpl continuation);

    Object generateTrip(GenerateTripData generateTripData, ContinuationImpl continuation);

    boolean isTripRecordingEnabled(Context context);

    Object loadTrips(SuspendLambda continuation);

    Object saveGeneratedTrip(GenerateTripData generateTripData, ContinuationImpl continuation);
}
