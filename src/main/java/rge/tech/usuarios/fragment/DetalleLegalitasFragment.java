/*
 * Shows the list of fines for the stored user, plate and policy. onStart shows and spins the
 * progress wheel, binds an empty list to the RecyclerView, then queues a GET request on the
 * app-wide Volley queue. The success listener writes the "total" field into the header text, turns
 * each "detalle_multas" element into a Multa and rebinds the list through populateList. A parse
 * failure shows a warning dialog and hides the wheel, as the error listener does. Both listeners
 * return early once the fragment has lost its view or activity. The inflated layout lives in a
 * static field that onCreateView and onDestroyView manage.
 */
package rge.tech.usuarios.fragment;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.R;
import rge.tech.usuarios.adapter.MultasAdapter;
import rge.tech.usuarios.model.Multa;
import rge.tech.usuarios.tasks.CustomVolleyRequest;

public class DetalleLegalitasFragment extends BaseMultasFragment{

    /**
     * Read only by onButtonPressed, which skips the call while it is null; onDetach resets it to
     * null.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Bound by ButterKnife in onCreateView and filled with the response's "total" value; it is
     * valid only between onCreateView and onDestroyView.
     */
    @BindView(R.id.numero_multas_detalle)
    TextView numero_multas_detalle;

    /**
     * Filled in onCreate from the "param1" and "param2" arguments that newInstance stores; both
     * stay null when the fragment is built without arguments.
     */
    private String param1Value;
    private String param2Value;

    private ViewGroup container;
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, so it must
     * not be null there.
     */
    private Unbinder unbinder;

    /**
     * Static, so one view is shared by every instance of this class; onDestroyView clears it
     * when it belongs to the fragment whose view is destroyed. onCreateView detaches it from its
     * old parent before replacing it.
     */
    static View rootView;

