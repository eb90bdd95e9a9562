/*
 * Shared base for fragments hosted by ActivityMain. It caches the activity, the "Preferences" file
 * and the saved community/province/comarca tree on attach. Location fixes that pass an accuracy
 * filter start a ComarcaLocation task. That task resolves the coordinates to a comarca id, usually
 * with a local point-in-polygon test, and marks the match as the automatic GPS comarca in the
 * saved tree. ZonasComarcas builds the list adapter of automatic and selected comarcas, then
 * chains UserConfAsync to push the tree back to the activity. Each task field is started only
 * while null and is cancelled and cleared in onStop. The static fields are shared by every
 * instance.
 */
package rge.tech.usuarios.common;

import android.app.Activity;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rge.tech.usuarios.ActivityMain;
import rge.tech.usuarios.AppController;
import rge.tech.usuarios.R;
import rge.tech.usuarios.adapter.ComprobarWifi;
import rge.tech.usuarios.adapter.JSONParser;
import rge.tech.usuarios.inter.TaskInterface;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;
import rge.tech.usuarios.util.ComarcasUtil;
import rge.tech.usuarios.util.PointLocation;
import rge.tech.usuarios.util.PointXy;

/**
 * La idea es que todos los fragments que heredan de BaseFragment compartan esta parte del código base
 */
public class BaseFragment extends Fragment implements TaskInterface {
    /**
     * Static, so every BaseFragment instance sees the last attached activity. getPrefs falls back
     * to it when activityMain is null.
     */
    public static Context mContext;

    /**
     * Assigned by a cast in onAttach, so the host must be an ActivityMain or attaching throws
     * ClassCastException. It is null again after onDetach.
     */
    public ActivityMain activityMain = null;
    /** Preferencias compartidas globales. */
    public SharedPreferences prefs = null;

    /** Lista de comunidades / provincias / Comarcas. */
    protected List<Comunidad> listaComGuardados = null;

    /** Vista básica. */
    public View rootView = null;

    /** Indica si se muestran los mensajes del análisis de posición. */
    protected boolean mostrarCartelito = false;

    /** Variable que indica que GPS ya ha cambiado de comarca. */
    protected boolean cambioDeComarcaGPS = false;
    /** Para análisis de GPS y comarcas. */
    protected ComarcaLocation comarcaLocation = null;
    /** Activar GPS o no */
    public boolean pPositionActivated = false;
    /** lista comarcas check */
    public static ComarcaAdapter comarcaAdapter;
    /** Contador de cálculos de comarca */
    private static int callCount = 0;
    /** Contador de errores de comarca */
    private static int failureCount = 0;

    /** ListView */
    public ListView lv = null;

    /** comarcaLocation / userConfAsyncTask / zonasComarcasTaks */
    protected UserConfAsync userConfAsyncTask = null;
    /**
     * While non-null, requestZonasComarcas will not start another run. onStop cancels it and sets
     * it back to null.
     */
    protected ZonasComarcas zonasComarcasTaks = null;

    /** Conexión pendiente */
    protected boolean hasPendingConnection = false;

    /** IDs de las comarcas marcadas */
    public List<Integer> pos = null;

    /** Libreria de comarcas */
    protected ComarcasUtil comUtil = new ComarcasUtil();

    /** Última localización aceptada */
    public static Location mCurrentLocation = null;

    /**
     * Empty hook for subclasses to override.
     */
    public void speechToText(String txt) {
    }

    /**
     * Overloaded with the getter below; this form stores the flag.
     */
    public void hasPendingConnection(boolean hasPendingConnection) {
        this.hasPendingConnection = hasPendingConnection;
    }

    public boolean hasPendingConnection() {
        return hasPendingConnection;
    }

    /**
     * Empty hook; subclasses receive the resolved address here.
     */
    public void obtuveDireccion(Address address) {
    }

    /**
     * Empty hook telling subclasses whether a GPS signal arrived.
     */
    public void detectaSenalGps(boolean recibida) {
    }

