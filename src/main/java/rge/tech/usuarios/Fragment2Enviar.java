/*
 * A screen for composing and posting a road report: the user picks one of four report types,
 * writes a description, chooses a zone and sets a position, and the screen sends it all as form
 * parameters through a Volley request. Location updates, map taps, marker drags and zone centres
 * all write the shared report position in the static Utils fields. enviarAviso reads those fields
 * when it builds the request, and handleEnvioResult clears them after a successful send. The
 * lifecycle order matters: onCreateView binds the views and builds the zone dialog.
 * onActivityCreated finds or creates the map fragment and decides sinMapa. onViewCreated then
 * loads the zones and wires the listeners, and onMapReady configures the map once it is available.
 */
package rge.tech.usuarios;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rge.tech.usuarios.adapter.EnviarCombo;
import rge.tech.usuarios.adapter.Utils;
import rge.tech.usuarios.common.BaseFragment;
import rge.tech.usuarios.inter.TaskInterface;
import rge.tech.usuarios.model.AvisoEnviado;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;
import rge.tech.usuarios.tasks.CustomVolleyRequest;
import rge.tech.usuarios.util.ObjectSerializer;
import rge.tech.usuarios.util.UtilidadTexto;

/**
 * Acts as the map callback target, the click handler for the four report-type buttons, and the
 * receiver of location, address and speech results through TaskInterface.
 */
