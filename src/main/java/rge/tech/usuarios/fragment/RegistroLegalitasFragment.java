/*
 * Runs a registration form that collects first name, surname, email, phone and a matricula value,
 * plus a terms checkbox, and sends them to a remote service. Tapping send validates the fields in
 * a fixed order, then builds a parameter map from the inputs and the stored "usuario" preference
 * and queues a PUT request through the app-wide request queue. A progress wheel replaces the send
 * button while the request runs. On start, if the stored "p_poliza" preference has at least four
 * characters, the fragment replaces itself once with MainLegalitasFragment in the same container.
 * The inflated view is kept in a static field and reused across view creations.
 */
package rge.tech.usuarios.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.pnikosis.materialishprogress.ProgressWheel;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.R;
import rge.tech.usuarios.tasks.CustomVolleyRequest;

/**
 * Relies on BaseMultasFragment for activityMain, prefs, safeCrouton and iniciaFragmentGa.
 */
public class RegistroLegalitasFragment extends BaseMultasFragment {
    @BindView(R.id.nombre_legalitas)
    EditText nombre_legalitas;
    @BindView(R.id.matricula_legalitas)
    EditText matricula_legalitas;
    @BindView(R.id.apellido_legalitas)
    EditText apellido_legalitas;
    @BindView(R.id.correo_legalitas)
    EditText correo_legalitas;
    @BindView(R.id.telef_legalitas)
    EditText telef_legalitas;
    @BindView(R.id.formulario)
    ScrollView formulario;
    @BindView(R.id.button_enviar)
    ImageButton button_enviar;
    @BindView(R.id.check_off_legalitas)
    ImageButton check_off_legalitas;
    @BindView(R.id.condiciones_legalitas)
    Button condiciones_legalitas;

    private Unbinder binder;
    private OnFragmentInteractionListener listener;
    /**
     * Set while a send is in progress so repeated taps are ignored; reset here only when
     * validation fails.
     */
    boolean submitting = false;
    private boolean listenersAttached = false;
    /**
     * Checkbox state, kept only in this field and toggled by cambiarRadioButton; validateForm
     * reads it as its last check.
     */
    private boolean termsAccepted = false;
    /**
     * Makes onStart navigate to the main screen at most once per fragment instance.
     */
    private boolean mainShown = false;


    /**
     * Saved in onCreateView so showMainFragment can replace the content of the same parent by its
     * id.
     */
    private ViewGroup container;

