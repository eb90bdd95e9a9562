package pairing;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import rge.tech.usuarios.R;

/**
 * Navigates from the device step to the error step. The flow argument is fixed to "device_found"
 * so the error screen can tell where it came from.
 */
public final class ProDeviceToErrorDirections implements NavDirections {
  public final String connectionStatus;
  
  public ProDeviceToErrorDirections(String paramString) {
    this.connectionStatus = paramString;
  }
  
  /**
   * equals and hashCode use only connectionStatus, which must be non-null or both of them throw.
   */
  @Override
  public final boolean equals(Object paramObject) {
    if (this == paramObject)
      return true; 
    if (!(paramObject instanceof ProDeviceToErrorDirections))
      return false; 
    ProDeviceToErrorDirections proDeviceToErrorDirections = (ProDeviceToErrorDirections)paramObject;
    return this.connectionStatus.equals(proDeviceToErrorDirections.connectionStatus);
  }
  
  @Override
  public final int getActionId() {
    return R.id.action_talririxDevicePairingProDeviceFragment_to_talririxDevicePairingErrorFragment;
  }
  
  @Override
  public final Bundle getArguments() {
    // A new Bundle is built on every call, so a caller can modify it freely.
    Bundle bundle = new Bundle();
    bundle.putString("fmOneConnectionStatus", this.connectionStatus);
    bundle.putString("flow", "device_found");
    return bundle;
  }
  
  @Override
  public final int hashCode() {
    return this.connectionStatus.hashCode() * 31 - 597524391;
  }
  
  @Override
  public final String toString() {
    return "ActionTalririxDevicePairingProDeviceFragmentToTalririxDevicePairingErrorFragment(fmOneConnectionStatus=" + this.connectionStatus + ", flow=device_found)";
  }
}
