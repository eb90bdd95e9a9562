/*
 * Checks the device's location providers when a broadcast arrives and reports the result through
 * detectaSenalGps to the fragment AppController holds as its last one; nothing is reported when
 * that fragment is null or not added to an activity.
 */
package rge.tech.usuarios.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.common.BaseFragment;

public class GpsCheckReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final LocationManager manager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );
        BaseFragment ultimoFragment = AppController.getInstance().getUltimoFragment();

        // Either GPS or network being enabled counts as a signal, so false is reported only when
        // both are off.
        if (manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) || manager.isProviderEnabled( LocationManager.NETWORK_PROVIDER) ) {
            if (ultimoFragment != null && ultimoFragment.isAdded()) {
                ultimoFragment.detectaSenalGps(true);
            }
        } else {
            if (ultimoFragment != null && ultimoFragment.isAdded()) {
                ultimoFragment.detectaSenalGps(false);
            }
        }
    }
}
