/*
 * Serves as the entry screen for the service and gates it on the stored policy. onStart sends the
 * user to RegistroLegalitasFragment when the policy is shorter than four characters, and removes
 * this fragment when it starts again after that redirect. Otherwise it can show a one-time image
 * popup, then sends a tagged request and reads only info.disponibilidad. A value starting with "0"
 * shows an unavailability dialog and a red banner and hides the details and call sections; any
 * other value shows a yellow banner and both sections. onPause cancels the request by its tag, and
 * the redirectedToRegistro flag links onStart, revisarSiUserDioBaja and volverARegistro.
 */
package rge.tech.usuarios.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.R;
import rge.tech.usuarios.tasks.CustomVolleyRequest;

public class MainLegalitasFragment extends BaseMultasFragment {

    private OnFragmentInteractionListener listener;

    private String param1Value;
    private String param2Value;
    /**
     * Set only by volverARegistro and never reset. Once it is true, no second redirect starts, and
     * the next onStart removes this fragment instead of loading.
     */
    private boolean redirectedToRegistro=false;

    private Unbinder unbinder;

    /**
     * Saved in onCreateView because volverARegistro uses its id as the target of the replace; a
     * redirect before onCreateView would find it null.
     */
    private ViewGroup container;

    /**
     * Bound in onCreateView and cleared by unbind in onDestroyView.
     */
    @BindView(R.id.texto_estado_multa)
    TextView texto_aviso_multa;

    /**
     * Held by this instance, handled the same way as in the detail fragment.
     */
    View rootView;

    public static MainLegalitasFragment newInstance(String param1, String param2) {
        MainLegalitasFragment fragment = new MainLegalitasFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MainLegalitasFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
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
        // A fragment can run onCreateView again after its view was destroyed, so the old view is
        // detached from any parent before it is replaced.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            rootView = inflater.inflate(R.layout.fragment_main_legalitas, container, false);
        } catch (InflateException e) {
        }

        // Binds texto_aviso_multa and the click handler on texto_llamar_abogado through
        // MainLegalitasFragment_ViewBinding; onDestroyView releases both.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();

