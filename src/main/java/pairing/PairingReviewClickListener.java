/*
 * Handles two kinds of click, chosen by kind. Kind 0 treats target as the pairing review fragment.
 * For an FM Two device it navigates on to the reports step; otherwise it finishes the host
 * activity. Any other kind treats target as a ToolbarActionView and runs its listener.
 */
package pairing;

import android.app.Activity;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.core.coroutines.NavControllerKt;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingReviewFragment;
import nl.talririx.managers.ble.BleDeviceType;
import nl.talririx.views.ToolbarActionView;

/**
 * Click listener shared by two places: in the pairing review screen it moves on to the next step for FM Two devices
 * and closes the screen otherwise; on a toolbar action view it runs the action's callback.
 */
public final class PairingReviewClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; the target must have the matching type, or the cast there
     * fails.
     */
    public final int kind;
    public final Object target;

    public PairingReviewClickListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                TalririxDevicePairingReviewFragment reviewFragment = (TalririxDevicePairingReviewFragment) target;
                if (reviewFragment.getNavArgs().getDeviceType() == BleDeviceType.FM_TWO) {
                    NavController navController = FragmentKt.findNavController(reviewFragment);
                    BleDeviceType deviceType = reviewFragment.getNavArgs().getDeviceType();
                    // The device type is passed in the navigation action, so the reports screen
                    // gets the same type the review screen received.
                    NavControllerKt.navigateSafely(navController, new ActionDevicePairingReviewFragmentToDevicePairingReportsFragment(deviceType));
                    break;
                } else {
                    // This path covers every device type other than FM_TWO; if the fragment is
                    // detached and activity is null, the click does nothing.
                    Activity activity = reviewFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                        break;
                    }
                }
                break;
            default:
                kotlin.jvm.functions.Function0 toolbarAction = ((ToolbarActionView) target).getListener();
                // A toolbar view with no listener set ignores the click.
                if (toolbarAction != null) {
                    toolbarAction.invoke();
                }
                break;
        }
    }
}
