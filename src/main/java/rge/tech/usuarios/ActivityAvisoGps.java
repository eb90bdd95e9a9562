/*
 * Location consent screen. It records the user's choice, requests the runtime location permission
 * when needed, starts location updates through the BaseLocation superclass, and opens ActivityMain
 * once a fix arrives or the user continues. The button handlers are cancelar, permitir, habilitar
 * and continuar, and each takes the tapped View. Location callbacks call continuar with null.
 * pendingResultSuccessfull stores a Handler and a delayed DelayedGpsCheck in the handler and
 * timeoutRunnable fields. continuar cancels that check before this screen finishes. locationCount
 * lets the permission paths move on at once if a fix already came in.
 */
package rge.tech.usuarios;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.Picasso;

import rge.tech.usuarios.common.BaseLocation;

public class ActivityAvisoGps extends BaseLocation{

    ProgressWheel progressWheel = null;
    /**
     * Counts onLocationChanged calls. Any value above zero means a fix was already received, so
     * the permission paths skip waiting and continue.
     */
    int locationCount = 0;
    /**
     * handler and timeoutRunnable stay null until pendingResultSuccessfull takes its non-battery
     * branch. For this reason continuar checks handler for null first.
     */
    Handler handler = null;
    Runnable timeoutRunnable = null;

    private void showProgress()
    {
        ProgressWheel wheel = (ProgressWheel)findViewById(R.id.progress_wheel);
        wheel.setVisibility(View.VISIBLE);
        wheel.spin();
    }

    /**
     * Switches the screen to the "enable location / continue anyway" state. It shows those two
     * buttons, hides cancel and permit, and swaps in the matching image and question text.
     */
    private void showGpsPrompt()
    {
        Button btnHabilitar = (Button) findViewById(R.id.btnHabilitar);
        Button btnContinue = (Button) findViewById(R.id.btnContinue);
        Button btnCancelar = (Button) findViewById(R.id.btnCancelar);
        Button btnPermitir = (Button) findViewById(R.id.btnPermitir);

        btnHabilitar.setVisibility(View.VISIBLE);
        btnContinue.setVisibility(View.VISIBLE);
        btnCancelar.setVisibility(View.INVISIBLE);
        btnPermitir.setVisibility(View.INVISIBLE);

        ImageView imageView = (ImageView)findViewById(R.id.imageAviso);
        Picasso.with(this).load(R.drawable.seguro).into(imageView);

        ((TextView) findViewById(R.id.textAviso)).setText(R.string.pregunta_seguro);
    }

    /**
     * Records the refusal in analytics and as a user property. It then clears pPositionActivated,
     * so onConnectionFailed ignores later connection failures.
     */
    public void cancelar(View view)
    {
        registrarEventoGA("gps", "autorizacion", "NO");
        addUserProperty("location_service", "user_cancel");
        pPositionActivated = false;
        updateGpsEnabled(pPositionActivated);
        showGpsPrompt();
    }

    public void continuar(View view)
    {
        showProgress();
        // Removes the pending delayed GPS check, so it cannot fire after this activity has
        // finished and ActivityMain has started.
        if (handler != null)
        {
            handler.removeCallbacks(timeoutRunnable);
        }
        startActivity(new Intent().setClass(this, ActivityMain.class));
        finish();
    }

    protected void frenarRuedita()
    {
        ProgressWheel progressWheel = (ProgressWheel)findViewById(R.id.progress_wheel);
        progressWheel.stopSpinning();
        progressWheel.setVisibility(View.INVISIBLE);
    }

    public void habilitar(View view)
    {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult)
    {
        // Acts only when the user had allowed location. After a cancel, failures are ignored and
        // the prompt is not shown again.
        if (pPositionActivated)
        {
            Log.d("AvisoGps", "Connection failed: " + connectionResult.toString());
            showGpsPrompt();
            updateGpsEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aviso_gps);

        // The first visible state hides enable/continue and the spinner, which leaves cancel and
        // permit as the choices.
        Button btnHabilitar = (Button) findViewById(R.id.btnHabilitar);
        Button btnContinue = (Button) findViewById(R.id.btnContinue);
        btnHabilitar.setVisibility(View.INVISIBLE);
        btnContinue.setVisibility(View.INVISIBLE);
        ProgressWheel wheel1 = (ProgressWheel)findViewById(R.id.progress_wheel);
        wheel1.setVisibility(View.INVISIBLE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_aviso_gps, menu);
        return true;
    }

