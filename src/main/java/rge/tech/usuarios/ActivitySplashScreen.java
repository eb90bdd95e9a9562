/*
 * First screen shown at launch. If the "Comunidades" preference is empty, it downloads the area
 * list with ZonasTask and waits for taskFinished. Otherwise it goes straight to tutorialOIniciar.
 * That method either starts the first-run screens or opens the main activity, and in both cases it
 * finishes the splash screen.
 */
package rge.tech.usuarios;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import rge.tech.usuarios.common.BaseActivity;
import rge.tech.usuarios.inter.TaskInterface;
import rge.tech.usuarios.tasks.ZonasTask;
import rge.tech.usuarios.util.UtilidadApp;

public class ActivitySplashScreen extends BaseActivity implements TaskInterface {

    /**
     * Builds the intent for the main activity and passes on any notification text received in
     * EXTRA_AVISO. It also records that notice as opened in preferences and logs an analytics
     * event. Only the non-tutorial branch calls this, so a notice that arrives on first run is not
     * forwarded.
     */
    private Intent buildNextIntent(){
        Intent next = new Intent().setClass(this, ActivityMain.class);


        Intent intent = getIntent();
        String aviso = intent.getStringExtra(AppController.EXTRA_AVISO);
        if( aviso != null){
            next.putExtra(AppController.EXTRA_AVISO, aviso);
            UtilidadApp util = new UtilidadApp();
            util.avisoAbierto(aviso, prefs);
            registrarEventoGA("Notificacion", "OneSignal", "Opened");
        }

        return next;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        String jsonZonas = prefs.getString("Comunidades", "");
        if(jsonZonas == null || jsonZonas.equalsIgnoreCase("")) {
            //Cargar la lista de Comunidades, Provincias y Comarcas
            ZonasTask zonaTask = new ZonasTask();
            // This activity is passed as the TaskInterface, so the task reports back through
            // taskFinished. The result code is ignored there.
            zonaTask.inicializar(prefs, this, 100);
            zonaTask.execute();
        }

        else
            tutorialOIniciar();
    }

    @Override
    public void taskFinished(int result) {
        tutorialOIniciar();
    }

    /**
     * The "info" preference defaults to "si", so a fresh install takes the first-run branch. Any
     * other stored value sends the user directly to the main screen.
     */
    public void tutorialOIniciar(){
        String versionInfo = prefs.getString("info","si");
        if(versionInfo.equalsIgnoreCase("si")) {
            SharedPreferences.Editor editor = prefs.edit();
            // Resets "pActivated" to false before the first-run screens are shown.
            editor.putBoolean("pActivated", false);
            editor.apply();
            Intent intent = new Intent().setClass(this,ActivityAvisoGps.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.startActivity(intent);

            // Both activities are started one after the other. The terms infographic is launched
            // last, so it sits on top of the GPS notice.
            intent = new Intent().setClass(this, ActivityInfografia.class);
            intent.putExtra("conf", "terminos");
            this.startActivity(intent);
            this.finish();
        }else{
            this.startActivity(buildNextIntent());
            this.finish();
        }
    }
}
