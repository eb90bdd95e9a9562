/*
 * Receives DriverServiceTimes paired with a RequestStatus, both delivered together in one Kotlin
 * Pair.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.enums.RequestStatus;
import landeto.cits.sdk.core.model.response.DriverServiceTimes;

import kotlin.Pair;

public abstract interface DriverServiceTimesListener {

  abstract void onMessageReceived(Pair<? extends RequestStatus, DriverServiceTimes> message);
}
