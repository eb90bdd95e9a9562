package pairing;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Close action of the pairing screens (start, permission, warnings): leaves the pairing flow.
 */
public final class PairingStartCloseClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public PairingStartCloseClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
