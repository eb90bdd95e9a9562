/*
 * Background job that follows the device location, finds which comarca polygon the position falls
 * in, and keeps the stored preferences and OneSignal tags in step with it. onStartJob loads the
 * saved comunidades and the travel-mode flag, then registers this object for location updates.
 * Each accepted fix is saved as "lat|lng" and handed to a ComarcaLookupTask, which tests it
 * against the polygons off the main thread. The task's onPostExecute moves the auto flag onto the
 * matched comarca, updates tags, may notify the user, saves the list and schedules a follow-up
 * check five seconds later. frenarServicios and onStopJob both drop the location listener and any
 * pending check, but only frenarServicios reports the job finished.
 */
package rge.tech.usuarios.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;
import rge.tech.usuarios.tasks.UserConfs;
import rge.tech.usuarios.util.ComarcasUtil;
import rge.tech.usuarios.util.PointLocation;
import rge.tech.usuarios.util.PointXy;

/**
 * Acts as both the job and the LocationListener passed to requestLocationUpdates, so the same
 * instance receives the fixes and must unregister itself with removeUpdates(this) when it stops.
 */
public class KeepLocationServices extends JobService implements LocationListener {

    /**
     * Shared across instances and created lazily by getGsonInstance.
     */
    protected static Gson gsonObj;
    LocationManager locationManager;
    /**
     * Id of the comarca the user is taken to be in, with 0 meaning none is known yet. It is seeded
     * from the auto-flagged comarca on start and changed by onPostExecute.
     */
    int comarcaId;
    public JobService keepLocationServices;
    /**
     * Set once the job is stopping. frenarServicios checks it so cleanup and jobFinished run at
     * most once per start, and onStartJob clears it.
     */
    public boolean imDead;
    /**
     * Main-looper handler that holds the delayed check posted by scheduleLocationCheck; the stop
     * paths use it to cancel that check.
     */
    Handler handler;
    boolean tracking;
    String trackingUrl;
    private SimpleDateFormat dayStampFormat;
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat timeFormat;
    /**
     * Read from the "toggleModoViaje" preference, where "1" means on. It picks the provider, the
     * update rate and the accuracy limit.
     */
    boolean travelMode;
    JobParameters jobParams;
    private SharedPreferences preferences;
    private UserConfs userConfsTask;
    private double latitude;
    private double longitude;
    /**
     * Cached parse of the "Comunidades" preference; null until loaded or when nothing is stored.
     */
    private List<Comunidad> comunidades;
    /**
     * Non-null while a lookup is running. onLocationChanged starts a new lookup only when it is
     * null, so fixes that arrive in the meantime are saved but not looked up.
     */
    private ComarcaLookupTask comarcaTask;
    private FirebaseFirestore firestore;
    private Runnable checkRunnable;
    /**
     * Severity codes 0 to 3, passed as the first argument to logMessage.
     */
    private int errorLevel;
    private int warningLevel;
    int infoLevel;
    private int debugLevel;
    private int retryCount;

    public KeepLocationServices() {
        preferences = null;
        userConfsTask = null;
        locationManager = null;
        latitude = 0;
        longitude = 0;
        comarcaTask = null;
        comarcaId = 0;
        travelMode = false;
        keepLocationServices = null;
        jobParams = null;
        imDead = false;
        comunidades = null;
        handler = null;
        checkRunnable = null;
        tracking = false;
        trackingUrl = "";
        firestore = FirebaseFirestore.getInstance();
        errorLevel = 0;
        warningLevel = 1;
        infoLevel = 2;
        debugLevel = 3;
        dayStampFormat = new SimpleDateFormat("yyyyMMdd");
        dateTimeFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        timeFormat = new SimpleDateFormat("HHmmss");
        retryCount = 0;
    }

    /**
     * Creates the shared Gson on the first call; later calls return the same object.
     */
    public static Gson getGsonInstance() {
        if (gsonObj == null) {
            gsonObj = new Gson();
        }
        return gsonObj;
    }