    @Override
    public void onLocationChanged(Location location)
    {
        Log.d("AvisoGps", "Firing(gps) onLocationChanged..............................................");
        locationCount++;

        mCurrentLocation = location;
        updateGpsEnabled(true);
        // Stores the position as "latitude|longitude". For example, 40.4 and -3.7 become
        // "40.4|-3.7". Every callback then calls continuar, which leaves the screen.
        updateGpsPosition(Double.toString(location.getLatitude()) + "|" +
                Double.toString(location.getLongitude()));

        continuar(null);
    }

    @Override
    public void onLocationServicesDisabled()
    {
        showGpsPrompt();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            // Request code 200 is the one passed to requestPermissions in permitir.
            case 200: {

                // grantResults[0] corresponds to coarse location, the first entry in the array
                // requested by permitir.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {

                    // Both calls always run. The reconnect result only matters when
                    // startLocationUpdates returns false.
                    boolean isReconnecting = tryReconnectLocation();
                    boolean isStartingUp = startLocationUpdates(this);

                    if(!isStartingUp)
                    {
                        Button btnPermitir = (Button)findViewById(R.id.btnPermitir);
                        btnPermitir.setVisibility(View.VISIBLE);
                        frenarRuedita();
                    }
                    // Continues when a fix has already arrived, or when updates could not start
                    // but the reconnect succeeded. Otherwise it waits for onLocationChanged.
                    if (locationCount>0 || (!isStartingUp && isReconnecting))
                    {
                        continuar(null);
                    }

                } else {

                    Toast.makeText(getApplication(), R.string.permiso_requerido, Toast.LENGTH_LONG).show();
                    frenarRuedita();

                }
                return;
            }
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void pendingResultSuccessfull()
    {
        // With GPS on but network location off, a battery warning dialog is shown, and its dismiss
        // and accept listeners decide the next step. In all other cases DelayedGpsCheck runs on
        // the main thread after 2100 ms.
        if (gpsEnabled && !networkEnabled)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setCancelable(true);
            builder.setTitle(getString(R.string.titulo_bateria));
            builder.setMessage(getString(R.string.aviso_bateria_gps));
            builder.setOnDismissListener(new DismissListener(this));
            builder.setPositiveButton(getString(R.string.accept), new PositiveClickListener(this));

            builder.show();
        }
        else
        {
            handler = new Handler(Looper.getMainLooper());
            timeoutRunnable = new DelayedGpsCheck(this);
            handler.postDelayed(timeoutRunnable, 2100);
        }
    }

    public void permitir(View view)
    {
        showProgress();

        Button btnPermitir = (Button)findViewById(R.id.btnPermitir);
        btnPermitir.setVisibility(View.INVISIBLE);

        registrarEventoGA("gps", "autorizacion", "SI");
        addUserProperty("location_service", "user_allow");
        pPositionActivated = true;
        updateGpsEnabled(pPositionActivated);

        // Both start at 0, the value of PERMISSION_GRANTED. Below API 23 the check therefore
        // counts as granted and no runtime request is made.
        int permissionCheckCoarse = 0, permissionCheckFine = 0;
        if (Build.VERSION.SDK_INT >= 23) {
            permissionCheckCoarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            permissionCheckFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // A request is made only when neither permission is held. Either coarse or fine alone is
        // enough to go straight to location updates.
        if(permissionCheckCoarse != PackageManager.PERMISSION_GRANTED && permissionCheckFine != PackageManager.PERMISSION_GRANTED)
        {
            ActivityCompat.requestPermissions(
                    this,
                    new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                    200);
        }
        else
        {
            // Its result is ignored here, unlike in onRequestPermissionsResult. Only the start
            // result and locationCount decide what happens next.
            tryReconnectLocation();
            boolean isStartingUp = startLocationUpdates(this);
            if(!isStartingUp)
            {
                btnPermitir.setVisibility(View.VISIBLE);
                frenarRuedita();
            }
            if (locationCount > 0)
            {
                continuar(null);
            }

        }
    }


}
