/*
 * Starts location updates into a callback that takes a Location, and stops them again.
 */
package landeto.cits.sdk.core.interfaces;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract interface CITSLocationProvider
{
	abstract void start(Function1<? super Location, Unit> locationCallback);
	abstract void stop();
}
