/*
 * Screen for composing and sending an aviso. The user picks a type with four image buttons, writes
 * or dictates a description, picks a comarca, and gets a position from a GPS fix, a tapped or
 * dragged map marker, or a comarca centre. The current position is kept in the static fields
 * Utils.nuevaPosicionMapa, Utils.pos and Utils.posicion and is also pushed to activityMain.
 * Whether the embedded SupportMapFragment or a placeholder image is shown depends on the
 * "pActivated" preference, GPS signal and getPantallaMinima(). onStart restores a stored aviso,
 * loads comarcas in the background and runs manejoDeMapaConOSinSenal. validarAviso checks the
 * form, then EnviarAvisoTask sends it through Volley, and finEnvio reports origen 104 or 105 to
 * the activity.
 */
package rge.tech.usuarios;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import de.keyboardsurfer.android.widget.crouton.Style;

import org.json.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rge.tech.usuarios.adapter.Utils;
import rge.tech.usuarios.common.BaseAsyncTask;
import rge.tech.usuarios.common.BaseFragment;
import rge.tech.usuarios.inter.TaskInterface;
import rge.tech.usuarios.model.AvisoEnviado;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;
import rge.tech.usuarios.tasks.CustomVolleyRequest;
import rge.tech.usuarios.util.ObjectSerializer;
import rge.tech.usuarios.util.UtilidadTexto;

