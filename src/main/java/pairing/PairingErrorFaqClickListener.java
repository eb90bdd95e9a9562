/*
 * Handles the FAQ button on the pairing error screen. It records an analytics event and then opens
 * the device-connection URL from a string resource through a VIEW intent.
 */
package pairing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.analytics2.AnalyticsLogger;
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingErrorFragment;
import nl.talririx.fmcore.data.model.StringParam;

import rge.tech.usuarios.R;

/**
 * Click listener for the FAQ button in the pairing error screen. Logs the tap and opens the device connection page.
 */
public final class PairingErrorFaqClickListener implements View.OnClickListener {
    public final TalririxDevicePairingErrorFragment errorFragment;

    public PairingErrorFaqClickListener(TalririxDevicePairingErrorFragment errorFragment) {
        super();
        this.errorFragment = errorFragment;
    }

    @Override
    public final void onClick(View v) {
        Fragment fragment = this.errorFragment;
        Context context = fragment.getContext();
        // getContext returns null while the fragment is detached; in that case only the logging is
        // skipped and the intent below is still sent.
        if (context != null) {
            AnalyticsLogger.logEventWithParams(context, "Roadwatch_hardware_pairing_faq_tapped", new StringParam("fromScreen", "found screen"));
        }
        Intent intent = new Intent();
        // ACTION_VIEW on a web URL lets whichever installed app handles links, usually a browser,
        // open the page.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(fragment.getString(R.string.url_fm_device_connect)));
        fragment.startActivity(intent);
    }
}
