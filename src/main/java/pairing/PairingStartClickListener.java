/*
 * Chooses where the pairing start button leads. If the app lacks Bluetooth permissions and they
 * were not permanently denied, the permission screen opens with an animation. Otherwise the
 * activation screen opens.
 */
package pairing;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import app.core.coroutines.NavControllerKt;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingStartFragment;
import app.settings5.PermissionUtil;

import rge.tech.usuarios.R;

/**
 * Click listener for the start button in the device pairing screen. Moves on to the permission screen or to the
 * activation screen.
 */
public final class PairingStartClickListener implements View.OnClickListener {
    public final TalririxDevicePairingStartFragment fragment;

    public PairingStartClickListener(TalririxDevicePairingStartFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // the permission screen is shown only when neither check passes
        boolean isPermissionNeeded = false;
        // A detached fragment has no activity, so neither permission check can run and the click
        // is ignored.
        if (activity != null) {
            if (!PermissionUtil.INSTANCE.hasBluetoothPermissions(activity)) {
                // A permanently denied permission cannot be requested again through the system
                // dialog. In that case the flow goes straight to activation instead of to the
                // permission screen.
                if (!PermissionUtil.INSTANCE.isBluetoothPermanentlyDenied(activity)) {
                    isPermissionNeeded = true;
                }
            }
            // Worked cases: permissions granted gives activation; not granted and not permanently
            // denied gives the permission screen; not granted but permanently denied gives
            // activation.
            if (isPermissionNeeded) {
                NavControllerKt.navigateSafelyWithAnimation(FragmentKt.findNavController(fragment),
                        new ActionOnlyNavDirections(R.id.action_talririxDevicePairingStartFragment_to_talririxDevicePairingPermissionFragment));
            } else {
                // This plain navigateSafely call has no animation, unlike the permission branch
                // above.
                NavControllerKt.navigateSafely(FragmentKt.findNavController(fragment),
                        new ActionOnlyNavDirections(R.id.action_talririxDevicePairingStartFragment_to_talririxDevicePairingActivateFragment));
            }
        }
    }
}