public class Fragment2 extends BaseFragment implements
        OnMapReadyCallback,
        View.OnClickListener,
        TaskInterface,
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnMapLoadedCallback {

    /**
     * Widget fields are bound in onCreateView and rebound each time the view is inflated again.
     */
    Button zonaButton;
    EditText descripcionEditText;
    private Button enviarButton;
    ImageButton radarButton;
    ImageButton controlButton;
    ImageButton alertaButton;
    ImageButton heliButton;
    ScrollView scrollView;
    private View rootView;
    private View zonaLayout;
    ImageView mapaImageView;

    /**
     * Found or created in onActivityCreated; onDestroyView removes it and sets it to null, so the
     * next onActivityCreated looks it up again.
     */
    SupportMapFragment mapFragment;

    /**
     * Stays null until onMapReady runs, so every map method checks it and falls back to the
     * placeholder or returns.
     */
    GoogleMap googleMap;
    /**
     * Holds "lat/long" for the last tapped or dragged marker; it is copied into Utils.posicion.
     */
    private String coordenadasTexto;

    /**
     * Built in CargarComarcasTask.onPostExecute from the selected or auto comarcas; null until
     * that task finishes.
     */
    public ComarcaAdapter comarcaAdapter;

    /**
     * Mirrors the "pActivated" preference. It gates onLocationChanged and inicializarPosicion and
     * is sent as "gpsauth".
     */
    private boolean pPositionActivated = false;

    /**
     * When true, onLocationChanged only refreshes po, speed and camera. When false, the next
     * accepted fix repositions the map. inicializarPosicion, refreshGPSView and the location
     * restart clear it.
     */
    boolean gpsMapShown = false;
    /**
     * Sent as "micro" and "autogps"; set by speechToText, by the first accepted fix, or restored
     * from a stored aviso.
     */
    boolean microActivated = false;
    boolean autoGpsActivated = false;
    /**
     * Set to true only when a hidden map is shown for the small-screen GPS case in
     * manejoDeMapaConOSinSenal.
     */
    boolean mapaOcultoPorGps = false;

    /**
     * Created once in onCreate; its item list is attached only when CargarComarcasTask finishes.
     */
    AlertDialog.Builder zonaDialogBuilder;

    /**
     * Non-null while a load is running, so onStart never starts a second one; onPostExecute sets
     * it back to null.
     */
    private CargarComarcasTask cargaComarcasTask = null;

    /**
     * Replaced in onStart by the list deserialized from the "misAvisos" preference.
     */
    ArrayList<String> misAvisos = new ArrayList<>();

    Dialog dialogo = null;
    /**
     * Street text sent as "geo"; obtuveDireccion fills it unless a stored aviso's address must be
     * kept.
     */
    private String geo = "";
    String centroComarca = "";
    /**
     * 0 means no type chosen yet; 1 to 4 match the radar, control, alerta and heli buttons.
     */
    int tipoAviso = 0;
    /**
     * 0 means no comarca chosen, and validarAviso then refuses to send.
     */
    int comarcaId = 0;
    int zoomComarca = 10;
    /**
     * Last accepted GPS coordinates, sent as "po"; they stay 0.0 until a fix or stored aviso sets
     * them, giving "0.0/0.0".
     */
    private double poLatitud = 0L;
    private double poLongitud = 0L;
    /**
     * velocidad is only overwritten by a positive speed, so the last non-zero speed is kept; both
     * values are sent as "sp" and "pr".
     */
    float velocidad = 0;
    float precision = 0;
    /**
     * Set in onStart; the send step turns the time since then into whole seconds for "el".
     */
    long tiempoInicio = 0;
    /**
     * True only when the stored aviso had estado 404 or 501; the first accepted fix then reloads
     * it instead of using the fix.
     */
    private boolean avisoCargado = false;

    /**
     * Zoom used when the camera follows new fixes.
     */
    int zoomSeguimiento = 15;

    public Fragment2() {
    }

    //Carga en el formulario los datos del aviso enviado guardado en la actividad
    public void cargarAvisoEnviado() {

        // Restores the form only when the activity holds an aviso with estado 404 or 501; any
        // other case clears avisoCargado and leaves the form as is.
        AvisoEnviado avisoEnviado = activityMain.getAvisoEnviado();

        if (avisoEnviado == null) {
            avisoCargado = false;
            return;
        } else if (!(avisoEnviado.getEstado() == 404 ||
                avisoEnviado.getEstado() == 501)) {
            avisoCargado = false;
            return;
        } else {
            avisoCargado = true;
        }

        descripcionEditText.setText(avisoEnviado.getTexto());
        // Integer.parseInt throws NumberFormatException for a non-numeric tipo, and the exception
        // leaves this method; the same holds for comarca, pr and sp below.
        tipoAviso = Integer.parseInt(avisoEnviado.getTipo());
        // All four buttons are cleared first so that only the restored type ends up selected; a
        // type outside 1 to 4 leaves none selected.
        radarButton.setSelected(false);
        controlButton.setSelected(false);
        alertaButton.setSelected(false);
        heliButton.setSelected(false);

        switch (tipoAviso) {
            case 1:
                radarButton.setSelected(true);
                break;
            case 2:
                controlButton.setSelected(true);
                break;
            case 3:
                alertaButton.setSelected(true);
                break;
            case 4:
                heliButton.setSelected(true);
                break;
        }

        comarcaId = Integer.parseInt(avisoEnviado.getComarca());

        double modLat = avisoEnviado.getPosicion().latitude;
        double modLong = avisoEnviado.getPosicion().longitude;

        // The activity takes "lat|long", while Utils.posicion uses "lat/long". For example, 40.1
        // and -3.7 give "40.1|-3.7" and "40.1/-3.7".
        String latitudLongitud = modLat + "|" + modLong;

        Utils.nuevaPosicionMapa = avisoEnviado.getPosicion();
        Utils.pos = avisoEnviado.getPosicion();
        Utils.posicion = "" + modLat + "/" + modLong;

        activityMain.updateGpsPosition(latitudLongitud);

        // Flags are compared as text: micro must be "true" and autoGps must be "1", the same
        // encoding EnviarAvisoTask sends.
        microActivated = avisoEnviado.getMicro().equals("true");
        autoGpsActivated = avisoEnviado.getAutoGps().equals("1");

        String po = avisoEnviado.getPo();
        // po must be longer than one character and is split on "/". For example, "40.1/-3.7" sets
        // poLatitud 40.1 and poLongitud -3.7, while "/" alone is skipped.
        if (po != null && po.length() > 1) {
            String partesPo[] = po.split("/");
            poLatitud = Double.parseDouble(partesPo[0]);
            poLongitud = Double.parseDouble(partesPo[1]);
        }

        precision = Float.parseFloat(avisoEnviado.getPr());
        velocidad = Float.parseFloat(avisoEnviado.getSp());
        geo = avisoEnviado.getGeo();
    }

    /**
     * The coordinates are not used; it only shows the placeholder drawable in mapaImageView
     * through Picasso.
     */
    public void cargarMapa(double mLatitude, double mLongitude) {

        mapaImageView.setVisibility(View.VISIBLE);
        Picasso.with(activityMain).load(R.drawable.anadir_mapa_3).into(mapaImageView);
    }

    /**
     * Static, so it is shared by every instance; onPositionReady resets it to 3.
     */
    static int mapRetries = 3;

    /**
     * The Handler is bound to the calling thread's looper and runs ComprobarCargaMapaRunnable 200
     * ms later.
     */
    protected void comprobarCargaDeGMaps() {

        Handler handler = new Handler();
        handler.postDelayed(new ComprobarCargaMapaRunnable(this,handler),200);
    }

    @Override
    public void detectaSenalGps(boolean isOn) {

        // Without location permission nothing changes, not even the map layout.
        if (!activityMain.conPermisosDeLocalizacion()) {
            return;
        }

        // A signal can only turn pPositionActivated on here, never off; the map layout is
        // re-evaluated either way.
        if (isOn) {
            pPositionActivated = isOn;
            activityMain.updateGpsEnabled(isOn);
        }

        manejoDeMapaConOSinSenal();
    }

    protected boolean iniciarServiciosLocalizacionEnvio() {

        boolean actualizandoDespuesDelLocationProvider = false;

        // The preference is read again so that a change made elsewhere takes effect before the
        // restart.
        pPositionActivated = prefs.getBoolean("pActivated", false);

        if (pPositionActivated) {
            // Restarting location services
            activityMain.reinicioCompletoLocationServices(Fragment2.this, true);
            gpsMapShown = false;
            actualizandoDespuesDelLocationProvider = true;

        }

        return actualizandoDespuesDelLocationProvider;
    }

    /**
     * Returns true when mapFragment exists and reports visible and is either registered in the
     * fragment manager or has a positive id; any exception gives false.
     */
    protected boolean isVistaMapaVisible() {

        boolean fragmentEstaVisible = false;

        try {
            if (mapFragment != null
                    && getFragmentManager().findFragmentById(mapFragment.getId()) != null
                    && mapFragment.isVisible()) {
                fragmentEstaVisible = true;

            } else if (mapFragment != null && mapFragment.getId() > 0 && mapFragment.isVisible()) {

                fragmentEstaVisible = true;
            }

        } catch (Exception e) {}

        return fragmentEstaVisible;
    }

    protected void manejoDeMapaConOSinSenal() {

        // Must run first: it can restart location services and reload pPositionActivated, and both
        // of those feed the decisions below.
        boolean actualizandoDespuesDelLocationProvider = iniciarServiciosLocalizacionEnvio();

        boolean pantallaMininma = getPantallaMinima();


        // 0 means the live map should follow GPS; 1 means the placeholder or zone path is used.
        int cargandoMapaActSegunGps = 0;

        // A known position plus either a non-small screen or GPS off shows the placeholder. For
        // example, with nuevaPosicionMapa set, getPantallaMinima() true and GPS on, this is
        // skipped and the signal decides.
        if (Utils.nuevaPosicionMapa != null && (pantallaMininma == false || pPositionActivated == false)) {

            cargandoMapaActSegunGps = 1;

            LatLng gpsPos = Utils.nuevaPosicionMapa;
            cargarMapa(gpsPos.latitude, gpsPos.longitude);

        } else {

            if (activityMain.conSenalGps()) {

                cargandoMapaActSegunGps = 0;
                gpsMapShown = false;

            } else {

                cargandoMapaActSegunGps = 1;
                gpsMapShown = false;
            }
        }

        // Live-map path: GPS is enabled, no placeholder was chosen and there is a signal, so the
        // zone picker is hidden.
        if (pPositionActivated && cargandoMapaActSegunGps == 0 && activityMain.conSenalGps()) {
            zonaLayout.setVisibility(View.GONE);

            // Location updates are started only when iniciarServiciosLocalizacionEnvio did not
            // already restart them.
            if (!actualizandoDespuesDelLocationProvider) {
                activityMain.startLocationUpdates(this);
            }

            // On a small screen a hidden map is shown, and gpsMapShown is cleared so the next fix
            // recentres it.
            if (mapFragment != null && pantallaMininma && mapFragment.isHidden()) {

                gpsMapShown = false;
                mapaOcultoPorGps = true;
                mostrarGMaps();

            } else {

                // A map that is not visible is shown with gpsMapShown true, so later fixes only
                // update values and camera.
                if (!isVistaMapaVisible()) {

                    gpsMapShown = true;
                    mapaOcultoPorGps = false;
                    mostrarGMaps();

                } else {

                    // The map is already visible, so only the placeholder is hidden.
                    if (mapFragment != null && !mapFragment.isHidden() && pantallaMininma) {

                        mapaImageView.setVisibility(View.GONE);
                    }
                }
            }
        } else {

            // No signal: the zone picker is shown and the map is centred on the first stored
            // comarca.
            if (!activityMain.conSenalGps()) {

                // Rebuilds only when the picker was hidden or the map was visible, so repeated
                // calls without signal do not redo it.
                if (zonaLayout.getVisibility() == View.GONE || isVistaMapaVisible()) {

                    zonaLayout.setVisibility(View.VISIBLE);

                    Comarca comarcaInicial = comUtil.primerComarcaDelListado(activityMain.getListaComGuardados());

                    if (comarcaInicial != null && comarcaInicial.getCentro() != null
                            && !comarcaInicial.getCentro().equalsIgnoreCase("")) {

                        // The centre must be two parts split on single whitespace. For example,
                        // "40.4 -3.7" gives (40.4, -3.7), while "40.4  -3.7" splits into three
                        // parts and is skipped.
                        String[] partesCoord = comarcaInicial.getCentro().split("\\s");

                        if (partesCoord.length == 2 && !partesCoord[0].equalsIgnoreCase("")
                                && !partesCoord[1].equalsIgnoreCase("")) {

                            LatLng latLng = new LatLng(Double.parseDouble(partesCoord[0]),
                                    Double.parseDouble(partesCoord[1]));
                            Utils.nuevaPosicionMapa = latLng;
                            Utils.pos = new LatLng(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
                            Utils.posicion = "" + Utils.nuevaPosicionMapa.latitude + "/" + Utils.nuevaPosicionMapa.longitude;
                        }

                        // The map is hidden whenever the comarca has a non-empty centre, even if
                        // that centre could not be parsed.
                        ocultarGMaps();

                    }
                }
            } else {

                // There is a signal but the placeholder path was chosen, or GPS is off, so the
                // zone picker stays available.
                zonaLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void mostrarGMaps() {

        // Any exception from the transaction, for example with no fragment manager, is printed and
        // visibility stays as it was.
        try {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.show(mapFragment);
            fragmentTransaction.commit();

            if (mapaImageView != null) {
                mapaImageView.setVisibility(View.GONE);
            }
        }catch (Exception ecep){
            ecep.printStackTrace();
        }
    }

    @Override
    public void obtuveDireccion(Address address) {

        try {

            // Ignores addresses that arrive after the view is gone or the fragment is detached.
            if (descripcionEditText == null || !isAdded()) {
                return;
            }

            AvisoEnviado avisoEnviado = activityMain.getAvisoEnviado();

            // A non-empty geo from a stored aviso with estado 404 is kept; in every other case the
            // first address line replaces it, and a failure there is ignored.
            if (geo.length() > 0 && avisoEnviado != null && avisoEnviado.getEstado() == 404) {
                //dejar la direccion cargada para el aviso
            } else {
                //hay que detectar la calle
                geo = "" + address.getAddressLine(0);
            }
        }catch (Exception ecep){}
    }

    protected void ocultarGMaps() {

        try {
            // Hiding the map always pairs with showing the placeholder image, the reverse of
            // mostrarGMaps.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.hide(mapFragment);
            fragmentTransaction.commit();

            if (mapaImageView != null) {
                mapaImageView.setVisibility(View.VISIBLE);
            }
        }catch (Exception ecep){
            ecep.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fills activityMain if it is still null, because later steps here use it.
        if (activityMain == null) {
            activityMain = (ActivityMain) getActivity();
        }

        pPositionActivated = prefs.getBoolean("pActivated", false);

        boolean pantallaMininma = getPantallaMinima();

        boolean necesitaCargarMapa = false;
        final FragmentManager fm = activityMain.getSupportFragmentManager();
        // Looks in the activity's manager, then in the child manager, and creates a new map
        // fragment in R.id.location_map only if both lookups fail.
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.location_map);

        if (mapFragment == null) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_map);

            if (mapFragment == null) {
                mapFragment = SupportMapFragment.newInstance();
                fm.beginTransaction().replace(R.id.location_map, mapFragment).commit();
            }
        }

        // Requests the map once, and only while the fragment is attached; onMapReady then stores
        // googleMap.
        if (googleMap == null && mapFragment != null && isAdded()) {

            necesitaCargarMapa = true;
            mapFragment.getMapAsync(this);

            if (googleMap != null) {
                googleMap.setOnMapLoadedCallback(this);
            }
        }

        // With GPS off, or on a screen that is not small, the map starts hidden and the position
        // is set without the fixed fallback.
        if (mapFragment != null && pPositionActivated == false) {

            ocultarGMaps();

            inicializarPosicion(false);

        } else {

            if (mapFragment != null && pantallaMininma == false) {

                ocultarGMaps();
                inicializarPosicion(false);

            } else {

                if (mapFragment != null) {

                }
            }
        }

        // When no request was made above, solicitarMapa still asks for the map if googleMap is
        // null.
        if (necesitaCargarMapa == false) {
            solicitarMapa();
        }
    }

    @Override
    public void onClick(View view) {

        // All four buttons are cleared so that only the clicked one ends up selected.
        radarButton.setSelected(false);
        controlButton.setSelected(false);
        alertaButton.setSelected(false);
        heliButton.setSelected(false);

        String newText = "";

        switch (view.getId()) {

            case R.id.btnRadar:
                tipoAviso = 1;
                newText = "Radar en ";
                break;

            case R.id.btnControl:
                tipoAviso = 2;
                newText = "Control en ";
                break;

            // Alerta sets no prefix, so an empty or prefix-only description becomes "".
            case R.id.btnAlerta:
                tipoAviso = 3;
                break;

            case R.id.btnHeli:
                tipoAviso = 4;
                newText = "Pegasus en ";
                break;
        }

        view.setSelected(true);

        final String otroTexto = descripcionEditText.getText().toString();

        // The description is replaced only when it is blank or exactly a preset prefix. For
        // example, "Radar en " followed by a Control tap becomes "Control en ", while user text is
        // kept.
        if (otroTexto.trim().equalsIgnoreCase("")
                || otroTexto.equalsIgnoreCase("Radar en ")
                || otroTexto.equalsIgnoreCase("Control en ")
                || otroTexto.equalsIgnoreCase("Pegasus en ")) {

            descripcionEditText.setText(newText);
        }

        descripcionEditText.setSelection(descripcionEditText.getText().length()); //POSICIONAR EL CURSOR

        // Focus and the soft keyboard are requested only while attached; the cursor is moved to
        // the end again afterwards.
        if (getActivity() != null) {

            descripcionEditText.requestFocus();
            descripcionEditText.setFocusableInTouchMode(true);
            InputMethodManager keyboard = (InputMethodManager) activityMain.getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.showSoftInput(descripcionEditText, InputMethodManager.SHOW_IMPLICIT);
        }

        descripcionEditText.setSelection(descripcionEditText.getText().length());

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // An open dialog is dismissed when the configuration changes.
        if (dialogo != null && dialogo.isShowing()) {
            dialogo.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // The builder gets its title and buttons here; CargarComarcasTask later attaches the list
        // of comarcas.
        zonaDialogBuilder = new AlertDialog.Builder(getActivity());
        zonaDialogBuilder.setTitle(getString(R.string.str_zonas_disponibles));
        zonaDialogBuilder.setNegativeButton(getString(R.string.cancel), new CancelarZonaListener(this));
        zonaDialogBuilder.setPositiveButton(getString(R.string.str_anadir_otra_zona), new AnadirZonaListener(this));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // These three activity menu items are hidden and the title is set while this screen is
        // shown.
        menu.findItem(R.id.status_service_icon).setVisible(false);
        menu.findItem(R.id.plus_icon).setVisible(false);
        menu.findItem(R.id.info_icon).setVisible(false);

        activityMain.changeTitle(getString(R.string.str_enviar_aviso));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each new view starts with no type selected.
        tipoAviso = 0;

        // rootView is detached from its old parent before a new one is inflated.
        if (rootView != null) {

            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // If inflation throws, rootView keeps its earlier value.
        try {
            rootView = inflater.inflate(R.layout.fragment_enviar, container, false);

        } catch (InflateException e) {
        }


        // The ScrollView takes focus before its children, so the layout does not jump to a field
        // on start.
        container.setScrollContainer(true);
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll);
        scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);

        radarButton = (ImageButton) rootView.findViewById(R.id.btnRadar);
        radarButton.setOnClickListener(this);

        controlButton = (ImageButton) rootView.findViewById(R.id.btnControl);
        controlButton.setOnClickListener(this);

        alertaButton = (ImageButton) rootView.findViewById(R.id.btnAlerta);
        alertaButton.setOnClickListener(this);

        heliButton = (ImageButton) rootView.findViewById(R.id.btnHeli);
        heliButton.setOnClickListener(this);

        zonaLayout = rootView.findViewById(R.id.zonaLayout);

        mapaImageView = (ImageView) rootView.findViewById(R.id.btnMapa);
        // The map image, zone button, description and send button use helper listener classes that
        // receive this fragment.
        mapaImageView.setOnClickListener(new MapaClickListener(this));

        zonaButton = (Button) rootView.findViewById(R.id.btnZona);
        zonaButton.setOnClickListener(new ZonaClickListener(this));

        descripcionEditText = (EditText) rootView.findViewById(R.id.editTextDesc);
        descripcionEditText.addTextChangedListener(new DescripcionTextWatcher(this));
        descripcionEditText.setOnEditorActionListener(new DescripcionEditorListener(this));

        enviarButton = (Button) rootView.findViewById(R.id.btnEnviar);
        enviarButton.setOnClickListener(new EnviarClickListener(this));

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // The map fragment is removed only if the fragment manager still knows it, then
            // dropped, so onActivityCreated can rebuild it.
            if (mapFragment != null && getFragmentManager().findFragmentById(mapFragment.getId()) != null) {

                getFragmentManager().beginTransaction().remove(mapFragment).commit();
                mapFragment = null;
            }
        }catch (Exception ecep){
            ecep.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        // Accuracy limit in metres: 3000 normally, 1000 in viaje mode. For example, a fix with
        // 1500 m accuracy is accepted normally and ignored in viaje mode.
        float accuracyMaxima = 3000;

        if (isModoViaje()) {
            accuracyMaxima = 1000;
        }

        // Null fixes, a missing activity and GPS turned off are all ignored.
        if (location != null && activityMain != null && pPositionActivated) {

            if (location.getAccuracy() > accuracyMaxima) {
                return; //Mala precision, no se pueden obtener resultados todavia
            }
        } else {
            return;
        }

        mCurrentLocation = location;

        //Si el mapa ya ha sido mostrado, este paso solo se dedica a actualizar la localizacion
        if (gpsMapShown) {

            poLatitud = location.getLatitude();
            poLongitud = location.getLongitude();

            if (location.getSpeed() > 0) {
                velocidad = location.getSpeed();
            }

            activityMain.setInitLocation(location);

            if (googleMap != null && mapFragment != null && isAdded()) {
                if (obtenerSeguimientoActivado("keepAviso")) {
                    animarCamara(location, zoomSeguimiento);
                }
            }

            return;
        }

        // First accepted fix after a reset: both flags are set before the position is applied, so
        // later fixes take the short path above.
        gpsMapShown = true;

        autoGpsActivated = true;

        safeCrouton(getActivity(), getString(R.string.cargando_mapa), Style.CONFIRM);

        // A restored aviso wins over the fresh fix, and its stored position is put back.
        if (avisoCargado) {
            cargarAvisoEnviado();

        } else {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();

            if (location.getSpeed() > 0) {
                velocidad = location.getSpeed();
            }

            precision = location.getAccuracy();

            String latitudLongitud = latitude + "|" + longitude;

            // The fix is written to all three Utils fields and sent to the activity as "lat|long".
            Utils.nuevaPosicionMapa = new LatLng(latitude, longitude);
            Utils.pos = new LatLng(latitude, longitude);
            Utils.posicion = "" + latitude + "/" + longitude;

            activityMain.updateGpsPosition(latitudLongitud);
        }

        boolean pantallaMininma = getPantallaMinima();

        // On a small screen the map load is polled; otherwise the placeholder is shown for
        // Utils.pos.
        if (pPositionActivated && pantallaMininma) {
            comprobarCargaDeGMaps();

        } else {

            if (pPositionActivated) {
                cargarMapa(Utils.pos.latitude, Utils.pos.longitude);
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        GoogleMap googleMap = this.googleMap;

        if (googleMap == null) {
            return;
        }

        // Only one marker exists: clear removes the previous one before the draggable marker is
        // added.
        googleMap.clear();

        coordenadasTexto = latLng.latitude + "/" + latLng.longitude;

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.location);

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).draggable(true).icon(bitmapDescriptor);
        googleMap.addMarker(markerOptions);
        // Only nuevaPosicionMapa and posicion are updated here; Utils.pos keeps its earlier value.
        Utils.nuevaPosicionMapa = latLng;
        Utils.posicion = coordenadasTexto;

        activityMain.updatePosicion(Utils.posicion);

        // Uses the same "keepAviso" key that onLocationChanged checks, so a manual pick stops the
        // camera following new fixes.
        desmarcarSeguimientoGps("keepAviso");
    }

    @Override
    public void onMapLoaded() {

        // Registers itself again and places the map, allowing the fixed fallback; any exception is
        // ignored.
        try {
            googleMap.setOnMapLoadedCallback(this);
            inicializarPosicion(true);
        }catch (Exception ecep){}
    }

    @Override
    public void onMapReady(GoogleMap mGoogleMap) {

        // Listeners are attached as soon as the map exists, so taps and drags work before
        // onPositionReady runs.
        googleMap = mGoogleMap;
        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerDragListener(this);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        if (mapFragment != null && mapFragment.getView() != null) {
            // A map view with visibility GONE keeps the placeholder; otherwise the stored aviso is
            // restored before positioning so its coordinates take part.
            if (mapFragment.getView().getVisibility() == View.GONE) {
                if (mapaImageView != null) {
                    mapaImageView.setVisibility(View.VISIBLE);
                }
            } else {
                cargarAvisoEnviado();
                inicializarPosicion(true);
            }
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {

        GoogleMap googleMap = this.googleMap;

        if (googleMap == null) {
            return;
        }

        // The camera moves to the dropped marker, and its "lat/long" becomes the position sent.
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));

        Utils.nuevaPosicionMapa = marker.getPosition();
        coordenadasTexto = marker.getPosition().latitude + "/" + marker.getPosition().longitude;
        Utils.posicion = coordenadasTexto;

        activityMain.updatePosicion(Utils.posicion);
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    public void onPositionReady(LatLng latLng, int zoom) {

        // Resets the shared retry count each time a position is applied.
        mapRetries = 3;

        // If the map is not ready, it is requested, gpsMapShown is cleared so a later fix retries,
        // and the method returns.
        if (googleMap == null && mapFragment != null && isAdded()) {

            mapFragment.getMapAsync(this);

            if (googleMap == null) {

                gpsMapShown = false;
                return;
            }
        }
        // When the map is still unusable, the placeholder is shown instead.
        if (googleMap == null || mapFragment == null || !isAdded()) {
            cargarMapa(latLng.latitude, latLng.longitude);

            return;
        }

        mapaImageView.setVisibility(View.GONE);

        // From API 23 the my-location layer needs ACCESS_FINE_LOCATION granted at runtime; earlier
        // versions enable it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activityMain, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            googleMap.setMyLocationEnabled(true);
        }

        // Turns following on again, which a map tap turns off.
        marcarSeguimientoGps("keepAviso");

        googleMap.setOnMyLocationButtonClickListener(new MiUbicacionClickListener(this));

        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerDragListener(this);
        googleMap.getUiSettings().setZoomControlsEnabled(true);

        // The "tipoMapa" preference value 0 gives the normal map and any other value the hybrid
        // map.
        if (getTipoMapa() == 0) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location);

        // The marker is redrawn at latLng only when Utils.nuevaPosicionMapa is set; otherwise
        // existing markers stay.
        if (Utils.nuevaPosicionMapa != null) {

            googleMap.clear();
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .draggable(true)
                    .icon(bitmap));
        }

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)             // Sets the center of the map to location user
                .zoom(zoom)                 // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // A camera idle listener is added after the move starts.
        googleMap.setOnCameraIdleListener(new CamaraIdleListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity is locked to portrait while this screen is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onStart() {
        super.onStart();

        iniciaFragmentGa("Tab Enviar");

        // Starts the timer behind the "el" parameter.
        tiempoInicio = System.currentTimeMillis();

        cargarAvisoEnviado();

        try {
            // The "misAvisos" preference holds a serialized list, with a serialized empty list as
            // default; an IOException gives an empty list.
            misAvisos = (ArrayList<String>) ObjectSerializer.deserialize(prefs.getString("misAvisos",
                    ObjectSerializer.serialize(new ArrayList<String>())));
        } catch (IOException e) {
            misAvisos = new ArrayList<String>();
        }

        // A load is started only if none is running; onPostExecute clears the reference.
        if (cargaComarcasTask == null) {
            cargaComarcasTask = new CargarComarcasTask();
            cargaComarcasTask.execute();
        }

        // Runs after cargarAvisoEnviado, so a restored position is already in
        // Utils.nuevaPosicionMapa when the map path is chosen.
        manejoDeMapaConOSinSenal();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void presionaBorrar(View v) {
        descripcionEditText.setText("");
    }

    public void presionaMic(View v) {
        activityMain.displaySpeechRecognizer();
    }

    @Override
    public void refreshGPSView() {
        // Makes the next accepted fix reposition the map.
        gpsMapShown = false;
    }

    @Override
    public void speechToText(String text) {
        // Dictated text replaces the description, and the aviso is validated and sent straight
        // away.
        descripcionEditText.setText("" + text);
        microActivated = true;

        validarAviso();
    }

    @Override
    public void taskFinished(int origen) {

        // 104 is the code finEnvio sets after a successful send; the activity then switches to tab
        // 0.
        if (origen == 104) {

            ActivityMain act = (ActivityMain) getActivity();
            act.cambiarTab(0);
        }
    }

    final void validarAviso() {

        // Each check shows a message and stops at the first failure; only when all pass is the
        // aviso sent.
        UtilidadTexto userFunctions = new UtilidadTexto();

        // With no button chosen, the type is detected from the text; a result of 0 is rejected.
        if (tipoAviso == 0) {
            tipoAviso = userFunctions.autodetectarTipo(descripcionEditText, tipoAviso,
                    radarButton, controlButton, alertaButton, heliButton, activityMain);

            if (tipoAviso == 0) {
                safeCrouton(getActivity(), getString(R.string.msg_info11), Style.INFO);
                return;
            }
        }

        if (comarcaId == 0) {
            safeCrouton(getActivity(), getString(R.string.msg_info10), Style.INFO);
            return;
        }

        int numeroPalabras = userFunctions.contar_palabras(descripcionEditText.getText().toString());

        // contar_palabras results of 2 or less are rejected.
        if (numeroPalabras <= 2) {
            safeCrouton(getActivity(), getString(R.string.msg_info17), Style.INFO);
            return;
        }

        // A null position is rejected; finEnvio sets it to null after each successful send.
        if (Utils.posicion == null) {

            safeCrouton(getActivity(), getString(R.string.msg_info13), Style.INFO);

            return;
        }

        // Raw length must be over 5 and trimmed length over 4. For example, "  abcd  " has length
        // 8 but trims to 4 and is rejected.
        if (!(descripcionEditText.length() > 5) || ("" + descripcionEditText.getText()).trim().length() <= 4) {

            safeCrouton(getActivity(), getString(R.string.msg_info12), Style.INFO);

            return;
        }

        if(userFunctions.containsIllegalCharacters(""+descripcionEditText.getText())){
            safeCrouton(getActivity(), getString(R.string.msg_info16), Style.INFO);

            return;
        }

        // Origen 103 marks the send task.
        EnviarAvisoTask enviarAvisoTask = new EnviarAvisoTask();
        enviarAvisoTask.setOrigen(103);
        enviarAvisoTask.execute();
    }

    /**
     * doInBackground does nothing; the request is built on the main thread in onPostExecute and
     * run by the Volley queue, whose callbacks end in finEnvio.
     */
    class EnviarAvisoTask extends BaseAsyncTask {
        String mensaje = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The send button stays disabled until finEnvio runs.
            enviarButton.setEnabled(false);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // Nothing is sent once the fragment is detached.
            if (!isAdded()) {
                return;
            }

            String userId = prefs.getString("usuario", "0");

            // GOOGLE ANALYTICS
            activityMain.registrarEventoGA("Enviar", "Aviso", "Nuevo");

            activityMain.firebaseCustomEvent("user_action", "send", userId+"");

            String texto = descripcionEditText.getText() + "";
            // Double quotes are removed from the text. For example, 'dijo "ya"' becomes 'dijo ya'.
            texto = texto.replaceAll("\"", "");
            String posicion = Utils.posicion;

            // A missing position is sent as the text "null".
            if (posicion == null) {
                posicion = "null";
            }

            final String URL_final = "" + "https://api.avisos.example/V4/aviso";

            // Keys are the request field names. micro is "true" or "false", and autogps, gpsauth
            // and mv are "1" or "0", the same encoding cargarAvisoEnviado reads back.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("action", "insert");
            params.put("usuario", userId);
            params.put("texto", texto);
            params.put("tipo", "" + tipoAviso);
            params.put("comarca", "" + comarcaId);
            params.put("coordenadas", "" + posicion);
            params.put("micro", microActivated ? "true" : "false");
            params.put("autogps", autoGpsActivated ? "1" : "0");
            params.put("po", poLatitud + "/" + poLongitud);
            params.put("pr", "" + precision);
            params.put("sp", "" + velocidad);
            params.put("geo", "" + geo);

            // Whole seconds since onStart, by integer division. For example, 12345 ms gives "12",
            // and zero or negative time gives "0".
            long tiempoEl = System.currentTimeMillis() - tiempoInicio;
            String segundosEl = 0 + "";

            if (tiempoEl > 0) {
                int segundos = (int) (tiempoEl / 1000);
                segundosEl = segundos + "";
            }

            params.put("el", segundosEl);
            params.put("gpsauth", pPositionActivated ? "1" : "0");
            params.put("mv", "" + (isModoViaje() ? "1" : "0"));

            String fechaString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

            String zonaAviso = zonaButton.getText()+"";

            if(!posicion.equalsIgnoreCase("null") || !posicion.equalsIgnoreCase("/")){

                String[] partesCoord = posicion.split("/");

                try{

                    LatLng latLng = new LatLng(Double.parseDouble(partesCoord[0]), Double.parseDouble(partesCoord[1]));

                }catch (Exception e){}
            }

            CustomVolleyRequest jsObjRequest = new CustomVolleyRequest(2, URL_final, params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {

                            // Defaults to 3, so a response without a readable estado counts as a
                            // failure; estado 1 reads "mensaje" and any other reads "error".
                            int estado = 3;

                            try {

                                estado = response.getInt("estado");

                                if (estado == 1) {
                                    mensaje = response.getString("mensaje");
                                } else {
                                    mensaje = response.getString("error");
                                }

                            } catch (Exception ecep) {
                                ecep.printStackTrace();
                            }

                            finEnvio(estado);
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // The error message is lowercased; a null message becomes "null".
                            // "timeout" gives 4 and anything else 3, and both show the failure
                            // message.
                            String error2 = error.getMessage() + "";
                            error2 = error2.toLowerCase();

                            if (error2.contains("timeout")) {
                                finEnvio(4);
                            } else {
                                finEnvio(3);
                            }
                        }
                    });

            AppController.getInstance().getRequestQueue().add(jsObjRequest);
        }

        protected Integer doInBackground(String... urls) {

            return null;
        }

        final void finEnvio(Integer result) {

            // Runs for every outcome, so the button is re-enabled after success, failure or a
            // network error.
            enviarButton.setEnabled(true);

            if (mensaje == null) {
                mensaje = "";
            }

            if (result != null) {
                // Success clears the text, type, buttons and the shared position, then restarts
                // location services so the next aviso starts fresh.
                if (result == 1) {
                    descripcionEditText.setText("");
                    tipoAviso = 0;

                    radarButton.setSelected(false);
                    controlButton.setSelected(false);
                    alertaButton.setSelected(false);
                    heliButton.setSelected(false);


                    Utils.nuevaPosicionMapa = null;
                    Utils.posicion = null;

                    safeCrouton(getActivity(), getString(R.string.str_gracias_envio), Style.CONFIRM);

                    // Marks success as 104 and any other outcome as 105, the value passed to
                    // taskFinished below.
                    origen = 104;

                    iniciarServiciosLocalizacionEnvio();

                } else {

                    safeCrouton(getActivity(), getString(R.string.str_no_se_envio), Style.ALERT);
                    origen = 105;
                }

            } else {

                safeCrouton(getActivity(), getString(R.string.str_no_pudo_conectar), Style.ALERT);
                origen = 105;
            }

            if (getActivity() != null) {
                // The activity is notified only if it implements TaskInterface; its start location
                // is cleared first.
                if (TaskInterface.class.isAssignableFrom(getActivity().getClass())) {

                    activityMain.setInitLocation(null);

                    ((TaskInterface) getActivity()).taskFinished(origen);
                }
            }
        }
    }

    /**
     * Gathers every comarca marked selected or auto across all comunidades and provincias, then
     * picks a default and fills the zone dialog.
     */
    class CargarComarcasTask extends AsyncTask<String, Void, Integer> {

        private List<Comarca> comarcasDisponibles;

        @Override
        protected Integer doInBackground(String... params) {

            // Returns null when prefs or the stored list is missing; onPostExecute still builds an
            // adapter from the empty list.
            if (prefs == null) {
                return null;
            }

            List<Comunidad> lista = activityMain.getListaComGuardados();

            if (lista == null || lista.size() <= 0) {
                return null;
            }

            Comunidad comunidad = null;
            List<Comarca> comarcas;
            Provincia provincia;

            for (int h = 0; h < lista.size(); h++) {
                comunidad = lista.get(h);

                Iterator<Provincia> provincias = comunidad.getProvincias().iterator();
                while (provincias.hasNext()) {
                    provincia = provincias.next();
                    comarcas = provincia.getComarcas();

                    for (int w = 0; w < comarcas.size(); w++) {
                        Comarca com = comarcas.get(w);

                        // A comarca is kept when it is selected or auto, in comunidad, provincia,
                        // comarca order.
                        if (com.isSelected() || com.isAuto()) {
                            comarcasDisponibles.add(com);
                        }

                    }
                }
            }


            return 1;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The list is created on the main thread before doInBackground fills it.
            comarcasDisponibles = new ArrayList<Comarca>();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);

            // If the fragment has been detached, only the task reference is cleared.
            if (!isAdded()) {
                cargaComarcasTask = null;
                return;
            }

            comarcaAdapter = new ComarcaAdapter(getActivity(), android.R.layout.simple_list_item_1,
                    comarcasDisponibles);

            // A single comarca is always chosen. Otherwise the first auto one is chosen: for
            // example, [A selected, B auto, C auto] picks B. With none auto, comarcaId keeps its
            // earlier value.
            if (comarcasDisponibles.size() == 1) {

                String name = comarcaAdapter.getItem(0).getName();
                comarcaId = comarcaAdapter.getItem(0).getId();
                zoomComarca = comarcaAdapter.getItem(0).getZoom();
                centroComarca = comarcaAdapter.getItem(0).getCentro();

                zonaButton.setText(name);

            } else {

                //Autoseleccionar la primera comarca en auto
                for (int c = 0; c < comarcasDisponibles.size(); c++) {

                    if (comarcasDisponibles.get(c).isAuto()) {

                        String name = comarcaAdapter.getItem(c).getName();

                        comarcaId = comarcaAdapter.getItem(c).getId();
                        zoomComarca = comarcaAdapter.getItem(c).getZoom();
                        centroComarca = comarcaAdapter.getItem(c).getCentro();

                        zonaButton.setText(name);
                        break;
                    }
                }

            }


            // The builder gets the list here, so a dialog shown before this has no comarcas.
            zonaDialogBuilder.setAdapter(comarcaAdapter, new ComarcaSeleccionadaListener(this));
            // Clearing the reference lets the next onStart load the comarcas again.
            cargaComarcasTask = null;
        }
    }

    /**
     * Shows each comarca as "name - provincia" in the given row layout.
     */
    public class ComarcaAdapter extends ArrayAdapter<Comarca> {

        private Context contexto;
        private int layoutResId;
        private List<Comarca> comarcas = null;

        /**
         * The context must be an Activity, because getView casts it to get a layout inflater.
         */
        public ComarcaAdapter(Context context, int resource, List<Comarca> objects) {
            super(context, resource, objects);

            contexto = context;
            layoutResId = resource;
            comarcas = objects;
        }

        public String getName(int position) {
            return comarcas.get(position).getName();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ComarcaViewHolder holder = null;

            // Rows are reused through a holder stored in the view's tag, so the text view is
            // looked up only on first inflation.
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) contexto).getLayoutInflater();
                convertView = inflater.inflate(layoutResId, parent, false);

                holder = new ComarcaViewHolder();
                holder.nombreTextView = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);

            } else {

                holder = (ComarcaViewHolder) convertView.getTag();
            }

            Comarca comarca = comarcas.get(position);
            // For example, comarca "Norte" in provincia "Sur" shows "Norte - Sur" at text size 20.
            holder.nombreTextView.setText(comarca.getName() + " - " + comarca.getProvinciaName());
            holder.nombreTextView.setTextSize(20);

            return convertView;
        }

        class ComarcaViewHolder {
            TextView nombreTextView;
        }
    }

    private int getTipoMapa(){

        // The "tipoMapa" preference defaults to 0, the normal map type.
        int tipoMapa = prefs.getInt("tipoMapa", 0);

        return tipoMapa;
    }

    private void solicitarMapa(){

        // Requests the map only if onMapReady has not yet stored one.
        if(googleMap == null){

            if(mapFragment != null){

                mapFragment.getMapAsync(this);
            }
        }
    }

    /**
     * Parses the comarca centre as "lat long", stores it in the three Utils fields and moves the
     * map there at zoom 13 if it is visible; otherwise the map is hidden.
     */
    private void mostrarComarca(Comarca comarca){

        if (comarca != null && comarca.getCentro() != null && !comarca.getCentro().equalsIgnoreCase("")) {

            String[] partesCoord = comarca.getCentro().split("\\s");

            LatLng latLng = null;

            if (partesCoord.length == 2 && !partesCoord[0].equalsIgnoreCase("") && !partesCoord[1].equalsIgnoreCase("")) {
                latLng = new LatLng(Double.parseDouble(partesCoord[0]), Double.parseDouble(partesCoord[1]));
                Utils.nuevaPosicionMapa = latLng;
                Utils.pos = new LatLng(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
                Utils.posicion = "" + Utils.nuevaPosicionMapa.latitude + "/" + Utils.nuevaPosicionMapa.longitude;
            }

            if(isVistaMapaVisible()) {//Solo si el mapa es realmente visible...

                onPositionReady(latLng, 13);
            }else {

                ocultarGMaps();
            }

        }
    }

    /**
     * Centres the camera on the fix at the given zoom; callers check that googleMap is not null.
     */
    private void animarCamara(Location location, int zoom){

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))      // Sets the center of the map to location user
                .zoom(zoom)                   // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Sources in order: this fragment's current fix, then the activity's last GPS position (both
     * only with GPS on), then the comarcaActualGps centre, then the fixed fallback at zoom 11 only
     * when mostrarSiPosPorDefecto is true.
     */
    private void inicializarPosicion(boolean mostrarSiPosPorDefecto){

        Comarca comarcaActual = null;

        // Cleared first so the next accepted fix repositions the map.
        gpsMapShown = false;

        if(mCurrentLocation != null && pPositionActivated){

            LatLng latLng = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());

            Utils.nuevaPosicionMapa = latLng;
            Utils.pos = new LatLng(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
            Utils.posicion = "" + Utils.nuevaPosicionMapa.latitude + "/" + Utils.nuevaPosicionMapa.longitude;

            onPositionReady(latLng, 13);

        }else{

            if(activityMain != null && activityMain.getLastGpsPosition() != null && pPositionActivated) {

                LatLng latLng = activityMain.getLastGpsPosition();

                Utils.nuevaPosicionMapa = latLng;

                Utils.pos = new LatLng(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
                Utils.posicion = "" + Utils.nuevaPosicionMapa.latitude + "/" + Utils.nuevaPosicionMapa.longitude;

                onPositionReady(latLng, 13);

            }else {

                try {

                    // comarcaActualGps and the centre parsing may throw; any exception is printed
                    // and no position is set.
                    comarcaActual = comarcaActualGps();

                    if (comarcaActual != null && comarcaActual.getCentro() != null
                            && !comarcaActual.getCentro().equalsIgnoreCase("")) {

                        String[] partesCoord = comarcaActual.getCentro().split("\\s");

                        // The centre needs exactly two non-empty parts split on single whitespace,
                        // or nothing is set.
                        if (partesCoord.length == 2 && !partesCoord[0].equalsIgnoreCase("") && !partesCoord[1].equalsIgnoreCase("")) {
                            LatLng latLng = new LatLng(Double.parseDouble(partesCoord[0]), Double.parseDouble(partesCoord[1]));
                            Utils.nuevaPosicionMapa = latLng;
                            Utils.pos = new LatLng(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
                            Utils.posicion = "" + Utils.nuevaPosicionMapa.latitude + "/" + Utils.nuevaPosicionMapa.longitude;

                            onPositionReady(latLng, 13);
                        }
                    } else if (mostrarSiPosPorDefecto) {

                        // Fixed fallback coordinate, used only when nothing else gives a position.
                        LatLng latLng = new LatLng(40.04443758460856d, -3.955078125d);
                        Utils.nuevaPosicionMapa = latLng;
                        Utils.pos = new LatLng(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
                        Utils.posicion = "" + Utils.nuevaPosicionMapa.latitude + "/" + Utils.nuevaPosicionMapa.longitude;

                        onPositionReady(latLng, 11);
                    }

                } catch (Exception ecep) {
                    ecep.printStackTrace();
                }
            }
        }
    }

    @Override
    public int estoyEnTab() {
        return 1;
    }
}