    RecyclerView recyclerView=null;
    /**
     * Set to a new empty list at each onStart. The response listener appends to whichever list
     * this field holds when it runs, then rebinds it.
     */
    ArrayList<Multa> multas=null;
    /**
     * Needs recyclerView and rootView from onCreateView. Each call makes a new adapter over the
     * current multas list. The spinner is hidden here only when there is at least one fine;
     * onResponse hides it for an empty result.
     */
    final void populateList(){
        // A new vertical LinearLayoutManager and adapter are set on every call, so the
        // RecyclerView always shows the current contents of multas.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MultasAdapter adapter=new MultasAdapter(activityMain.getApplicationContext(),multas);
        recyclerView.setAdapter(adapter);

        // Si se pudo pintar algo paramos el loading, si no sigue.
        if (multas.size()>0){
            ProgressWheel progress_wheel;
            // findViewById returns null when the layout has no view with this id, so the wheel is
            // only touched when it exists.
            if ((progress_wheel=((ProgressWheel)rootView.findViewById(R.id.progress_wheel)))!=null)
                progress_wheel.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The values travel in the arguments Bundle rather than in constructor parameters, so they are
     * still there when the system recreates the fragment through the empty constructor.
     */
    public static DetalleLegalitasFragment newInstance(String param1, String param2) {
        DetalleLegalitasFragment fragment = new DetalleLegalitasFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public DetalleLegalitasFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // The host's menu must contain all three ids, because findItem returns null for a missing
        // id and setVisible would then throw.
        menu.findItem(R.id.status_service_icon).setVisible(false);
        menu.findItem(R.id.plus_icon).setVisible(false);
        menu.findItem(R.id.info_icon).setVisible(true);

        activityMain.changeTitle(getString(R.string.str_legalitas));

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.container = container;
        // A View can have only one parent, so the shared view is removed from the container it was
        // last added to before a new one is inflated.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_detalle_legalitas, container, false);
        } catch (InflateException e) {
        }

        unbinder = ButterKnife.bind(this, rootView);
        recyclerView=(RecyclerView)rootView.findViewById(R.id.detalle_multa);

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The static view is cleared only when it is this fragment's own view, so a newer view
        // inflated by another instance is not lost.
        if (rootView == getView())
            rootView = null;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume both lock the activity to portrait; the null check covers the
        // moments when the fragment is not attached.
        if (getActivity()!=null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity()!=null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Runs each time the fragment becomes visible, so every start clears the list and sends a
     * fresh request. The wheel is shown before populateList, which leaves it spinning because the
     * list is still empty.
     */
    @Override
    public void onStart() {
        super.onStart();


        // Empezamos con el loading
        ProgressWheel progress_wheel;
        (progress_wheel=((ProgressWheel)rootView.findViewById(R.id.progress_wheel))).setVisibility(View.VISIBLE);
        progress_wheel.spin();

        activityMain.registrarEventoGA("Legalitas","Multa","Detalle");

        multas=new ArrayList<>();

        // Binding the empty list first removes rows left over from an earlier start while the
        // request is pending.
        populateList();

        // ------------------------------------ COMUNICACIÓN AL SERVER ----------------------------------------
        // Definimos los parámetros del Servicio

        HashMap<String, String> params = new HashMap<String, String>();
        Uri.Builder builder = Uri.parse("https://api.service.example/V4/legalitas/").buildUpon();
        // Each value comes from the shared preferences, and "0" is sent when a key is absent;
        // Uri.Builder percent-encodes every value.
        builder .appendQueryParameter("usuario", this.prefs.getString("usuario","0"))
                .appendQueryParameter("action", "legalitasConsulta")
                .appendQueryParameter("matricula", this.prefs.getString("p_matricula","0"))
                .appendQueryParameter("poliza", this.prefs.getString("p_poliza","0"))

                .appendQueryParameter("api", "89")
                .appendQueryParameter("so","1")
                .appendQueryParameter("av",Build.VERSION.SDK_INT+"");

        String link = builder.build().toString();

        // Envío la comunicación
        CustomVolleyRequest strAjax = new CustomVolleyRequest(Request.Method.GET, link, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Volley delivers responses on the main thread even after the user has
                        // left; without the view and the activity there is nothing to update and
                        // getActivity() could not build a dialog.
                        if (getView() == null || getActivity() == null)
                            return;

                        // Obtenemos la response
                        try {
                            // Revisamos la response para ver que obtenemos
                            String numero_multas = response.getString("total");

                            // The count is shown exactly as the server sends it. getString throws
                            // JSONException when "total" is missing, which sends control to the
                            // catch block.
                            numero_multas_detalle.setText(numero_multas);

                            // getJSONArray throws when "detalle_multas" is missing or is not an
                            // array, so no list is drawn in that case.
                            JSONArray jsonArray = response.getJSONArray("detalle_multas");

                                // Every element must carry all six string keys. If one is missing,
                                // the loop stops at that element, the fines already added stay in
                                // multas, and populateList is not reached.
                                for(int i=0;i<jsonArray.length();i++){

                                    // Apuntamos al JSONarray creado
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);

                                    // Creamos una instancia de modelo Multa
                                    final Multa multa=new Multa();

                                    // Rescatamos los elementos de la multa para crear el objeto
                                    String matricula=jsonObject.getString("matricula");
                                    multa.setMatricula(matricula);

                                    String hora=jsonObject.getString("hora");
                                    multa.setHora(hora);

                                    String lugar=jsonObject.getString("lugar");
                                    multa.setLugar(lugar);

                                    String fecha=jsonObject.getString("fecha");
                                    multa.setFecha(fecha);

                                    String tipo_multa=jsonObject.getString("tipo_multa");
                                    multa.setTipo_multa(tipo_multa);

                                    String boletin=jsonObject.getString("boletin");
                                    multa.setBoletin(boletin);

                                    multas.add(multa);
                                }

                            // Llamada a pintar la lista
                            populateList();

                            // quitamos el loading
                            ProgressWheel progress_wheel;
                            if ((progress_wheel=((ProgressWheel)rootView.findViewById(R.id.progress_wheel)))!=null)
                                progress_wheel.setVisibility(View.INVISIBLE);

                        } catch (Exception e) {
                            // This catches any Exception, not only JSONException, so a failure
                            // inside populateList also ends in the dialog.
                            e.printStackTrace();

                            // Network errors go to the error listener, which also shows this
                            // dialog and hides the spinner.
                            MaterialDialog errorDialog= new MaterialDialog.Builder(getActivity())
                                    .title("AVISO")
                                    .content("Error al cargar las multas")
                                    .build();
                            errorDialog.show();

                            // quitamos el loading
                            ProgressWheel progress_wheel;
                            (progress_wheel=((ProgressWheel)rootView.findViewById(R.id.progress_wheel))).setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Logging happens before the guard, so failures are recorded even after the
                // fragment has lost its view.
                VolleyLog.d("tag", "Error: " + error.getMessage());
                VolleyLog.e("Error: ", error.getMessage());
                if (getView() == null || getActivity() == null)
                    return;
                MaterialDialog errorDialog= new MaterialDialog.Builder(getActivity())
                        .title("AVISO")
                        .content("Error al cargar las multas")
                        .build();
                errorDialog.show();

                // quitamos el loading
                ProgressWheel progress_wheel;
                if ((progress_wheel=((ProgressWheel)rootView.findViewById(R.id.progress_wheel)))!=null)
                    progress_wheel.setVisibility(View.INVISIBLE);
            }
        });

        // Unlike the main screen's request, this one carries no tag and is not cancelled in
        // onPause; the guards in both listeners are the only protection against late callbacks.
        AppController.getInstance().getRequestQueue().add(strAjax);

        // ---------------- Fin comunicación al servidor
    }

    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    /**
     * Implemented by the host to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