    /**
     * Indica si el fragment está o no en el tab
     */
    public int estoyEnTab() {
        // The base class always reports 0; subclasses override this to report their tab.
        return 0;
    }

    /**
     * Returns true only when density is at least medium, the layout size is normal, large or
     * xlarge, and the height minus 330 px exceeds 200 px. Needs activityMain to be set. Example:
     * 240 dpi, normal layout, 800 px height gives 470 > 200, so true; 480 px gives 150, so false.
     */
    protected boolean getPantallaMinima() {

        boolean microscrenen = false;
        boolean minolcd = false;
        boolean heightSizeok = false;
        /**** Comprueba resolucion ***/
        DisplayMetrics metrics = new DisplayMetrics();
        activityMain.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mdpi = metrics.densityDpi;
        // The medium test alone decides the outcome: 120 dpi falls to the final else, while 160 or
        // 240 dpi match here.
        if (mdpi >= DisplayMetrics.DENSITY_MEDIUM) {
            microscrenen = true;// se necesita mas o igual de 160 ppi
        } else if (mdpi >= DisplayMetrics.DENSITY_HIGH) {
            microscrenen = true;// se necesita mas o igual de 160 ppi
        } else {
            microscrenen = false;;// se necesita mas o igual de 160 ppi
        }

        /**** Comprueba tipo de pantalla ***/
        int screenSize = activityMain.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
        case Configuration.SCREENLAYOUT_SIZE_LARGE:
            minolcd = true;
            break;
        case Configuration.SCREENLAYOUT_SIZE_NORMAL:
            minolcd = true;
            break;
        case Configuration.SCREENLAYOUT_SIZE_SMALL:
            minolcd = false;
            break;
        case Configuration.SCREENLAYOUT_SIZE_XLARGE:
            minolcd = true;
            break;
        // SIZE_UNDEFINED and any unlisted value count as too small.
        default:
            minolcd = false;
        }

        int minHeight = 200;
        int actualHeight = metrics.heightPixels;
        // 330 px are set aside, so heightPixels must exceed 530 for heightSizeok to be true.
        actualHeight -= 330;
        if (actualHeight > minHeight) {
            heightSizeok = true;
        }

