package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.List;

/**
 * Forwards location updates from the Android system to the {@link WwdLocationController}.
 */
public final class LocationForwarder implements LocationListener {

  public final WwdLocationController owner;

  public LocationForwarder(WwdLocationController owner) {
    this.owner = owner;
  }

  @Override
  public final void onLocationChanged(List<Location> locations) {
    // For a batch only the newest, last location is forwarded; an empty list throws
    // IndexOutOfBoundsException.
    Location l = locations.get(locations.size() - 1);
    // A null message makes the controller evaluate only its stored messages.
    owner.updateState(null, l);
  }

  @Override
  public final void onLocationChanged(Location location) {
    owner.updateState(null, location);

  }

  @Override
  public final void onProviderDisabled(String provider) {
    // do not use
  }

  @Override
  public final void onProviderEnabled(String provider) {
    // do not use
  }

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras) {
    // do not use
  }
}
