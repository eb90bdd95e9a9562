/*
 * Navigation action from the activate pairing screen to the error screen, which passes the
 * connection status and a fixed flow value of "activate" as string arguments.
 */
package pairing;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import rge.tech.usuarios.R;

public final class ActivateToErrorDirections implements NavDirections {
  /**
   * Must be non-null, since equals and hashCode both call methods on it.
   */
  public final String connectionStatus;
  
  public ActivateToErrorDirections(String paramString) {
    this.connectionStatus = paramString;
  }
  
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof ActivateToErrorDirections))
      return false; 
    ActivateToErrorDirections activateToErrorDirections = (ActivateToErrorDirections)paramObject;
    return this.connectionStatus.equals(activateToErrorDirections.connectionStatus);
  }
  
  @Override
  public final int getActionId() {
    return R.id.action_talririxDevicePairingActivateFragment_to_talririxDevicePairingErrorFragment;
  }
  
  @Override
  public final Bundle getArguments() {
    Bundle bundle = new Bundle();
    bundle.putString("fmOneConnectionStatus", this.connectionStatus);
    // The flow value is fixed for this class, so equals and hashCode only need connectionStatus;
    // the pro-device action puts "device_found" under the same key.
    bundle.putString("flow", "activate");
    return bundle;
  }
  
  @Override
  public final int hashCode() {
    // Int arithmetic wraps on overflow; a status whose hashCode is 1 gives 31 - 1655974669 =
    // -1655974638.
    return this.connectionStatus.hashCode() * 31 - 1655974669;
  }
  
  @Override
  public final String toString() {
    return "ActionTalririxDevicePairingActivateFragmentToTalririxDevicePairingErrorFragment(fmOneConnectionStatus=" + this.connectionStatus + ", flow=activate)";
  }
}
