/*
 * Suspending callback that receives a boolean trip-active flag and returns through its
 * continuation.
 */
package app.trips;

import ec.SuspendLambda;

public interface TripCallback {
    Object onTripUpdate(boolean active, SuspendLambda continuation);
}