        if (microscrenen && minolcd && heightSizeok) {
            return true;
        } else {
            return false;
        }

    }

    /** Quita la primera comarca marcada por GPS y devuelve su ID (0 si no hay ninguna) */
    protected int quitarComarcaGpsAutomatico() {
        // Quita la comarca activada por GPS
        if (listaComGuardados != null) {
            // Walks the whole nested tree but clears only the first comarca flagged as automatic,
            // returning at once. Any further flagged entries stay as they are.
            for (Comunidad com : listaComGuardados) {
                for (Provincia prov : com.getProvincias()) {
                    for (Comarca comar : prov.getComarcas()) {
                        if (comar.isAuto()) {
                            comar.setAuto(false);
                            // Reports the cleared id to the activity under the "comarca_id_" key
                            // with a null third argument.
                            activityMain.addUserProperty("comarca_id_", "" + comar.getId(), null);
                            return comar.getId();
                        }
                    }
                }
            }
        }
        // 0 means no automatic comarca was found, or the list is null. ComarcaLocation compares
        // this value with the id it finds to decide whether the GPS comarca changed.
        return 0;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attach runs before onCreate, so prefs is already set when onCreate reads it.
        activityMain = (ActivityMain) activity;
        mContext = activity;
        prefs = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        // The setAuto calls made later by this class act on the Comarca objects in the list
        // returned here.
        listaComGuardados = activityMain.getListaComGuardados();

    }

    // Limpia por reflexión el FragmentManager hijo
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Uses reflection to null the support Fragment's private child manager field. If the
            // support library lacks that field name, the RuntimeException thrown below makes
            // detach fail.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        // Everything cached in onAttach is cleared, and methods such as obtenerSeguimientoActivado
        // and isModoViaje check for null afterwards. Because mContext is static, this clears it
        // for all instances.
        activityMain = null;
        listaComGuardados = null;
        mContext = null;
        prefs = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every non-null task is cancelled and its reference cleared.
        if (zonasComarcasTaks != null) {
            // cancel(true) also requests interruption of a running doInBackground.
            zonasComarcasTaks.cancel(true);
            zonasComarcasTaks = null;
        }
        if (userConfAsyncTask != null) {
            userConfAsyncTask.cancel(true);
            userConfAsyncTask = null;
        }
        if (comarcaLocation != null) {
            // Cancelling this task routes it to onCancelled instead of onPostExecute, so a later
            // location fix can start a new lookup.
            comarcaLocation.cancel(true);
            comarcaLocation = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads whether positioning is enabled, defaulting to off. onStart reads it again.
        pPositionActivated = prefs.getBoolean("pActivated", false);

    }

    /**
     * Stores true under the caller-given key. apply writes asynchronously, so the value is visible
     * in memory at once.
     */
    protected void marcarSeguimientoGps(String tipo) {
        Editor edit = prefs.edit();
        edit.putBoolean(tipo, true);
        edit.apply();
    }

    public void desmarcarSeguimientoGps(String tipo) {
        Editor edit = prefs.edit();
        edit.putBoolean(tipo, false);
        edit.apply();
    }

    /**
     * An absent key counts as tracking on, but a null prefs (after detach) yields false.
     */
    public boolean obtenerSeguimientoActivado(String tipo) {
        boolean isTracking = false;
        if (prefs != null) {
            isTracking = prefs.getBoolean(tipo, true);
        }
        return isTracking;
    }

    /**
     * Flips the value read by obtenerSeguimientoActivado. Example: if the key is absent, it reads
     * true, writes false and returns false. prefs must be non-null for edit().
     */
    public boolean toggleSeguimiento(String tipo) {
        boolean isTracking = obtenerSeguimientoActivado(tipo);
        isTracking = !isTracking;
        Editor edit = prefs.edit();
        edit.putBoolean(tipo, isTracking);
        edit.apply();
        return isTracking;
    }

    /**
     * Lazily recreates prefs from the same "Preferences" file. It needs either activityMain or the
     * static mContext to be non-null.
     */
    public SharedPreferences getPrefs() {
        if (prefs == null) {
            if (activityMain != null) {
                prefs = activityMain.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            } else {
                prefs = mContext.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            }
        }
        return prefs;
    }

    /**
     * Checks connectivity first; without internet it shows an alert crouton and opens nothing.
     */
    protected void abrirAyudaLegalitas() {
        ComprobarWifi isInternet = new ComprobarWifi(getActivity(), getActivity());
        if (!isInternet.hayInternet()) {
            safeCrouton(getActivity(), getString(R.string.msg_info1), Style.ALERT);
            return;
        }

        Builder alertDialog = new Builder(getActivity());
        alertDialog.setTitle(R.string.info_legalitas);
        WebView wv = new WebView(getActivity());
        wv.getSettings().setJavaScriptEnabled(true);
        // Loads a page bundled in the app's assets rather than a remote page.
        wv.loadUrl("file:///android_asset/info.html"); // Aquí pongo el htm,
                                                       // el cual debe estar en
                                                       // src/main/assets/
        wv.setWebViewClient(new LegalInfoWebViewClient(this));

        alertDialog.setView(wv);
        alertDialog.setNegativeButton("Cerrar", new LegalDialogCloseListener(this));
        alertDialog.show();
    }

    /**
     * Delegates to ComarcasUtil with the activity's current tree and returns null once detached.
     */
    protected Comarca comarcaActualGps() {
        Comarca com = null;
        if (activityMain != null) {
            com = comUtil.comarcaActualGps(activityMain.getListaComGuardados());
        } else {
            com = null;
        }

        return com;
    }

    /**
     * Empty callbacks kept for the location-services interface.
     */
    public void onConnectionFailed(ConnectionResult result) {
    }

    public void onConnectionSuspended(int cause) {
    }

    /**
     * Travel mode tightens the accepted accuracy radius from 3000 m to 1000 m. Example: a fix with
     * 1500 m accuracy is discarded in travel mode but accepted otherwise.
     */
    public void onLocationChanged(Location location) {
        /** GPS */
        final float accuracy = isModoViaje() ? 1000f : 3000f;
        if (location != null && activityMain != null) {
            if (location.getAccuracy() > accuracy) {
                Log.i("GPS", "Descarta por poca precision: " + location.getAccuracy());
                return;
            }
            // Guarda la localización actual
            mCurrentLocation = location;

            // mostrarCartelito controls both this notice and the messages of the task started
            // below.
            if (mostrarCartelito) {
                safeCrouton(getActivity(), getString(R.string.analiza_posicion), Style.CONFIRM);
            }

            // The "lat|lon" format matches the split done in findComarcaByLocation.
            String coords = location.getLatitude() + "|" + location.getLongitude();
            // The activity receives every accepted fix, even when no lookup is started.
            activityMain.updateGpsPosition(coords);

            // Only one lookup at a time: a new task starts only while comarcaLocation is null,
            // which onStop and onCancelled-driven cancellation restore.
            if (!coords.equalsIgnoreCase("null") && comarcaLocation == null) {
                comarcaLocation = new ComarcaLocation();
                // The origin number travels with the task so that taskFinished can tell the tasks
                // apart.
                comarcaLocation.setOrigen(102);
                comarcaLocation.inicializar(mostrarCartelito);
                comarcaLocation.execute(coords);
            }
        }
    }

    /**
     * Se lanza en el evento onStart del fragment
     */
    public void onStart() {
        // Re-reads pActivated so that changes made while the fragment was stopped take effect,
        // resets the static BaseLocation.modoEnvio flag, and registers this fragment with the
        // AppController singleton.
        super.onStart();
        final ActivityMain act = activityMain;
        BaseLocation.modoEnvio = false;
        if (prefs != null) {
            pPositionActivated = prefs.getBoolean("pActivated", false);
        }
        AppController.getInstance().setUltimoFragment(this);
    }

    /** Carga la lista de comarcas seleccionadas */
    protected void requestZonasComarcas() {
        // Repeated calls while a task is held do nothing. The empty string argument is ignored by
        // doInBackground.
        if (zonasComarcasTaks == null) {
            zonasComarcasTaks = new ZonasComarcas();
            zonasComarcasTaks.setOrigen(107);
            zonasComarcasTaks.execute("");
        }

    }

    /***
     * Estas son las clases ASYNC, que extienden de BaseAsyncTask, así todas
     * estas clases llamarán al método overrided final de la interfaz (
     * TaskInterface esto es importante para que todas las clases asíncronas
     * tengan un método al que puedan llamar una vez que hayan terminado su
     * ejecución.
     */
    public class ZonasComarcas extends BaseAsyncTask {
        /**
         * onPreExecute runs on the UI thread before the list is built. With positioning off, the
         * automatic comarca is cleared so it is not listed.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Quita la comarca activada por GPS
            if (!pPositionActivated) {
                quitarComarcaGpsAutomatico();
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Builds the adapter off the UI thread into the static comarcaAdapter, or nulls it
            // when the fragment is not added.
            if (isAdded()) {
                comarcaAdapter = new ComarcaAdapter(getActivity(), R.layout.lista_fragment3,
                        crearListaComarcas(listaComGuardados));
            } else {
                comarcaAdapter = null;
            }

            return null;
        }

        /**
         * Mendiante este método, sabremos que se ha salido de la clase async
         */
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // A detached fragment skips the UI updates, the chained task and the activity
            // notification.
            if (!isAdded()) {
                return;
            }

            // The adapter is only attached if a subclass has assigned lv.
            if (lv != null) {
                lv.setAdapter(comarcaAdapter);
                if (comarcaAdapter != null) {
                    comarcaAdapter.notifyDataSetChanged();
                }
            }

            // Chains the configuration push after the list is built, unless one is already held.
            if (userConfAsyncTask == null) {
                userConfAsyncTask = new UserConfAsync();
                userConfAsyncTask.setOrigen(106);
                userConfAsyncTask.execute();
            }

            FragmentActivity act = getActivity();
            // The host is notified only if it implements TaskInterface; this fragment's own
            // taskFinished is not called.
            if (act != null && TaskInterface.class.isAssignableFrom(act.getClass())) {
                ((TaskInterface) act).taskFinished(origen);
            }
        }
    }

    public class ComarcaLocation extends BaseAsyncTask {
        private String apiUrl = "https://api.backend.example/V4/";
        /**
         * True from onPreExecute until the end of onPostExecute, and reported through isRunning.
         */
        private boolean running = false;
        private ProgressDialog progressDialog = null;
        private boolean showMessages = false;
        /** Lista de comarcas encontradas */
        private List<Comarca> comarcasEncontradas;
        /** Indica el cambio de comarca GPS */
        private boolean cambioComarcaGps = false;

        /**
         * Returns this task's own change flag, which is separate from the fragment's
         * cambioDeComarcaGPS field.
         */
        public boolean getCambioDeComarcaGPS() {
            return cambioComarcaGps;
        }

        /**
         * Must be called before execute, because onPreExecute reads showMessages to decide whether
         * to show the progress dialog.
         */
        public void inicializar(boolean showMessages) {
            this.showMessages = showMessages;
        }

        /**
         * Pide al server el ID de comarca enviando las coordenadas
         */
        private Integer requestComarcasFromServer(String... params) {
            // Creating JSON Parser instance
            JSONParser jParser = new JSONParser();
            // Falls back to "0" when prefs is unavailable or the fragment is detached.
            String usuario = "0";
            if (prefs != null && isAdded()) {
                usuario = prefs.getString("usuario", "0");
            }

            // getting JSON string from URL
            List<NameValuePair> nvp = new ArrayList<NameValuePair>();
            nvp.add(new BasicNameValuePair("action", "comarca"));
            // punto carries the "lat|lon" string built in onLocationChanged.
            nvp.add(new BasicNameValuePair("punto", params[0]));
            nvp.add(new BasicNameValuePair("so", "1"));
            nvp.add(new BasicNameValuePair("api", "89"));
            nvp.add(new BasicNameValuePair("usuario", usuario));

            JSONObject json = null;
            int success = 0;
            try {
                json = jParser.makeHttpRequest(apiUrl, "POST", nvp);
                // A task cancelled during the request drops the response.
                if (isCancelled()) {
                    return null;
                }
                if (json != null) {
                    try {
                        // Any success value other than 1 is returned unchanged with no comarcas
                        // added, and onPostExecute reports it as fallo_localizacion_1.
                        success = json.getInt("success");
                        if (success == 1) {
                            JSONArray messages = json.getJSONArray("comarcas");
                            // looping through All products
                            for (int i = 0; i < messages.length(); i++) {
                                if (isCancelled()) {
                                    return null;
                                }
                                JSONObject c = messages.getJSONObject(i);
                                Comarca comarca = new Comarca();
                                // Ids arrive as strings. A non-numeric id throws
                                // NumberFormatException, which the generic catch below turns into
                                // null.
                                comarca.setId(Integer.parseInt(c.getString("id")));
                                Log.d("COMSer", "COMARCA ENCONTRADA ID: " + Integer.parseInt(c.getString("id")));
                                comarcasEncontradas.add(comarca);
                            }
                        }
                        // Reached only when json is non-null and parsed without error. A null
                        // response or any exception yields null, which onPostExecute counts as a
                        // failure.
                        return success;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            } catch (Exception e) {
                return null;
            }

            return null;
        }

        /** Calcula la localizacion en local usando la libreria */
        private Integer findComarcaByLocation(String... params) {
            PointXy puntoGps = null;
            // The pipe is escaped because split takes a regex. A string without a second part
            // makes posicionActual[1] throw inside the try, which yields null.
            String posicionActual[] = params[0].split("\\|");
            try {
                puntoGps = new PointXy(Double.parseDouble(posicionActual[0]), Double.parseDouble(posicionActual[1]));
            } catch (Exception e) {
                return null;
            }

            // Recuperar hashmap de puntos de las comarcas
            HashMap<Integer, ArrayList<PointXy>> listaCoordenadas = comUtil.getComarcasYCoordenadas(getActivity());
            PointLocation pLocation = new PointLocation();

            Iterator<Map.Entry<Integer, ArrayList<PointXy>>> it = listaCoordenadas.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<Integer, ArrayList<PointXy>> refList = (Map.Entry<Integer, ArrayList<PointXy>>) it.next();
                // The first polygon containing the point wins, and the method returns 1
                // immediately.
                if (pLocation.pointInPolygon(puntoGps, refList.getValue())) {
                    Integer comarcaId = refList.getKey();
                    Comarca comarca = new Comarca();
                    comarca.setId(comarcaId);

                    // Only positive ids are remembered as lastComarca.
                    if (comarcaId > 0 && prefs != null) {
                        Editor edit = prefs.edit();
                        edit.putInt("lastComarca", comarcaId);
                        edit.apply();
                    }
                    comarcasEncontradas.add(comarca);
                    return 1;
                }
                // Each entry whose polygon does not contain the point is removed from the map
                // through the iterator before moving on.
                it.remove();
            }
            // null means no polygon contained the point, and onPostExecute counts it as a failure.
            return null;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            running = true;
            // Descargar comarca
            if (progressDialog == null && showMessages) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getString(R.string.msg_info6));
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // onStop cancels this task, so onPostExecute does not run; the dialog is closed here.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
            } finally {
                progressDialog = null;
            }
        }

        @Override
        protected Integer doInBackground(String... params) {
            running = true;
            // Reset on every run so that results from a previous execution are not matched again.
            comarcasEncontradas = new ArrayList<Comarca>();
            Integer success = null;
            // callCount is static, so it counts lookups across all tasks and fragments. Calls 1 to
            // 9999 use the local polygon test; call 10000, then 20000 and so on, go to the server.
            callCount++;

            if (callCount % 10000 == 0) {
                success = requestComarcasFromServer(params);
            } else {
                success = findComarcaByLocation(params);
            }
            return success;
        }

        protected void onPostExecute(Integer success) {
            super.onPostExecute(success);
            try {
                // The dialog is closed before the detach check so it never outlives a detached
                // fragment.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                // Se ignoran los errores al cerrar el diálogo
            } finally {
                progressDialog = null;
            }
            if (!isAdded()) {
                return;
            }

            if (success != null) {
                // The previous automatic comarca is cleared first and its id kept. A new match
                // then sets cambioComarcaGps only when its id differs. Example: previous 12, found
                // 15, so the flag is set; found 12 again, so it stays false.
                int comarcaGpsAuto = quitarComarcaGpsAutomatico();

                if (success == 1) {
                    if (listaComGuardados != null && listaComGuardados.size() > 0) {

                        boolean found = false;
                        // Busca la comarca por el ID
                        for (Comunidad com : listaComGuardados) {
                            for (Provincia prov : com.getProvincias()) {
                                // Compares each saved comarca against every found id.
                                for (Comarca comar : prov.getComarcas()) {
                                    for (int i = 0; i < comarcasEncontradas.size(); i++) {
                                        if (comar.getId() == comarcasEncontradas.get(i).getId()) {
                                            found = true;
                                            if (comarcaGpsAuto != comar.getId()) {
                                                cambioComarcaGps = true;
                                            }
                                            comar.setAuto(true);
                                            activityMain.addUserProperty("comarca_id_", "" + comar.getId(),
                                                    comar.getName());
                                            break;
                                        }
                                    }
                                    // The found flag breaks out of each loop level, so only the
                                    // first matching saved comarca becomes automatic.
                                    if (found)
                                        break;
                                }
                                if (found)
                                    break;
                            }
                            if (found)
                                break;
                        }
                        // A found id that is absent from the saved tree gives
                        // fallo_localizacion_3.
                        if (!found) {
                            if (showMessages) {
                                safeCrouton(getActivity(), getString(R.string.fallo_localizacion_3), Style.ALERT);
                            }
                        } else {
                            if (showMessages) {
                                safeCrouton(getActivity(), getString(R.string.str_encontrado), Style.CONFIRM);
                            }
                        }

                    } else {
                        // An empty or null saved tree gives fallo_localizacion_2.
                        if (showMessages) {
                            safeCrouton(getActivity(), getString(R.string.fallo_localizacion_2), Style.ALERT);
                        }
                    }

                } else {
                    // A non-1 result, which only the server path can produce, gives
                    // fallo_localizacion_1.
                    if (showMessages) {
                        safeCrouton(getActivity(), getString(R.string.fallo_localizacion_1), Style.ALERT);
                    }
                }
            } else {
                // failureCount is static and counts null results across tasks. The alert shows on
                // the 30th, 60th and later failures even when showMessages is false.
                failureCount++;
                if (failureCount % 30 == 0) {
                    safeCrouton(getActivity(), getString(R.string.msg_info15), Style.ALERT);
                }
            }
            running = false;

            FragmentActivity act = getActivity();
            if (act != null && TaskInterface.class.isAssignableFrom(act.getClass())) {
                ((TaskInterface) act).taskFinished(origen);
            }
        }
    }

    public class UserConfAsync extends BaseAsyncTask {

        /**
         * Runs on a background thread and reacquires the activity if onDetach cleared it.
         */
        protected Integer doInBackground(String... params) {
            if (activityMain == null) {
                activityMain = (ActivityMain) getActivity();
            }

            if (isAdded() && activityMain != null && listaComGuardados != null) {
                activityMain.updateListaComunidades(listaComGuardados);

                // This reads the fragment field cambioDeComarcaGPS, not ComarcaLocation's own
                // cambioComarcaGps. The flag is reset once the activity has been told.
                if (cambioDeComarcaGPS) {
                    activityMain.avisoCambioDeComarcaGPS();
                    cambioDeComarcaGPS = false;
                }
            }
            return null;
        }

        protected void onPostExecute(final Integer success) {
            // Detached fragments return without notifying the host activity.
            if (!isAdded()) {
                return;
            }

            FragmentActivity act = getActivity();
            if (act != null && TaskInterface.class.isAssignableFrom(act.getClass())) {
                ((TaskInterface) act).taskFinished(origen);
            }
        }
    }

    public void safeCrouton(Activity activity, CharSequence text, Style style) {
        // Any null argument makes this a silent no-op, and exceptions thrown by Crouton are
        // discarded.
        if (activity != null && text != null && style != null) {
            try {
                Crouton.makeText(activity, text, style).show();
            } catch (Exception ep) {

            }
        }
    }

    public void safeCroutonGA(Activity activity, CharSequence text, Style style, String origen) {
        safeCrouton(activity, text, style);
        // Logs an event with "Enviar", the given origen and the message text. This needs
        // activityMain and text to be non-null, because text.toString() is called whether or not
        // the crouton was shown.
        activityMain.registrarEventoGA("Enviar", origen, text.toString());
    }

    public class ComarcaAdapter extends ArrayAdapter<Comarca> {
        private Context context;
        private int layoutResId;
        private List<Comarca> comarcas = null;

        /**
         * Keeps its own reference to the list for getView and getName.
         */
        public ComarcaAdapter(Context context, int layoutResId, List<Comarca> comarcas) {
            super(context, layoutResId, comarcas);
            this.context = context;
            this.layoutResId = layoutResId;
            this.comarcas = comarcas;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the ViewHolder stored in its tag and skips inflating and
            // findViewById.
            ViewHolder holder = null;

            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(layoutResId, parent, false);

                holder = new ViewHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.textView1);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.chkBox1);
                holder.imageView = (ImageView) convertView.findViewById(R.id.imageView1);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // object item based on the position
            Comarca objectItem = comarcas.get(position);

            // assign values if the object is not null
            holder.textView.setText(objectItem.getName() + " - " + objectItem.getProvinciaName());

            // pos holds the checked comarca ids, and the checkbox is visible in both branches.
            // Example: with pos = [3, 7], the row for id 7 is checked and the row for id 4 is not.
            if (pos != null && pos.size() > 0) {
                holder.checkBox.setVisibility(View.VISIBLE);
                if (pos.contains(objectItem.getId())) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(false);
            }

            // The automatic GPS row shows the icon and hides its checkbox with INVISIBLE, which
            // keeps the layout space. Other rows set the icon to GONE so a recycled automatic row
            // does not keep it.
            if (objectItem.isAuto()) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.checkBox.setVisibility(View.INVISIBLE);
                holder.checkBox.setChecked(false);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            return convertView;

        }

        public String getName(int position) {
            String name = "";
            // Out-of-range positions or null items give "". Example: with 3 items, position 2
            // returns a name and position 3 returns "".
            if (comarcas != null && comarcas.size() - 1 >= position && comarcas.get(position) != null) {
                name = comarcas.get(position).getName();
            }
            return name;
        }

        /**
         * Caches the row's child views so that findViewById runs only when a row is inflated.
         */
        class ViewHolder {
            TextView textView;
            CheckBox checkBox;
            ImageView imageView;
        }
    }

    /**
     * Flattens the tree in community, province, comarca order, keeping entries that are automatic
     * or selected. It returns an empty list, never null, for null or empty input.
     */
    public List<Comarca> crearListaComarcas(List<Comunidad> listaComunidades) {
        List<Comarca> listaComarcas = new ArrayList<Comarca>();

        if (listaComunidades != null && listaComunidades.size() > 0) {
            // Lista las comarcas
            for (Comunidad comu : listaComunidades) {
                for (Provincia pro : comu.getProvincias()) {
                    for (Comarca com : pro.getComarcas()) {
                        if (com.isAuto() || com.isSelected()) {
                            listaComarcas.add(com);
                        }
                    }
                }
            }
        }

        return listaComarcas;
    }

    protected boolean isModoViaje() {
        if (prefs == null) {
            return false;
        }
        // The setting is stored as a string; only "1", compared ignoring case, enables travel
        // mode. A missing key defaults to "0".
        String modoViaje = prefs.getString("toggleModoViaje", "0");
        if (modoViaje.equalsIgnoreCase("1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty hook called when an interstitial closes.
     */
    public void seCerroInterstitial() {
    }

    @Override
    public void taskFinished(int id) {
    }

    /**
     * Empty hook for subclasses that redraw GPS state.
     */
    public void refreshGPSView() {
    }

    public void iniciaFragmentGa(String nombre) {
        // Obtain the shared Tracker instance.
        AppController application = (AppController) getActivity().getApplication();
        Tracker mTracker = application.getTracker(AppController.TrackerName.APP_TRACKER);
        mTracker.setScreenName(nombre);
        mTracker.send(new HitBuilders.AppViewBuilder().build());

    }

    /**
     * Empty hook for when location services are turned off.
     */
    public void onLocationServicesDisabled() {
    }

}