    /**
     * Walks every comunidad, provincia and comarca in list order and returns the first comarca
     * flagged auto, which is the one onPostExecute last matched to a fix. Returns null when no
     * list is stored or no comarca is flagged. The null check goes through getListaComGuardados,
     * which loads the field iterated below.
     */
    public Comarca comarcaActualGps() {

        if (getListaComGuardados() != null) {
            for (Comunidad c : comunidades) {
                List<Provincia> ps = c.getProvincias();
                Iterator<Provincia> it = ps.iterator();
                while (it.hasNext()) {
                    List<Comarca> list = it.next().getComarcas();
                    for (Comarca cr : list) {
                        if (cr.isAuto()) {
                            return cr;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Ends the job: unregisters the listener, cancels any pending check and calls jobFinished
     * without asking for a reschedule. Because of the imDead guard, later calls (for example from
     * several rejected fixes) do nothing.
     */
    public void frenarServicios() {
        if (imDead) {
            return;
        }
        logMessage(infoLevel, "Finaliza Servicio: " + comarcaId);
        imDead = true;

        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }

        if (handler != null) {
            handler.removeCallbacks(checkRunnable);
            handler = null;
        }

        jobFinished(jobParams, false);
    }

    /**
     * Listado de Comunidades guardadas en "preferences" y se parsean
     */
    public synchronized List<Comunidad> getListaComGuardados(boolean refresh) {

        // Parses only on first use or when refresh is true; otherwise it returns the cached list
        // even if the preference has changed since. preferences must already have been set by
        // onStartJob. An empty stored string gives null, not an empty list.
        if (comunidades == null || refresh) {
            Type token = new ComunidadesTypeToken(this).getType();
            Gson g = getGsonInstance();
            String jComunidades = preferences.getString("Comunidades", "");
            if (jComunidades != null && !jComunidades.equalsIgnoreCase("")) {
                comunidades = g.fromJson(jComunidades, token);
            } else {
                comunidades = null;
            }
        }
        return comunidades;
    }

    public List<Comunidad> getListaComGuardados() {
        return getListaComGuardados(false);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Accuracy limit in metres, tighter in travel mode. A fix reporting 3000 m is rejected in
        // travel mode but accepted otherwise, since 3000 ≤ 4500.
        float precisionNeeded = travelMode ? 2000 : 4500;
        // Any rejected fix ends the whole job instead of waiting for a better one.
        if (location == null || preferences == null) {
            logMessage(warningLevel, "onLocationChanged: sin posición.");
            frenarServicios();
            return;
        }
        if (location.hasAccuracy() == false) {
            logMessage(warningLevel, "onLocationChanged: Sin Precision, no sigue.");
            frenarServicios();
            return;
        } else {
            if (location.getAccuracy() > precisionNeeded) {
                logMessage(warningLevel, "onLocationChanged: Mala Precision, no sigue.");
                frenarServicios();
                return;
            }
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();

        // Saved before the lookup so the latest position is stored even when a lookup is already
        // running and this fix will not be looked up.
        SharedPreferences.Editor editor = preferences.edit();
        // findComarcaForPoint splits this string on "|" to get the two coordinates back.
        String latLng = latitude + "|" + longitude;
        editor.putString("location", latLng);
        editor.apply();

        if (!latLng.equalsIgnoreCase("null")) {
            if (comarcaTask == null) {
                comarcaTask = new KeepLocationServices.ComarcaLookupTask(location);
                comarcaTask.execute(latLng);
            }
        }// end-if

    }

    /**
     * Unregisters this listener from all providers but does not finish the job or set imDead,
     * unlike frenarServicios.
     */
    @Override
    public void onProviderDisabled(String provider) {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }

    /**
     * Runs at each start of the job. Returning true keeps the job alive in the background until
     * jobFinished is called. Returning false ends the run at once, which happens when no usable
     * provider exists or permission is missing.
     */
    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        // Loaded first because comarcaActualGps and every later callback read preferences.
        preferences = this.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        if (jobParameters != null) {
            if (jobParameters.getExtras() != null) {
                Bundle extras = jobParameters.getExtras();
                if (extras.containsKey("tracking")) {
                    tracking = extras.getBoolean("tracking", false);
                }
                if (extras.containsKey("trackingUrl")) {
                    // containsKey was checked first, so the default applies only when the key maps
                    // to null or to a value that is not a String.
                    trackingUrl = extras.getString("trackingUrl", "https://api-staging.tracking.example/business/");
                }
            }
        }

        jobParams = jobParameters;
        imDead = false;

        // Restores the comarca matched on an earlier run so that a change can be detected. When
        // none is flagged, comarcaId keeps its current value, which is 0 on a new instance.
        Comarca cAuto = comarcaActualGps();
        if (cAuto != null) {
            comarcaId = cAuto.getId();
        }
        logMessage(debugLevel, "Inicia Job Scheduller: " + comarcaId);
        boolean isGPSEnabled;
        boolean isNetworkEnabled;
        keepLocationServices = this;
        String mModoViaje = preferences.getString("toggleModoViaje", "0");
        travelMode = mModoViaje.equalsIgnoreCase("1");
        // A non-null manager means updates are already registered on this instance, so no second
        // registration is made.
        if (locationManager == null) {
            try {
                locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // In travel mode with GPS on, GPS is used at 60 s or 50 m. In travel mode with
                // only the network on, the network provider is used at the same rate. Outside
                // travel mode the network provider is used at 120 s or 200 m.
                if (travelMode && isGPSEnabled) {
                    if (locationManager != null && isGPSEnabled) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                60000,
                                50, this);
                    } else {
                        locationManager = null;
                    }
                } else if (travelMode && isNetworkEnabled) {
                    if (locationManager != null && isNetworkEnabled) {
                        locationManager.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                60000,
                                50, this);
                    } else {
                        locationManager = null;
                    }
                } else {
                    // Also reached in travel mode when both GPS and network are off, and the run
                    // ends here.
                    if (!isNetworkEnabled) {
                        logMessage(warningLevel, "No tiene LocationManager - Sin GPS");
                        return false;
                    } else {
                        if (locationManager != null && isNetworkEnabled) {
                            locationManager.requestLocationUpdates(
                                    LocationManager.NETWORK_PROVIDER,
                                    120000,
                                    200, this);
                        } else {
                            locationManager = null;
                        }
                    }
                }
            } catch (SecurityException e) {
                // Location permission is not granted, so the run ends without registering for
                // updates.
                logMessage(errorLevel, "Error SecurityException: " + e.getMessage());
                return false;
            }
        } else {
            logMessage(warningLevel, "LocationManager no nulo - ¿Debe reiniciar?");
        }

        return true;
    }

    /**
     * Called when the dispatcher stops the job early. It does the same cleanup as frenarServicios
     * but does not call jobFinished, and returning false asks for no retry.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        logMessage(debugLevel, "onStopJob");
        imDead = true;
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
        if (handler != null) {
            handler.removeCallbacks(checkRunnable);
            handler = null;
        }
        return false;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * Saves the list as JSON under "Comunidades" and replaces the cache, so later
     * getListaComGuardados calls see it without parsing again. Does nothing before onStartJob has
     * set preferences.
     */
    public synchronized void updateListaComunidades(List<Comunidad> comunidades) {
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Comunidades", new Gson().toJson(comunidades));
        editor.apply();
        this.comunidades = comunidades;
    }

    /**
     * Posts LocationCheckRunnable on the main looper to run 5 s later. Each call replaces handler
     * and checkRunnable, so the stop paths can cancel only the latest posting.
     */
    private void scheduleLocationCheck() {
        handler = new Handler(Looper.getMainLooper());
        checkRunnable = new LocationCheckRunnable(this);
        handler.postDelayed(checkRunnable, 5000);
    }

    /**
     * Sends a push only to this device's stored OneSignal player id. The "0" default means no id
     * has been saved, and then nothing is sent. The text is given under the "en" language key.
     */
    private void notifyComarcaChanged(String comarca) {
        logMessage(infoLevel, "huboCambioDeComarcaEnBackground : " + comarca);
        String oneSignalId = preferences.getString("player_id", "0");
        if (!oneSignalId.equalsIgnoreCase("0")) {
            try {
                JSONObject contents = new JSONObject();
                contents.put("en", "Ahora estás en " + comarca);
                JSONObject jsonContent = new JSONObject();
                jsonContent.put("contents", contents);
                jsonContent.put("include_player_ids", new JSONArray().put(oneSignalId));
                OneSignal.postNotification(jsonContent, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void logMessage(int level, String message) {
    }

    /**
     * Turns a "lat|lng" string into the comarca that contains it off the main thread, then applies
     * the result on the main thread. A result of 1 means a match was found; null means no match or
     * bad input.
     */
    class ComarcaLookupTask extends AsyncTask<String, Void, Integer> {

        private String apiBaseUrl = "https://api.app.example/V4/";
        private List<Comarca> matchedComarcas = null;
        public ComarcaLookupTask(Location location) {
        }

        @Override
        protected void onPostExecute(Integer returnCode) {
            super.onPostExecute(returnCode);
            // A failed lookup ends the job. comarcaTask stays set on this path, but
            // frenarServicios has already stopped updates, so no further lookup starts.
            if (returnCode == null || preferences == null || matchedComarcas == null) {
                frenarServicios();
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            boolean algoSePuede = false;
            for (int i = 0; i < matchedComarcas.size(); i++) {
                // "comarcas" is a dash-joined id string starting with "0", such as "0-12-7". An id
                // is appended when it is not already one of the dash-separated ids. apply updates the
                // in-memory values at once, so the next iteration reads the appended string.
                if (!("-" + preferences.getString("comarcas", "0") + "-").contains("-" + matchedComarcas.get(i).getId() + "-")) {
                    // The surrounding dashes prevent partial matches. With "0-12" stored, id 2
                    // tests "-0-12-" for "-2-", finds nothing and appends to give "0-12-2"; id 12
                    // is found and skipped.
                    editor.putString("comarcas", preferences.getString("comarcas", "0") + "-" + matchedComarcas.get(i).getId());
                    editor.apply();
                    // Marks that stored data changed, which triggers the save and the UserConfs
                    // run below.
                    algoSePuede = true;
                }
            }

            // Returns the cached list, so the auto flags changed below are edits on the same
            // objects that updateListaComunidades later saves.
            comunidades = getListaComGuardados();

            if (comunidades != null && comunidades.size() > 0) {
                boolean algoEncontro = false;
                for (Comunidad c : comunidades) {
                    List<Provincia> ps = c.getProvincias();
                    Iterator<Provincia> it = ps.iterator();
                    while (it.hasNext()) {
                        List<Comarca> list = it.next().getComarcas();
                        for (Comarca cr : list) {
                            boolean cIDAuto = false;
                            boolean crEncontrado = false;
                            // Every comarca loses its auto flag first and only matched ones get it
                            // back, so after the loop only the lookup's matches are flagged.
                            if (cr.isAuto()) {
                                cIDAuto = true;
                                cr.setAuto(false);
                            }
                            if (returnCode == 1) {
                                for (int i = 0; i < matchedComarcas.size(); i++) {
                                    if (cr.getId() == matchedComarcas.get(i).getId()) {
                                        cr.setAuto(true);
                                        // Example: with comarcaId 12 and a match on 7 in travel
                                        // mode, the user is notified and comarcaId becomes 7.
                                        // Outside travel mode comarcaId stays 12 and nothing is
                                        // sent. With comarcaId 0, the id is taken without a
                                        // notification, and only in travel mode.
                                        if (comarcaId == cr.getId() || comarcaId == 0) {
                                            if (comarcaId == 0 && travelMode) {
                                                comarcaId = cr.getId();
                                            }
                                        } else if (travelMode) {
                                            notifyComarcaChanged(cr.getName());
                                            comarcaId = cr.getId();
                                        }
                                        algoEncontro = true;
                                        crEncontrado = true;
                                        algoSePuede = true;
                                    }
                                }
                                // crEncontrado is true only when this comarca itself matched.
                                if (cIDAuto && !crEncontrado) {
                                    // Tags follow the previous auto flag. A comarca that was auto
                                    // and no longer matches loses its tag, and one that still
                                    // matches has its tag sent again. A comarca matched for the
                                    // first time gets no tag here.
                                    OneSignal.deleteTag("comarca_id_" + cr.getId());
                                } else if (cIDAuto && crEncontrado) {
                                    OneSignal.sendTag("comarca_id_" + cr.getId(), "" + cr.getName());
                                }
                            } else {
                                // Taken when returnCode is not 1; every comarca that was auto
                                // loses its tag.
                                if (cIDAuto) {
                                    OneSignal.deleteTag("comarca_id_" + cr.getId());
                                }
                            }
                        }
                    }
                } // end-for
            }


            // Saves the flags and runs UserConfs with the preferences and this service only when
            // an id was appended or a comarca matched.
            if (algoSePuede) {
                logMessage(infoLevel, "Actualiza info de user");
                updateListaComunidades(comunidades);
                userConfsTask = new UserConfs();
                userConfsTask.inicializar(preferences, KeepLocationServices.this);
                userConfsTask.execute();
            }

            // Cleared only on this success path so the next fix can start a lookup, and a check is
            // then scheduled for 5 s later.
            comarcaTask = null;
            scheduleLocationCheck();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // A fresh list for each run; onPostExecute reads it after this method returns.
            matchedComarcas = new ArrayList<>();
            return findComarcaForPoint(params);
        }

        private Integer findComarcaForPoint(String... params) {
            // Input comes from onLocationChanged as "lat|lng". A value that is not a number, or a
            // string without "|", throws inside the try below and gives null.
            String[] latLng = params[0].split("\\|");
            PointXy p = null;
            try {
                p = new PointXy(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
            } catch (Exception e) {
                logMessage(errorLevel, "Fallo al buscar coordenadas. " + e.getMessage());
                return null;
            }

            ComarcasUtil cUtil = new ComarcasUtil();
            HashMap<Integer, ArrayList<PointXy>> hashMap =
                    cUtil.getComarcasYCoordenadas(getApplicationContext());

            PointLocation pl = new PointLocation();

            // Returns on the first polygon that contains the point, so at most one comarca is
            // matched even if polygons overlap. Each entry tested without a match is removed from
            // the map as the scan goes.
            Iterator<Map.Entry<Integer, ArrayList<PointXy>>> it = hashMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, ArrayList<PointXy>> pair = it.next();
                if (pl.pointInPolygon(p, pair.getValue())) {
                    Integer cId = pair.getKey();
                    Comarca cTemp = new Comarca();
                    cTemp.setId(cId);
                    matchedComarcas.add(cTemp);
                    return 1; // encontre algo en España
                }
                it.remove();
            }

            logMessage(errorLevel, "No encuentra punto en España. ");

            return null;
        }

    }
}