public class Fragment2Enviar extends BaseFragment implements OnMapReadyCallback, View.OnClickListener, TaskInterface,
        GoogleMap.OnMapClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMapLoadedCallback {

    ImageButton btnRadar;
    ImageButton btnControl;
    ImageButton btnAlerta;
    ImageButton btnHeli;
    private View zonaLayout;
    ImageView btnMapa;
    Button btnZona;
    EditText editTextDesc;
    private Button btnEnviar;

    AlertDialog.Builder zonasDialogBuilder;
    Dialog dialog = null;
    ArrayList<String> misAvisos = new ArrayList<String>();
    /**
     * False until the first accepted location update; onLocationChanged stores that update as the
     * starting coordinates. refreshGPSView, a successful send and loadInitialPosition reset it.
     */
    private boolean ubicacionInicial = false;
    /**
     * Sent as "autogps" (1/0); while true, each accepted location update after the first
     * overwrites Utils.nuevaPosicionMapa. cargarMapa turns it off.
     */
    boolean autoGps = false;
    /**
     * True only for the duration of speechToText's call to enviarAviso, so the "micro" parameter
     * marks dictated reports.
     */
    boolean dictadoMicro = false;
    private boolean gpsLocked = false;
    private boolean pantallaMinima = false;
    /**
     * Starts true; onActivityCreated or onMapReady may clear it, and it decides whether the map
     * marker or the image button is used.
     */
    private boolean sinMapa = true;
    private boolean gpsSignal = false;
    /**
     * 0 means no type chosen, 1 radar, 2 control, 3 alert, 4 helicopter, matching onClick; with 0,
     * enviarAviso tries to detect the type from the text.
     */
    int tipoAviso = 0;
    /**
     * 0 means no zone chosen, and enviarAviso refuses to send.
     */
    int comarcaId = 0;
    int zoomComarca = 10;
    int zoomGps = 15;
    private int numComarcas = 0;
    /**
     * Coordinates of the first accepted location update, sent together as the "po" parameter.
     */
    private double latitud = 0.0;
    private double longitud = 0.0;
    private float velocidad = 0f;
    private float precision = 0f;
    /**
     * Set in onStart; enviarAviso reports the whole seconds elapsed since then.
     */
    private long inicioTiempo = 0;
    public String centro = "";
    /**
     * Street address from the geocoder, sent as "geo".
     */
    private String direccion = "";
    String ultimoTexto = "";
    ScrollView scrollView;
    EnviarCombo comarcaCombo;
    private SupportMapFragment mapFragment;
    GoogleMap googleMap;

    private String posicionMapaTexto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier creation may still hang on its old parent, so it is detached
        // before the layout is inflated again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            rootView = inflater.inflate(R.layout.fragment_enviar, container, false);
            container.setScrollContainer(true);
        } catch (InflateException e) {

        }

        // Each new view starts with no report type selected.
        tipoAviso = 0;  // ponemos tipo a 0
        scrollView = (ScrollView) rootView.findViewById(R.id.scroll);
        // Letting the ScrollView take focus before its children keeps the description field from
        // grabbing focus and opening the keyboard on entry.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);

        btnRadar = (ImageButton) rootView.findViewById(R.id.btnRadar);
        btnRadar.setOnClickListener(this);
        btnControl = (ImageButton) rootView.findViewById(R.id.btnControl);
        btnControl.setOnClickListener(this);
        btnAlerta = (ImageButton) rootView.findViewById(R.id.btnAlerta);
        btnAlerta.setOnClickListener(this);
        btnHeli = (ImageButton) rootView.findViewById(R.id.btnHeli);
        btnHeli.setOnClickListener(this);
        zonaLayout = (View) rootView.findViewById(R.id.zonaLayout);
        btnMapa = (ImageView) rootView.findViewById(R.id.btnMapa);
        btnZona = (Button) rootView.findViewById(R.id.btnZona);
        editTextDesc = (EditText) rootView.findViewById(R.id.editTextDesc);

        btnEnviar = (Button) rootView.findViewById(R.id.btnEnviar);

        // Built once here with cancel and add-zone buttons; cargarComboComarcas attaches the zone
        // adapter later, so it must run after this.
        zonasDialogBuilder = new AlertDialog.Builder(getActivity());
        zonasDialogBuilder.setTitle(getString(R.string.str_zonas_disponibles));
        zonasDialogBuilder.setNegativeButton(getString(R.string.cancel), new CancelZonaListener(this));
        zonasDialogBuilder.setPositiveButton(getString(R.string.str_anadir_otra_zona), new AddZonaListener(this));

        return rootView;
    }

    /**
     * Carga la lista de Comarcas en el ComboBox
     */
    protected int cargarComboComarcas() {
        final List<Comarca> comarcas = new ArrayList<Comarca>();
        int textoSel = 0;
        List<Comunidad> listaCom = activityMain.getListaComGuardados();
        if (listaCom != null && listaCom.size() > 0) {
            for (Comunidad com : listaCom) {
                for (Provincia prov : com.getProvincias()) {
                    for (Comarca item : prov.getComarcas())
                        if (item.isSelected() || item.isAuto()) {
                            comarcas.add(item);
                        }
                }
            }

            comarcaCombo = new EnviarCombo(getActivity(),
                    android.R.layout.simple_list_item_1, comarcas);
            if (comarcas.size() == 0) {
                btnZona.setText(getString(R.string.str_seleccionar));
            } else if (comarcas.size() == 1) {
                textoSel = 0;
                String item = comarcaCombo.getItem(textoSel).getName();
                comarcaId = comarcaCombo.getItem(textoSel).getId();
                zoomComarca = comarcaCombo.getItem(textoSel).getZoom();
                centro = comarcaCombo.getItem(textoSel).getCentro();
                btnZona.setText(item);
            } else {
                for (int i = 0; i < comarcas.size(); i++) {
                    if (comarcas.get(i).isAuto()) {
                        textoSel = i;
                        String item = comarcaCombo.getItem(textoSel).getName();
                        comarcaId = comarcaCombo.getItem(textoSel).getId();
                        zoomComarca = comarcaCombo.getItem(textoSel).getZoom();
                        centro = comarcaCombo.getItem(textoSel).getCentro();
                        btnZona.setText(item);
                        break;
                    }
                }
            }

            // The adapter reaches the dialog only when the saved list was non-empty.
            zonasDialogBuilder.setAdapter(comarcaCombo,
                    new ComarcaSelectListener(this));
        }
        return comarcas.size();
    }

    /**
     * Ignores the coordinates passed in. It turns off autoGps, so later GPS updates no longer
     * overwrite the chosen position, and shows the image button with a fixed drawable in place of
     * the map.
     */
    public void cargarMapa(final double lat, final double lon) {
        autoGps = false;

        btnMapa.setVisibility(View.VISIBLE);
        Picasso.with(activityMain).load(R.drawable.anadir_mapa_3).into(btnMapa);
    }

    /**
     * Actualiza el estado de la señal de GPS y refresca las vistas.
     */
    @Override
    public void detectaSenalGps(boolean gpsSenal) {
        if (!activityMain.conPermisosDeLocalizacion()) {
            autoGps = false;
            return;
        }
        gpsSignal = gpsSenal;
        if (gpsSenal) {
            autoGps = true;
            pPositionActivated = gpsSenal;
            activityMain.updateGpsEnabled(gpsSenal);
        }
        refreshViews();
    }

    @Override
    public void obtuveDireccion(Address direccion) {
        try {
            if (editTextDesc != null && isAdded()) {
                AvisoEnviado ultAvisoEnviado = activityMain.getAvisoEnviado();
                if (this.direccion
                        .length() <= 0 || ultAvisoEnviado == null || ultAvisoEnviado.getEstado() != 404) {
                    this.direccion = "" + direccion.getAddressLine(0);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void refreshGPSView() {
        // Makes the next accepted location update count as the initial one again.
        ubicacionInicial = false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Accuracy is in metres: 3000 normally, 1000 in travel mode; an accuracy of 1500 is used
        // normally but dropped in travel mode.
        float limite = 3000f;
        if (isModoViaje()) {
            limite = 1000f;
        }

        if (location != null && activityMain != null) {
            // All updates are ignored while position tracking is off.
            if (!pPositionActivated) {
                return;
            }

            if (location.getAccuracy() > limite)   // Todas las localizaciones con precisión mayor a la dada, serán ignoradas.
                return;

            if (googleMap != null && mapFragment != null && isAdded()) {
                // The camera follows the position only while the "keepAviso" tracking flag is set;
                // onMapReady sets it and a map tap clears it.
                boolean keepAviso = obtenerSeguimientoActivado("keepAviso");
                if (keepAviso) {
                    moveCameraTo(location, zoomGps);
                }
            }

            // Stored before the initial-update branch so loadInitialPosition can reuse it.
            mCurrentLocation = location;

            // The first accepted update only records the starting coordinates and speed, enables
            // autoGps and hands the location to the activity; it returns before the shared
            // position or the views change.
            if (!ubicacionInicial) {
                latitud = location.getLatitude();
                longitud = location.getLongitude();
                if (location.getSpeed() > 0) {
                    velocidad = location.getSpeed();
                }
                ubicacionInicial = true;
                autoGps = true;
                activityMain.setInitLocation(location);
                return;
            }

            if (!gpsLocked) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();

                // The activity's measured speed wins over the update's own speed; if both are zero
                // the previous value is kept.
                if (activityMain.getMeasuredSpeed() > 0) {
                    velocidad = new Float(activityMain.getMeasuredSpeed());
                } else if (location.getSpeed() > 0) {
                    velocidad = location.getSpeed();
                }
                precision = location.getAccuracy();

                // The activity receives "lat|lon", while the shared text read by enviarAviso uses
                // "lat/lon".
                String texto = latitude + "|" + longitude;

                // Only with autoGps does GPS move the report position; Utils.pos and
                // Utils.posicion follow every accepted update.
                if (autoGps) {
                    Utils.nuevaPosicionMapa = new LatLng(latitude, longitude);
                }

                Utils.pos = new LatLng(latitude, longitude);
                Utils.posicion = latitude + "/" + longitude;

                activityMain.updateGpsPosition(texto);
            }
            refreshViews();
        }

    }

    /**
     * The row is shown for zero or several zones and hidden for exactly one, since
     * cargarComboComarcas has already chosen that one.
     */
    private void updateZonaVisibility() {
        if (numComarcas == 0 || numComarcas > 1) {
            zonaLayout.setVisibility(View.VISIBLE);
        } else {
            zonaLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Position tracking hides the zone row first, but with no GPS signal the last step can show it
     * again. When a map exists, the map fragment is hidden and the image button stands in for it,
     * and cargarMapa then clears autoGps whenever a report position is set.
     */
    private void refreshViews() {
        if (pPositionActivated) {
            zonaLayout.setVisibility(View.GONE);
        } else {
            updateZonaVisibility();
        }
        if (sinMapa) {
            btnMapa.setVisibility(View.GONE);
        } else {
            ocultarGMaps();
            btnMapa.setVisibility(View.VISIBLE);
            if (Utils.nuevaPosicionMapa != null) {
                cargarMapa(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
            }
        }
        if (!gpsSignal) {
            updateZonaVisibility();
        }
    }

    /**
     * Checks run in order and the first failure shows an info message and returns with nothing
     * sent: type (autodetected from the text if still 0), zone, more than two words, a report
     * position, a length over 5 with a trimmed length over 4, and no illegal characters.
     */
    final void enviarAviso() {
        UtilidadTexto util = new UtilidadTexto();
        if (tipoAviso == 0) {
            tipoAviso = util.autodetectarTipo(editTextDesc, tipoAviso,
                    btnRadar, btnControl, btnAlerta, btnHeli, activityMain);
            if (tipoAviso == 0) {
                safeCroutonGA(getActivity(),
                        getString(R.string.msg_info11), Style.INFO,
                        "Valida");
                return;
            }
        }
        if (comarcaId == 0) {
            safeCroutonGA(getActivity(), getString(R.string.msg_info10),
                    Style.INFO, "Valida");
            return;
        }

        if (util.contar_palabras(editTextDesc.getText().toString()) <= 2) {
            safeCroutonGA(getActivity(),
                    getString(R.string.msg_info17), Style.INFO,
                    "Valida");
            return;
        }

        if (Utils.nuevaPosicionMapa == null) {
            safeCroutonGA(getActivity(), getString(R.string.msg_info13),
                    Style.INFO, "Valida");
            return;
        }

        if (editTextDesc.length() <= 5
                || ("" + editTextDesc.getText()).trim().length() <= 4) {
            safeCroutonGA(getActivity(),
                    getString(R.string.msg_info12), Style.INFO,
                    "Valida");
            return;
        }

        if (util.containsIllegalCharacters("" + editTextDesc.getText())) {
            safeCroutonGA(getActivity(), getString(R.string.msg_info16),
                    Style.INFO, "Valida");
            return;
        }

        // Stays disabled until handleEnvioResult runs on success, refusal or network error, so a
        // report in flight cannot be sent twice.
        btnEnviar.setEnabled(false);
        final String usuario = prefs.getString("usuario", "0");
        activityMain.registrarEventoGA("Enviar", "Aviso", "Nuevo");
        activityMain.firebaseCustomEvent("user_action", "send", "" + usuario);
        // Double quotes are removed from the description before sending.
        final String texto = ("" + editTextDesc.getText()).replaceAll("\"", "");
        String coordenadas = Utils.posicion;
        // A missing position is sent as the literal text "null".
        if (coordenadas == null) {
            coordenadas = "null";
        }

        // alert = 3
        // Radar = 1
        // Control = 2
        // Heli = 4
        Map<String, String> params = new HashMap<String, String>();

        params.put("action", "insert");
        params.put("usuario", usuario);
        params.put("texto", texto);
        params.put("tipo", "" + tipoAviso);
        params.put("comarca", "" + comarcaId);
        params.put("coordenadas", "" + coordenadas);
        params.put("micro", dictadoMicro ? "true" : "false");
        params.put("autogps", autoGps ? "1" : "0");
        params.put("po", latitud + "/" + longitud);
        params.put("pr", "" + precision);
        params.put("sp", "" + velocidad);
        params.put("geo", "" + direccion);
        // Elapsed whole seconds since onStart, for example 12750 ms gives 12; zero or a negative
        // difference sends 0.
        long totalTime = System.currentTimeMillis() - inicioTiempo;
        params.put("el", "" + (totalTime > 0 ? (int) (totalTime / 1000) : 0));
        params.put("gpsauth", pPositionActivated ? "1" : "0");
        params.put("mv", "" + (isModoViaje() ? "1" : "0"));
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        final String zona = "" + btnZona.getText();

        if (!(coordenadas.equalsIgnoreCase("null") || coordenadas.equalsIgnoreCase("/"))) {
            String[] split = coordenadas.split("/");
            try {
                LatLng posMarker = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
            } catch (Exception e) {

            }
        }


        // The response body is parsed as an integer, and a non-numeric body becomes 0. A network
        // error passes null, so handleEnvioResult can tell a refusal from a failure.
        CustomVolleyRequest req = new CustomVolleyRequest(2, "https://api.trafico.example/V4/aviso", params,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Integer estado;
                        try {
                            estado = Integer.parseInt(response);
                        } catch (Exception e) {
                            estado = 0;
                        }

                        Integer finEstado = estado;

                        handleEnvioResult(finEstado);
                    }
                }
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleEnvioResult(null);
            }
        });
        // The request goes on the application-wide queue, and Volley delivers the callbacks later
        // on the main thread.
        AppController.getInstance().getRequestQueue().add(req);
    }

    /**
     * Status 1 clears the text, the type, the four button selections, the shared report position,
     * the initial-update flag and the activity's initial location, then thanks the user and
     * switches to tab 0. Any other number, including 0 from an unreadable body, reports that
     * nothing was sent, and null reports a connection failure. Messages appear only while the
     * fragment is attached.
     */
    private void handleEnvioResult(Integer estado) {
        btnEnviar.setEnabled(true);
        if (ultimoTexto == null) ultimoTexto = "";

        if (estado != null) {
            if (estado == 1) {
                editTextDesc.setText("");
                tipoAviso = 0;
                btnRadar.setSelected(false);
                btnControl.setSelected(false);
                btnAlerta.setSelected(false);
                btnHeli.setSelected(false);
                Utils.nuevaPosicionMapa = null;
                Utils.posicion = null;
                ubicacionInicial = false;

                if (isAdded() && activityMain != null) {
                    activityMain.setInitLocation(null);
                    safeCrouton(getActivity(), getString(R.string.str_gracias_envio), Style.CONFIRM);
                    ((ActivityMain) getActivity()).cambiarTab(0);
                }
            } else if (isAdded() && activityMain != null) {
                safeCroutonGA(getActivity(), getString(R.string.str_no_se_envio), Style.ALERT, "Fallo");
            }
        } else if (isAdded() && activityMain != null) {
            safeCroutonGA(getActivity(), getString(R.string.str_no_pudo_conectar), Style.ALERT, "Fallo");
        }
    }

    /**
     * Hides the map fragment and shows the image button in its place; any exception is only
     * printed.
     */
    protected void ocultarGMaps() {
        try {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.hide(mapFragment);
            ft.commit();
            if (btnMapa != null) {
                btnMapa.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (activityMain == null) {
            activityMain = (ActivityMain) getActivity();
        }
        pPositionActivated = prefs.getBoolean("pActivated", false);
        pantallaMinima = getPantallaMinima();

        gpsSignal = activityMain.conSenalGps();

        FragmentManager fm = activityMain.getSupportFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.location_map);
        if (mapFragment == null) {
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_map);
            if (mapFragment == null) {
                // To programmatically add the map, we first create a SupportMapFragment.
                mapFragment = SupportMapFragment.newInstance();

                // Then we add it using a FragmentTransaction.
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.replace(R.id.location_map, mapFragment);
                fragmentTransaction.commit();
            }
        }
        mapFragment.getMapAsync(this);

        // On a first creation googleMap is normally still null here, because onMapReady sets it.
        if (googleMap != null) {
            googleMap.setOnMapLoadedCallback(this);
        }

        if (mapFragment != null && !pPositionActivated) {
            sinMapa = false;
        } else if (mapFragment != null && !pantallaMinima) {
            sinMapa = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        iniciaFragmentGa("Tab Enviar");
        inicioTiempo = System.currentTimeMillis();
        try {
            misAvisos = (ArrayList<String>) ObjectSerializer
                    .deserialize(prefs.getString("misAvisos", ObjectSerializer
                            .serialize(new ArrayList<String>())));
        } catch (IOException e) {
            misAvisos = new ArrayList<String>();
        }

        refreshViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.findItem(R.id.status_service_icon).setVisible(false);
        menu.findItem(R.id.plus_icon).setVisible(false);
        menu.findItem(R.id.info_icon).setVisible(false);
        activityMain.changeTitle(getString(R.string.str_enviar_aviso));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locks the activity to portrait while this screen is resumed.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs here because the dialog builder and the zone views already exist from onCreateView.
        numComarcas = cargarComboComarcas();

        // Without a map, the starting position is filled in now from GPS, the last known position
        // or the zone centre.
        if (sinMapa) {
            loadInitialPosition(true);
        }

        btnMapa.setOnClickListener(new MapaButtonListener(this));
        btnZona.setOnClickListener(new ZonaButtonListener(this));
        editTextDesc.addTextChangedListener(new DescripcionTextWatcher(this));
        editTextDesc.setOnEditorActionListener(new DescripcionEditorActionListener(this));
        btnEnviar.setOnClickListener(new EnviarButtonListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {

            if (mapFragment != null) {
                if (getFragmentManager().findFragmentById(mapFragment.getId()) != null) {
                    getFragmentManager().beginTransaction().remove(mapFragment).commit();
                    mapFragment = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        btnRadar.setSelected(false);
        btnControl.setSelected(false);
        btnAlerta.setSelected(false);
        btnHeli.setSelected(false);
        String texto = "";
        switch (view.getId()) {
            case R.id.btnRadar:
                tipoAviso = 1;
                texto = "Radar en ";
                break;
            case R.id.btnControl:
                tipoAviso = 2;
                texto = "Control en ";
                break;
            case R.id.btnAlerta:
                tipoAviso = 3;
                break;
            case R.id.btnHeli:
                tipoAviso = 4;
                texto = "Pegasus en ";
                break;
        }
        view.setSelected(true);
        String detec = editTextDesc.getText().toString();
        if (detec.trim().equalsIgnoreCase("") || detec.equalsIgnoreCase("Radar en ") || detec.equalsIgnoreCase("Control en ") || detec.equalsIgnoreCase("Pegasus en ")) {
            editTextDesc.setText(texto);
        }
        editTextDesc.setSelection(editTextDesc.getText().length());
        if (getActivity() != null) {
            editTextDesc.requestFocus();
            editTextDesc.setFocusableInTouchMode(true);
            InputMethodManager imm = (InputMethodManager) activityMain.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTextDesc, InputMethodManager.SHOW_IMPLICIT);
        }
        editTextDesc.setSelection(editTextDesc.getText().length());
    }

    public void presionaBorrar(View v) {
        editTextDesc.setText("");
    }

    @Override
    public void speechToText(String texto) {
        editTextDesc.setText("" + texto);
        dictadoMicro = true;
        enviarAviso();
        dictadoMicro = false;
    }

    @Override
    public int estoyEnTab() {
        return 1;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;

        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerDragListener(this);

        googleMap.getUiSettings().setZoomControlsEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activityMain, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true);
            }
        } else {
            googleMap.setMyLocationEnabled(true);
        }

        marcarSeguimientoGps("keepAviso");
        googleMap.setOnMyLocationButtonClickListener(new MyLocationClickListener(this));

        if (getTipoMapa() == 0) {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }

        googleMap.setOnCameraIdleListener(new CameraIdleListener(this));

        if (mapFragment != null && mapFragment.getView() != null && mapFragment.getView().getVisibility() == View.GONE) {
            sinMapa = false;
            refreshViews();
        } else {
            showPositionOnMap();
        }
    }

    /**
     * Clears the map and draws a single draggable marker at Utils.pos, or at a fixed fallback
     * point when that is null, then animates the camera there at zoomGps.
     */
    private void showPositionOnMap() {
        LatLng posicion = Utils.pos;
        if (posicion == null) {
            posicion = new LatLng(40.04443758460856, -3.955078125);
        }
        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.location);


        googleMap.clear();
        // create marker
        googleMap.addMarker(new MarkerOptions().position(posicion)
                .draggable(true).icon(icon));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(posicion).zoom(zoomGps).build();
        googleMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(cameraPosition));
    }

    @Override
    public void onMapClick(final LatLng point) {
        if (googleMap == null) {
            return;
        }

        googleMap.clear();
        posicionMapaTexto = point.latitude + "/" + point.longitude;

        BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.location);

        // create marker
        MarkerOptions marker = new MarkerOptions().position(point)
                .draggable(true).icon(icon);

        // adding marker
        googleMap.addMarker(marker);

        Utils.nuevaPosicionMapa = point;
        Utils.posicion = posicionMapaTexto;
        activityMain.updatePosicion(posicionMapaTexto);
        desmarcarSeguimientoGps("keepAviso");
    }

    @Override
    public void onMapLoaded() {
        try {
            googleMap.setOnMapLoadedCallback(this);
        } catch (Exception e) {

        }
    }

    /**
     * Stored map type; 0 when it was never set.
     */
    private int getTipoMapa() {
        return prefs.getInt("tipoMapa", 0);
    }

    private void moveCameraTo(Location location, int zoom) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(
                new LatLng(location.getLatitude(), location.getLongitude())).zoom(zoom).build();
        googleMap.animateCamera(CameraUpdateFactory
                .newCameraPosition(cameraPosition));
    }

    /**
     * A zone centre must be two whitespace-separated numbers, "lat lon"; "41.2 -1.5" becomes the
     * position 41.2/-1.5. Any other shape leaves the shared position unchanged but still redraws,
     * and a non-numeric part throws NumberFormatException to the caller.
     */
    private void setCentroFromComarca(Comarca comarca) {
        if (comarca != null) {
            if (comarca.getCentro() != null && !comarca.getCentro().equalsIgnoreCase("")) {

                String[] split = comarca.getCentro().split("\\s");
                if (split.length == 2) {
                    if (!split[0].equalsIgnoreCase("") && !split[1].equalsIgnoreCase("")) {

                        LatLng posMarker = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                        Utils.nuevaPosicionMapa = posMarker;
                        Utils.pos = new LatLng(posMarker.latitude, posMarker.longitude);
                        Utils.posicion = posMarker.latitude + "/" + posMarker.longitude;

                    }
                }
                // With sinMapa true the marker is drawn; otherwise cargarMapa shows the image
                // button and clears autoGps.
                if (sinMapa) {
                    showPositionOnMap();
                } else {
                    cargarMapa(Utils.nuevaPosicionMapa.latitude, Utils.nuevaPosicionMapa.longitude);
                }
            }
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (googleMap == null) {
            return;
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker
                .getPosition()));

        Utils.nuevaPosicionMapa = marker.getPosition();
        posicionMapaTexto = marker.getPosition().latitude + "/" + marker.getPosition().longitude;
        Utils.posicion = posicionMapaTexto;
        activityMain.updatePosicion(posicionMapaTexto);

    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    /**
     * The position is taken from the first available source: the current location (only with
     * tracking on), then the activity's last GPS position (also only with tracking on), then the
     * centre of the zone found for the GPS position. When base is true and none of these is
     * available, the fallback point is written only to Utils.pos and Utils.posicion and not to
     * nuevaPosicionMapa, so enviarAviso still asks for a position. Exceptions are printed.
     */
    private void loadInitialPosition(boolean base) {
        ubicacionInicial = false;

        if (mCurrentLocation != null && pPositionActivated) {
            LatLng posMarker = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
            Utils.nuevaPosicionMapa = posMarker;
            Utils.pos = new LatLng(posMarker.latitude, posMarker.longitude);
            Utils.posicion = posMarker.latitude + "/" + posMarker.longitude;
        } else if (activityMain != null && activityMain.getLastGpsPosition() != null && pPositionActivated) {
            LatLng posMarker = activityMain.getLastGpsPosition();
            Utils.nuevaPosicionMapa = posMarker;
            Utils.pos = new LatLng(posMarker.latitude, posMarker.longitude);
            Utils.posicion = posMarker.latitude + "/" + posMarker.longitude;
        } else {
            try {
                Comarca comarca = comarcaActualGps();
                if (comarca != null && comarca.getCentro() != null && !comarca.getCentro().equalsIgnoreCase("")) {
                    String[] split = comarca.getCentro().split("\\s");
                    if (split.length == 2) {
                        if (!split[0].equalsIgnoreCase("") && !split[1].equalsIgnoreCase("")) {
                            LatLng posMarker = new LatLng(Double.parseDouble(split[0]), Double.parseDouble(split[1]));
                            Utils.nuevaPosicionMapa = posMarker;
                            Utils.pos = new LatLng(posMarker.latitude, posMarker.longitude);
                            Utils.posicion = posMarker.latitude + "/" + posMarker.longitude;
                        }
                    }
                } else if (base) {
                    LatLng posMarker = new LatLng(40.04443758460856, -3.955078125);
                    Utils.pos = new LatLng(posMarker.latitude, posMarker.longitude);
                    Utils.posicion = posMarker.latitude + "/" + posMarker.longitude;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