    /**
     * Swaps this screen for MainLegalitasFragment, tagged with the str_legalitas string, and adds
     * the swap to the back stack so back returns here.
     */
    final void showMainFragment() {
        MainLegalitasFragment fragment;
        fragment = new MainLegalitasFragment();


        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Nothing is committed if the fragment is detached or no view was created yet, since
        // container would be null.
        if (isAdded()) {
            if (container != null) {
                fragmentTransaction.replace(container.getId(), fragment, getString(R.string.str_legalitas));
                fragmentTransaction.addToBackStack(null);
                // Allows the commit even after the activity saved its state, because onStart may
                // call this during lifecycle changes.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    private String param1;
    private String param2;
    /**
     * Static, so it is shared by every instance of this fragment and outlives a single view
     * lifecycle.
     */
    static View rootView;

    /**
     * Checks name, surname, email, phone, matricula and terms in that order and stops at the first
     * failure, marking only that field with an error. For example, a valid name with a
     * three-letter surname flags the surname and never checks the email.
     */
    private boolean validateForm() {
        if (!isValidName(nombre_legalitas.getText().toString())) {
            nombre_legalitas.setError(getString(R.string.legalitas_nombre_invalido));
            return false;
        }
        if (!isValidName(apellido_legalitas.getText().toString())) {
            apellido_legalitas.setError(getString(R.string.legalitas_apellido_invalido));
            return false;
        }
        if (!isValidEmail(correo_legalitas.getText().toString())) {
            correo_legalitas.setError(getString(R.string.legalitas_mail_invalido));
            return false;
        }
        if (!isValidPhone(telef_legalitas.getText().toString())) {
            telef_legalitas.setError(getString(R.string.legalitas_tel_invalido));
            return false;
        }
        if (!isValidMatricula(matricula_legalitas.getText().toString())) {
            matricula_legalitas.setError(getString(R.string.legalitas_matricula_invalida));
            return false;
        }
        // Terms are checked last and reported with an alert crouton instead of a field error,
        // since the checkbox is an ImageButton.
        if (!termsAccepted) {
            safeCrouton(getActivity(), getString(R.string.legalitas_debe_aceptar), Style.ALERT);
            return false;
        }
        return true;
    }

    private boolean isValidMatricula(String s) {
        // Length only: "1234AB" (6 chars) passes, "123AB" (5) fails.
        return s != null && s.length() >= 6;
    }

    private boolean isValidName(String s) {
        // Strictly more than three characters: "Ana" fails, "Juan" passes.
        return s != null && s.length() > 3;
    }

    private boolean isValidPhone(CharSequence phone) {
        Pattern pattern;
        Matcher matcher;
        // The whole input must be 9 to 18 of digits, '_', '-' or '+': "+34600111222" (12 chars)
        // passes, "60011122" (8) fails, and a space anywhere fails.
        String PHONE_PATTERN = "^[_0-9-\\+]{9,18}";
        pattern = Pattern.compile(PHONE_PATTERN);
        matcher = pattern.matcher(phone);
        return matcher.matches();

    }

    private boolean isValidEmail(CharSequence email) {
        Pattern pattern;
        Matcher matcher;
        String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    /**
     * Puts both values in the arguments bundle under "param1" and "param2", which onCreate reads
     * back.
     */
    public static RegistroLegalitasFragment newInstance(String param1, String param2) {
        RegistroLegalitasFragment fragment = new RegistroLegalitasFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick(R.id.check_off_legalitas)
    public void cambiarRadioButton(View view) {
        // Each tap flips the flag and then swaps the background so the drawable always matches the
        // flag.
        termsAccepted = !termsAccepted;

        if (termsAccepted)
            check_off_legalitas.setBackgroundResource(R.drawable.check_on);
        else
            check_off_legalitas.setBackgroundResource(R.drawable.check_off);
    }

    /**
     * Adds the text watcher and editor-action listener to the matricula field. Returns true when
     * they were attached, otherwise the current listenersAttached value, so a failed attempt never
     * clears an earlier success.
     */
    private boolean attachMatriculaListeners(View v) {
        if (v != null && matricula_legalitas != null) {
            matricula_legalitas.addTextChangedListener(new MatriculaTextWatcher(this));
            matricula_legalitas.setOnEditorActionListener(new MatriculaEditorActionListener(this));

            return true;
        }
        return listenersAttached;
    }

    @OnClick(R.id.button_enviar)
    public void enviarFormulario(View view) {

        // Drops taps while a request is already pending.
        if (submitting) return;

        synchronized (this) {
            submitting = true;

            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Hides the keyboard before validation so error markers and the crouton stay visible.
            imm.hideSoftInputFromWindow(matricula_legalitas.getWindowToken(), 0);

            if (validateForm()) {
                // The wheel is read from the static rootView, not bound by ButterKnife.
                final ProgressWheel progress_wheel = (ProgressWheel) rootView.findViewById(R.id.progress_wheel);
                progress_wheel.setVisibility(View.VISIBLE);
                progress_wheel.spin();

                button_enviar.setVisibility(View.INVISIBLE);
                activityMain.registrarEventoGA("Legalitas", "Click", "Registrar");

                // "usuario" falls back to "0" when the preference is missing; every other value is
                // the raw field text.
                HashMap hm = new HashMap<>();
                hm.put("action", "legalitasRegistro");
                hm.put("usuario", prefs.getString("usuario", "0"));
                hm.put("nombre", nombre_legalitas.getText().toString());
                hm.put("apellido", apellido_legalitas.getText().toString());
                hm.put("mail", correo_legalitas.getText().toString());
                hm.put("telefono", telef_legalitas.getText().toString());
                hm.put("matricula", matricula_legalitas.getText().toString());

                String url = "https://api.carservice.example/V4/legalitas/";
                // Success and failure are handed to separate listener objects that hold a
                // reference to this fragment.
                CustomVolleyRequest giniRequest = new CustomVolleyRequest(Request.Method.PUT, url,
                        hm, new RegistroSuccessListener(this), new RegistroErrorListener(this));

                AppController.getInstance().getRequestQueue().add(giniRequest);
            } else {
                // Reopens the send button so the user can correct the field and try again.
                submitting = false;
            }
        }

    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);

        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item;
        item = menu.findItem(R.id.status_service_icon);
        // Hides the status and plus items and shows only the info item while this screen is
        // active.
        item.setVisible(false);
        item = menu.findItem(R.id.plus_icon);
        item.setVisible(false);
        item = menu.findItem(R.id.info_icon);
        item.setVisible(true);
        try {
            // Any failure while changing the title is ignored so the menu is still built.
            activityMain.changeTitle(getString(R.string.str_legalitas));
        } catch (Exception ignored) { }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The container may be null when the fragment has no parent view.
        this.container = container;

        // The view is cached statically; detach it from its previous parent before reuse
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        try {
            // attachToRoot is false because the returned view is attached by the fragment
            // framework.
            rootView = inflater.inflate(R.layout.fragment_registro_legalitas, container, false);
        } catch (InflateException e) {
        }

        // Binding fills the @BindView fields and click handlers; the returned Unbinder is released
        // in onDestroyView.
        binder = ButterKnife.bind(this, rootView);
        listenersAttached = attachMatriculaListeners(rootView);

        return rootView;

    }

    /**
     * Controla el botón de info del ActionBar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.info_icon:
                activityMain.registrarEventoGA("Legalitas", "Click", "Info");
                abrirAyudaLegalitas();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners of this view.
        binder.unbind();
        // Only drops the static view if it is this instance's view, so another instance's cached
        // view survives.
        if (rootView == getView())
            rootView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void onButtonPressed(Uri uri) {
        if (listener != null) {
            listener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Portrait is requested on both pause and resume, so the activity stays portrait around
        // this screen.
        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null)
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onStart() {
        super.onStart();
        iniciaFragmentGa("Tab Legalitas");

        // A "p_poliza" value of at least four characters skips the form and opens the main screen;
        // with the default "" the form stays.
        if (!mainShown && prefs.getString("p_poliza", "").length() >= 4) {
            mainShown = true;
            showMainFragment();
        }
        // Retries attaching the matricula listeners if onCreateView could not attach them.
        if (!listenersAttached) {
            listenersAttached = attachMatriculaListeners(rootView);
        }
    }

    @OnClick(R.id.condiciones_legalitas)
    public void verCondicionesLegalitas(View view) {
        try {
            // Opens the conditions page in a browser; any failure, such as no app to handle the
            // intent, is ignored.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.carservice.example/web/politica.html"));
            startActivity(browserIntent);
        } catch (Exception e) {

        }
    }

    @Override
    public void revisarSiUserDioBaja() {

    }
}