        // Only info_icon is handled here. Every other item goes to the superclass, which returns
        // false for items it does not handle, so the host activity can process them.
        switch (id) {
            case R.id.info_icon:

                activityMain.registrarEventoGA("Legalitas","Click","Info");

                abrirAyudaLegalitas();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same tag that onStart sets on its request, so a request still pending when the
        // fragment pauses is cancelled.
        AppController.getInstance().cancelPendingRequests("consultaMultas");
        if (getActivity()!=null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity()!=null)
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A missing policy reads as "" (length 0) and triggers the redirect. For example, "123"
        // redirects and "1234" does not.
        if (!redirectedToRegistro && prefs.getString("p_poliza","").length()<4) {
            volverARegistro();
            return;
        }
        // The flag is true only after the redirect, so when this fragment starts again after the
        // user comes back, it removes itself without sending a request.
        if (redirectedToRegistro) {
            // Eliminar de la pila, es todo lo que necesitamos hacer
            this.getFragmentManager().beginTransaction().remove(this).commit();
            return;
        }

        if (prefs!=null){
            // The default is true, so the popup shows on the first visit; storing false right
            // after means it shows only once for this preference store.
            Boolean legalitas_popup = prefs.getBoolean("legalitas_popup",true);
            if (legalitas_popup){
                showPopup();
                SharedPreferences.Editor e=prefs.edit();
                e.putBoolean("legalitas_popup",false);
                // apply writes to disk in the background; the in-memory value changes at once, so
                // the next onStart already reads false.
                e.apply();
            }
        }

        // Inicializamos el progreso 1
        ProgressWheel progress_wheel;
        (progress_wheel=((ProgressWheel)rootView.findViewById(R.id.progress_wheel))).setVisibility(View.VISIBLE);
        // The wheel variable is final by usage, so both listeners below can capture it and stop
        // it.
        progress_wheel.spin();

        // comprobar status del servicio

        HashMap<String, String> params = new HashMap<String, String>();
        Uri.Builder builder = Uri.parse("https://api.service.example/V4/legalitas/").buildUpon();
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

                        // This listener has no view or activity guard; it relies on onPause having
                        // cancelled the tagged request.
                        progress_wheel.stopSpinning();
                        progress_wheel.setVisibility(View.GONE);

                        // Lógica de la visibilidad de la información
                        LinearLayout divDetallesMulta =((LinearLayout)rootView.findViewById(R.id.div_detalles_multas));
                        LinearLayout divEscucharAbogado =((LinearLayout)rootView.findViewById(R.id.div_llamar_abogado));

                        // The default text is set before parsing, so it stays if the "info" object
                        // cannot be read.
                        texto_aviso_multa.setText(R.string.str_legalitas_nueva_multa);

                        // Comprobar que el estatus del servicio se ha obtenido bien
                        try {
                            // getJSONObject and getString throw JSONException when "info" or
                            // "disponibilidad" is missing. The catch block then only logs, leaving
                            // both sections at their layout defaults.
                            JSONObject objetoInformacion=response.getJSONObject("info");
                            String disponibilidad_servicio=objetoInformacion.getString("disponibilidad");

                            // The check is on the prefix only: "0" and "05" mean unavailable,
                            // while "1" and "10" mean available.
                            if (disponibilidad_servicio.startsWith("0")) {
                                // Alerta de que no está disponible el servicio
                                MaterialDialog alertaFaltaCobertura = new MaterialDialog.Builder(getActivity())
                                        .content(R.string.str_legalitas_no_disponible)
                                        .positiveText(R.string.btn_ok)
                                        .negativeText("Cancelar")

                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick( MaterialDialog dialog,  DialogAction which) {
                                                // Both buttons only close the dialog; the screen was
                                                // already switched to the unavailable state below.
                                                dialog.dismiss();
                                            }
                                        })

                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick( MaterialDialog dialog,  DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .build();

                                alertaFaltaCobertura.show();

                                texto_aviso_multa.setText(R.string.str_legalitas_nueva_multa_fuera_servicio);

                                texto_aviso_multa.setBackgroundColor(ContextCompat.getColor(MainLegalitasFragment.this.getContext(), R.color.red));
                                texto_aviso_multa.setTextColor (ContextCompat.getColor(MainLegalitasFragment.this.getContext(), R.color.white)); // Blanco

                                // botones de consulta y llamada no visibles
                                divDetallesMulta.setVisibility(View.GONE);
                                divEscucharAbogado.setVisibility(View.GONE);
                            }

                            else {
                                texto_aviso_multa.setBackgroundColor(ContextCompat.getColor(MainLegalitasFragment.this.getContext(), R.color.amarillo));
                                texto_aviso_multa.setTextColor(ContextCompat.getColor(MainLegalitasFragment.this.getContext(), R.color.black)); // Negro
                                texto_aviso_multa.setText(R.string.str_legalitas_nueva_multa);

                                // botones de consulta y llamada visibles
                                divDetallesMulta.setVisibility(View.VISIBLE);
                                divEscucharAbogado.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d("tag", "Error: " + error.getMessage());
                VolleyLog.e("Error: ", error.getMessage());
                // On a network error, the wheel is hidden but no dialog appears and the banner
                // keeps its layout text.
                progress_wheel.stopSpinning();
                progress_wheel.setVisibility(View.GONE);
            }
        });

        // The tag must match the string passed to cancelPendingRequests in onPause.
        strAjax.setTag("consultaMultas");
        AppController.getInstance().getRequestQueue().add(strAjax);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    @OnClick(R.id.texto_llamar_abogado)
    public void pulsaBotonLlamar(View view) {
        activityMain.registrarEventoGA("Legalitas","Click","llamar abogado");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The number is escaped with Uri.encode before building the tel: URI. ACTION_VIEW on a
        // tel: URI opens the dialer with the number filled in rather than placing the call.
        intent.setData(Uri.parse("tel:"+ Uri.encode("900000000".trim()) ));
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Runs the same policy check as the start of onStart but does not stop anything; the flag
     * keeps a second call from adding another registration fragment.
     */
    @Override
    public void revisarSiUserDioBaja() {
        if (!redirectedToRegistro && prefs.getString("p_poliza","").length()<4) {
            volverARegistro();
        }
    }

    /**
     * Shows a borderless dialog whose only content is an image. The transparent window background
     * leaves just the image visible, and tapping it closes the dialog.
     */
    public void showPopup()
    {
        Dialog dialog = new Dialog(activityMain);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
            }
        });

        ImageView image = new ImageView(getActivity());
        image.setImageResource(R.drawable.popup_felicidades);
        image.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // dialog is a local that is final by usage, so the click listener can close the
                // same dialog that shows the image.
                dialog.dismiss();
            }
        });

        // MATCH_PARENT in both directions makes the image fill the dialog's window.
        dialog.addContentView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dialog.show();
    }

    /**
     * The flag is set before the transaction, so an onStart that runs when the user comes back
     * sees it and removes this fragment.
     */
    protected void volverARegistro () {
        redirectedToRegistro=true;
        Fragment registroFragment = new RegistroLegalitasFragment();

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // The fragment must already have a view, because container is saved only in onCreateView.
        int myId = container.getId();

        // Reemplazo el Frame Layout con el id del contenedor por mi fragment!!
        ft.replace(myId, registroFragment,getString(R.string.str_legalitas));

        // Putting the replace on the back stack means pressing back restores this fragment, whose
        // onStart then sees the flag.
        ft.addToBackStack(null);
        // commitAllowingStateLoss still runs after the activity has saved its state, which the
        // call from revisarSiUserDioBaja may need; such a transaction can be lost if the activity
        // is later restored.
        ft.commitAllowingStateLoss();

    }

}
