/*
 * Handles two kinds of click, chosen by kind, with the two Object fields cast differently in each
 * branch. Kind 0 treats them as the error card binding and the error fragment, then starts a
 * device scan. Any other kind treats them as a toolbar and a menu item, and forwards the item to
 * the toolbar's activity.
 */
package pairing;

import android.view.MenuItem;
import android.view.View;

import app.databinding.MultiButtonCardBinding;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingErrorFragment;
import nl.talririx.managers.ble.BleDeviceManager;
import nl.talririx.managers.ble.BleDeviceType;
import nl.talririx.views.NightmodeToolbar;

/**
 * Click listener shared by two places: in the pairing error screen it starts a new scan for FM One and FM Two devices,
 * on a toolbar it forwards a menu item click.
 */
public final class PairingScanClickListener implements View.OnClickListener {
    public final int kind;
    public final Object binding;
    public final Object errorFragment;

    public PairingScanClickListener(int kind, Object binding, Object errorFragment) {
        super();
        this.kind = kind;
        this.binding = binding;
        this.errorFragment = errorFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                MultiButtonCardBinding cardBinding = (MultiButtonCardBinding) this.binding;
                TalririxDevicePairingErrorFragment fragment = (TalririxDevicePairingErrorFragment) this.errorFragment;
                // The button's loading animation starts before the scan request, so the user sees
                // progress right away.
                cardBinding.actionButton.startLoadingAnimation();
                // ViewModelProvider scoped to the fragment returns the same view model on every
                // click. It creates one only on the first request.
                DevicePairingErrorViewModel viewModel = new androidx.lifecycle.ViewModelProvider(fragment).get(DevicePairingErrorViewModel.class);
                // Only FM One and FM Two are listed, so the scan is limited to those two device
                // types.
                BleDeviceManager.Companion.getInstance(viewModel.getApplication()).scanAndConnectNewDevice(true, kotlin.collections.CollectionsKt.listOf(new BleDeviceType[]{BleDeviceType.FM_ONE, BleDeviceType.FM_TWO}));
                break;
            default:
                ((NightmodeToolbar) this.binding).getActivity().onOptionsItemSelected((MenuItem) this.errorFragment);
                break;
        }
    }
}
