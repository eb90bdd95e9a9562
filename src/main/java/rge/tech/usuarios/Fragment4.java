/*
 * Runs the settings tab. onCreateView reads stored preferences to label the buttons and restore
 * the two switches, then sends taps through onClick (and, on ICS and later, onCheckedChanged) to
 * handlers. These handlers write SharedPreferences, log analytics and call back into activityMain.
 * A travel-mode change passes through cambiarModoViaje, which may stop at a location dialog,
 * before applyTravelMode saves the state and restarts location updates. Feedback and cancellation
 * text is collected in dialogs and sent as Volley requests on the shared request queue. The three
 * choice dialog builders are made once in onCreate and reused on every tap.
 */
package rge.tech.usuarios;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.onesignal.OneSignal;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.HashMap;
import java.util.regex.Pattern;

import rge.tech.usuarios.adapter.ComprobarWifi;
import rge.tech.usuarios.adapter.Utils;
import rge.tech.usuarios.common.BaseFragment;
import rge.tech.usuarios.tasks.CustomVolleyRequest;
import rge.tech.usuarios.tasks.UserConfs;
import rge.tech.usuarios.util.UtilidadApp;

/**
 * Settings tab. It is both the click listener and, on ICS and later, the checked-change listener
 * of the two switches. On ICS and later only onCheckedChanged runs cambiarModoViaje or
 * cambiarNotificacion for the switches, so a single tap reaches them once.
 */
public class Fragment4 extends BaseFragment
        implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {


	/**
	 * Legend under the travel-mode control; onCreateView and applyTravelMode switch its text and
	 * color between the relaxed message and the battery warning.
	 */
	private TextView travelModeLegend;
	private TextView userIdText;
	private AlertDialog.Builder ringtoneDialogBuilder;
	private AlertDialog.Builder hoursDialogBuilder;
	private AlertDialog.Builder readDialogBuilder;
	/**
	 * Labels for the alert-hours choice. The stored "horasAvisos" int indexes this array directly,
	 * so it must stay within 0 to 3; the default 3 shows "24 Horas".
	 */
	final String[] hoursOptions = { "Última hora", "6 Horas", "12 Horas", "24 Horas" };
	/**
	 * Labels indexed by the stored "leerAvisos" int, which must stay within 0 to 3; the default 0
	 * selects the first entry.
	 */
	final String[] readOptions = { "No leer nunca", "Leer el último", "Leer 2 últimos","Leer 3 últimos" };
	Button ringtoneButton;
	Button hoursButton;
	Button readButton;
	private Button shareButton;
	private View termsView;
	/**
	 * Only one control pair is assigned per device: the ToggleButton fields below ICS, the
	 * SwitchCompat fields on ICS and later. The other pair stays null.
	 */
	private ToggleButton travelModeToggle;
	private ToggleButton notificationsToggle;
	private SwitchCompat travelModeSwitch;
	private SwitchCompat notificationsSwitch;
	private Button buyPremiumButton;
	private TextView subscriptionEndText;
	View rootView = null;
	RadioButton suggestionRadio = null;
	RadioButton problemRadio = null;
	Button sendButton = null;
	Button cancelButton = null;
	/**
	 * Holds the dialog created last, either the feedback dialog from sugerencias or the
	 * cancellation form from onClick, because both store into it.
	 */
	Dialog suggestionDialog = null;
	/**
	 * Host inside the feedback dialog that holds exactly one of suggestionView or problemView at
	 * index 0. The send button picks the message type from whichever panel is there.
	 */
	LinearLayout suggestionContainer = null;
	View suggestionView = null;
	View problemView = null;
	/**
	 * Kept as a field so the cancellation dialog's accept listener can read the typed cause after
	 * the form has been inflated.
	 */
	EditText editSuggestion;

	/**
	 * Gate for a travel-mode change. If location is active and the one-time "version3.6.2" flag is
	 * still true (its default), it clears the flag, shows an info dialog and falls through to
	 * applyTravelMode. If location is inactive, it clears the flag, offers to start GPS, forces
	 * the control back to off and returns without applying anything.
	 */
	protected void cambiarModoViaje() {

			if (prefs.getBoolean("version3.6.2",true) && pPositionActivated) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean("version3.6.2",false);
				edit.apply();
				AlertDialog.Builder builder = new AlertDialog.Builder(activityMain);
				builder.setTitle(R.string.str_modo_viaje);
				builder.setMessage(R.string.str_modo_viaje_recibiras);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// estoyEnTab in this class returns 4, so pressing OK moves the activity to
						// tab 0.
						if (estoyEnTab() == 4) {
							activityMain.cambiarTab(0);
						}
					}
				});
				final AlertDialog dialog = builder.create();
				dialog.show();
			}

			if (!pPositionActivated) {
				SharedPreferences.Editor edit = prefs.edit();
				edit.putBoolean("version3.6.2",false);
				edit.apply();
				AlertDialog.Builder builder = new AlertDialog.Builder(activityMain);
				builder.setTitle(R.string.str_modo_viaje);
				builder.setMessage(R.string.modo_viaje_debe_activar);

				builder.setPositiveButton("Activar", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						activityMain.iniciarGPS();
					}
				});

				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						// Nothing
					}
				});

				final AlertDialog dialog = builder.create();
				dialog.show();
				// On ICS and later the listener is detached while the control is reset, so the
				// reset does not run this method again.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					travelModeToggle.setChecked(false);
				} else {
					travelModeSwitch.setOnCheckedChangeListener(null);
					travelModeSwitch.setChecked(false);
					travelModeSwitch.setOnCheckedChangeListener(this);
				}
				// Returning here skips applyTravelMode, so the stored "toggleModoViaje" value
				// keeps its previous state.
				return;

			}
			// Reached only when location is active; applyTravelMode reads the on/off state from
			// the control itself.
			applyTravelMode();
	}

	/**
	 * Copies the notifications control into prefs as "1" or "0", into the analytics property and
	 * into the push subscription. Both API branches do the same work and differ only in which
	 * control they read. The edit is applied before UserConfs is built, so the prefs it receives
	 * already hold the new value in memory.
	 */
	protected void cambiarNotificacion() {
			SharedPreferences.Editor editPrefs = prefs.edit();
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (notificationsToggle.isChecked()) {
					activityMain.registrarEventoGA("Configuracion", "Notificacion", "ON");
					activityMain.addUserProperty("notification_enabled", "on");
					editPrefs.putString("notifications", "1");
					OneSignal.setSubscription(true);
				} else {
					activityMain.registrarEventoGA("Configuracion", "Notificacion", "OFF");
					activityMain.addUserProperty("notification_enabled", "off");
					editPrefs.putString("notifications", "0");
					OneSignal.setSubscription(false);
				}
			} else {
				if (notificationsSwitch.isChecked()) {
					activityMain.registrarEventoGA("Configuracion", "Notificacion", "ON");
					activityMain.addUserProperty("notification_enabled", "on");
					editPrefs.putString("notifications", "1");
					OneSignal.setSubscription(true);
				} else {
					activityMain.registrarEventoGA("Configuracion", "Notificacion", "OFF");
					activityMain.addUserProperty("notification_enabled", "off");
					editPrefs.putString("notifications", "0");
					OneSignal.setSubscription(false);
				}
			}
			Utils.changeNotifications();
			editPrefs.apply();
			UserConfs confs = new UserConfs();
			confs.inicializar(prefs);
			confs.execute();
	}

	public boolean isValidEmailAddress(String email) {           
	   	Pattern pattern = Pattern.compile("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
	    return pattern.matcher(email).matches();           
	}

	/**
	 * Wires the problem panel's text field. The text watcher has empty bodies, so only the editor
	 * listener has an effect. Runs again each time the problem radio swaps this panel in.
	 */
	protected void configurarEnvioProblema() {

		EditText editTextEmail = (EditText) problemView.findViewById(R.id.editTextProblema);
		
		editTextEmail.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		
		// Listener mas un EditorAction
		editTextEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true marks the keyboard's send action as handled, so nothing is sent
				// from the keyboard; sending happens only through the dialog's send button. Other
				// actions return false and get the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * Same wiring as configurarEnvioProblema, for the suggestion field. Called when the dialog is
	 * built and each time the suggestion radio swaps this panel back in.
	 */
	protected void configurarEnvioSugerencia() {

		EditText editTextEmail = (EditText) suggestionView.findViewById(R.id.editTextSugerencia);
		
		editTextEmail.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		
		// Listener mas un EditorAction
		editTextEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Sends a cancellation with the "usuario", "p_matricula" and "p_poliza" prefs, each defaulting
	 * to "0" when missing, plus the typed cause prefixed with "Causa: ". A success goes to
	 * pintaListenerHashRequest under the same "HashEnviarMensaje" tag as feedback messages. Any
	 * Volley error shows an alert crouton.
	 */
	protected void enviarBajaLegalitasServer(String causa) {

        // Log GA
        activityMain.registrarEventoGA("Legalitas", "Click", "Baja");
        // The user property is set before the request is queued, so it does not depend on the
        // server's answer.
        activityMain.addUserProperty("fine_service_user","unregistered");

		String usuario = prefs.getString("usuario", "0");
		String matricula = prefs.getString("p_matricula", "0");
		String poliza = prefs.getString("p_poliza", "0");

		String url;
		HashMap<String, String> params = new HashMap<String, String>();
		
		url = "https://api.travelapp.example/V4/legalitas/";

		params.put("action","legalitasBaja");
		params.put("usuario",usuario);
		params.put("matricula",matricula);
		params.put("poliza",poliza);
		params.put("texto","Causa: " + causa);

		// The request is only queued here. Volley delivers both callbacks later on the main
		// thread, after the calling dialog has already been dismissed.
		CustomVolleyRequest jsonObjReq = new CustomVolleyRequest(Request.Method.DELETE,
                url, params,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						pintaListenerHashRequest(response,"HashEnviarMensaje");
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						String msg = "No se ha podido enviar el mensaje";

						activityMain.showCrouton(msg, Style.ALERT);
					}
				}
		);

		// Añadir el Request a la RequestQueue.
		AppController.getInstance().getRequestQueue().add(jsonObjReq);

	}

	/**
	 * Sends a feedback message. tipo 1 is logged and prefixed as a suggestion; any other value is
	 * logged and prefixed as a problem. The usuario argument goes into the "email" field, while
	 * the "usuario" field always comes from prefs with a "0" default. For example, tipo 2 with
	 * text "no GPS" sends texto "Problema: no GPS".
	 */
	protected void enviarSugerenciaServer(int tipo, String usuario, String texto) {

		String usuario1 = prefs.getString("usuario", "0");

		String action = "mensaje";
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("action",action);
		data.put("usuario",usuario1);
		data.put("tipo",""+tipo);
		data.put("email",""+usuario);

		if (tipo==1)
		{
			// Log GA
			activityMain.registrarEventoGA("Configuracion", "Sugerencias", "Enviar");

			// Log Firebase
			activityMain.firebaseCustomEvent("user_action", "sugerencia", ""+usuario1);

			data.put("texto","Sugerencia: " + texto);
		}
		else {
			// Log GA
			activityMain.registrarEventoGA("Configuracion", "Problema", "Enviar");

			// Log Firebase
			activityMain.firebaseCustomEvent("user_action", "problema", ""+usuario1);

			data.put("texto","Problema: " + texto);
		}

		String url;
		url = "https://api.travelapp.example/V4/mensaje/";

		// Sent with PUT. Success and failure are handled as in the cancellation request above.
		CustomVolleyRequest jsonObjReq = new CustomVolleyRequest(Request.Method.PUT,
                url, data,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						pintaListenerHashRequest(response,"HashEnviarMensaje");
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						String msg = "No se ha podido enviar el mensaje";

						activityMain.showCrouton(msg, Style.ALERT);
					}
				}
		);

		// Añadir el Request a la RequestQueue.
		AppController.getInstance().getRequestQueue().add(jsonObjReq);
		
	}


	/**
	 * Request code 5 carries a ringtone picker result. A picked URI that resolves to a Ringtone
	 * stores its URI and title and relabels the button. A null URI, or one RingtoneManager cannot
	 * resolve, stores a null URI and the "Por defecto" name instead. A result that is not OK, or
	 * null prefs, leaves everything unchanged.
	 */
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        switch(requestCode) {
        	case 5:
        		if((resultCode == Activity.RESULT_OK) && (getPrefs()!=null)){
                    Uri uri = imageReturnedIntent.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);

					SharedPreferences.Editor edit = prefs.edit();

                    boolean validRingtoneSelected = false;
                    Ringtone ringtone = null;

                    // The picker returns a null URI for its silent choice, and that case reaches
                    // the default fallback below.
                    if (uri != null) {
    					ringtone = RingtoneManager.getRingtone(getActivity(), uri);
                    	if (ringtone != null) {
    						String name = ringtone.getTitle(getActivity());

                    		validRingtoneSelected = true;

                    		// Cambiar texto boton de ringtone.
    						edit.putString("ringtoneUri", uri.toString());
    						edit.putString("ringtoneName", name);
    						edit.apply();
                    		String textoTono = name;
    						ringtoneButton.setText(textoTono);
                    	}
                    }

                    if (!validRingtoneSelected) {
    					edit.putString("ringtoneUri", null);
    					edit.putString("ringtoneName", "Por defecto");
    					edit.apply();
                    	ringtoneButton.setText(R.string.str_defecto);
                    }
        		}
        		break;
        }
    }

	/**
	 * Reached only on ICS and later, since only the SwitchCompat controls get this listener.
	 * setChecked calls made while the listener is attached also land here, which is why
	 * programmatic resets detach it first.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.toggleModoViaje:
				cambiarModoViaje();
				break;
			case R.id.toggleNotifications:
				cambiarNotificacion();
				break;
		}
	}

	/**
	 * Single dispatcher for every row and button and, below ICS, the two toggles. FAQ and About
	 * both need a connection and show a WebView dialog. The three choice rows reuse builders from
	 * onCreate. The cancellation row either jumps to tab 3 or opens the cause form.
	 */
	@SuppressLint({"SetJavaScriptEnabled", "InflateParams"})
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btnFaq:
            // Log GA
			activityMain.registrarEventoGA("Configuracion", "Lista", "FAQ");
            
			// Without connectivity only a crouton is shown and no dialog is built.
			if (!new ComprobarWifi(getActivity(), getActivity()).hayInternet()){
                safeCrouton(getActivity(), getString(R.string.msg_info1), Style.ALERT);
			} else {

    			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    			builder.setTitle(getString(R.string.str_faq));
    			WebView mWebView = new WebView(getActivity());
                mWebView.getSettings().setJavaScriptEnabled(true);
    			mWebView.loadUrl("file:///android_asset/faq.html");
                // Every link tapped in the FAQ page is intercepted. Returning true stops the
                // WebView from loading it, and a deactivation dialog opens instead.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setTitle(R.string.str_desactivar);
						builder.setMessage(R.string.msg_desactivar);

						// Confirming stops the GPS task, marks GPS disabled, logs the logout and
						// finishes the hosting activity.
						builder.setPositiveButton(R.string.str_cerrar_user,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
										activityMain.pararTareaGPS();
										activityMain.updateGpsEnabled(false);

										// Log GA
										activityMain.registrarEventoGA("MainActivity", "Close", "Logout");
										activityMain.firebaseCustomEvent("user_action", "logout", "click");

										getActivity().finish();	
									}
								}
						);

						builder.setNegativeButton("Mantener el servicio",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.dismiss();
										// Shows the same short toast five times in a row.
										for (int i=0;i<5;i++) {
											Toast.makeText(activityMain, "\t\t\t"+getString(R.string.str_seguro), Toast.LENGTH_SHORT).show();
										}
									}
								}
						);

						AlertDialog alert = builder.create();
						alert.show();
                	
                        return true;
                    }
                });
                builder.setView(mWebView);
                
    			
    			// An empty listener is enough, because an AlertDialog dismisses itself when one of
    			// its buttons is pressed.
    			builder.setNegativeButton("Cerrar", new DialogInterface.OnClickListener() {
    				public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
			}
            break;

		case R.id.btnSugerencias:
			// Passes null because sugerencias never reads its view argument.
			sugerencias(null);
			break;
			
		case R.id.btnLegalitas:
			// Log GA
			activityMain.registrarEventoGA("Legalitas", "Click", "Info");

			abrirAyudaLegalitas();
			break;
      case R.id.btnInfografia:
			// Log GA
			activityMain.registrarEventoGA("Configuracion", "Lista", "Infografia");

			//Lanzar Activity Infografia
        Intent intent2 = new Intent().setClass(getActivity(), ActivityInfografia.class);
        // Infografia and Terminos both open ActivityInfografia; only the "conf" extra, "conf" or
        // "terminos", tells them apart.
        intent2.putExtra("conf", "conf");
        startActivity(intent2);
        break;
      case R.id.btnTerminos:
			// Log GA
			activityMain.registrarEventoGA("Configuracion", "Lista", "Terminos");

			//Lanzar Activity Terminos
        Intent intent3 = new Intent().setClass(getActivity(), ActivityInfografia.class);
        intent3.putExtra("conf", "terminos");
        startActivity(intent3);
        break;
      case R.id.btnAcercaDe:
			// Log GA
			activityMain.registrarEventoGA("Configuracion", "Lista", "Acerca");

            if (!new ComprobarWifi(getActivity(), getActivity()).hayInternet()){
                safeCrouton(getActivity(), getString(R.string.msg_info1), Style.ALERT);
            } else {
        			AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        			builder.setTitle(getString(R.string.str_acercade));
    			    
    			    WebView mWebView = new WebView(getActivity());
                mWebView.getSettings().setJavaScriptEnabled(true);
        			mWebView.loadUrl("https://www.travelapp.example/app/app/acercade3/acercade3.php?os=1&api=89&ver=4.5.9");
                // Unlike the FAQ, this page is remote, and its links load inside the WebView
                // because a plain WebViewClient does not intercept them.
                mWebView.setWebViewClient(new WebViewClient());
              builder.setView(mWebView);
              			
              builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
              				public void onClick(DialogInterface dialog, int which) {
              				}
              			});
              builder.show();
        	}
          break;
      case R.id.btnTono:
			// Log GA
			activityMain.registrarEventoGA("Configuracion", "Lista", "Tono");

			// Each show() creates and shows a new dialog from the builder made in onCreate, so
			// repeated taps reuse the same adapter and listeners.
			ringtoneDialogBuilder.show();
          break;
        case R.id.btnHorasAvisos:
        	hoursDialogBuilder.show();        	
        	break;
        case R.id.btnLeerAvisos:
        	readDialogBuilder.show();        	
        	break;
        case R.id.btnShareApp:
			// Log GA
			activityMain.registrarEventoGA("Configuracion", "Lista", "Compartir");
			activityMain.firebaseShareEvent("app", "setup");
			String shareText = getString(R.string.texto_compartir);
			activityMain.Share(AppController.getShareApplication(),shareText,"TravelApp");
        	break;
		// Below ICS this click is the only route to the handler, since no checked-change listener
		// is attached there.
		case R.id.toggleModoViaje:
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				cambiarModoViaje();
			}
			break;

		case R.id.toggleNotifications:
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				cambiarNotificacion();
			}

			break;
	case R.id.bajaLegalitas:
    	// A stored policy shorter than 4 characters, including the empty default, counts as not
    	// registered and switches to tab 3. For example, "123" goes to tab 3, while "12345" opens
    	// the cause form.
    	if (prefs.getString("p_poliza", "").length() < 4) {
			activityMain.cambiarTab(3);
    	} else {
    		
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
			builder.setTitle(R.string.str_dar_baja);
			
		    // Get the layout inflater
		    LayoutInflater inflater = getActivity().getLayoutInflater();
		    LinearLayout form = (LinearLayout)inflater.inflate(R.layout.form_baja_legalitas, null);
		    
		    editSuggestion = (EditText) form.findViewById(R.id.edSugerencia);
		    
		    // Pass null as the parent view because its going in the dialog layout
		    builder.setView(form);
		    
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                	dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    String usuario = prefs.getString("usuario", "0");

                    // Log Firebase
                    activityMain.firebaseCustomEvent("user_action", "baja_legalitas", ""+usuario);


                    // Enviar datos de baja a servidor.
                	enviarBajaLegalitasServer(editSuggestion.getText().toString());
                	// Dismissed right after queueing; the outcome arrives later through the
                	// request callbacks.
                	dialog.dismiss();
                }
            });
			// Not cancelable, so back presses and outside taps do nothing; only the two buttons
			// close it.
			builder.setCancelable(false);
			suggestionDialog = builder.create();
			suggestionDialog.show();
    	}
		
		break;
        default:
                break;
        }
	}

	/**
	 * The choice dialog builders are made here, once per instance, with getActivity(), so the
	 * fragment must already be attached to an activity.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		initRingtoneDialog();
		initHoursDialog();
		initReadDialog();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		
		// findItem returns null for an id the menu lacks, so the activity's menu must contain
		// these three items before this runs.
		MenuItem i = menu.findItem(R.id.status_service_icon);
		i.setVisible(false);
		
		MenuItem i2 = menu.findItem(R.id.plus_icon);
		i2.setVisible(false);

		MenuItem i3 = menu.findItem(R.id.info_icon);
		i3.setVisible(false);	

		// The title changes only while the fragment is attached, because getString needs a host.
		if(isAdded()) {
			activityMain.changeTitle(getString(R.string.str_configuracion));
		}	    
	    	    
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		// Labels come from prefs before inflation. The ringtone name defaults to "Por defecto",
		// and the two ints index hoursOptions and readOptions.
		String ringtoneNameFormatted = prefs.getString("ringtoneName", "Por defecto");
		String horasAvisosFormatted = hoursOptions[prefs.getInt("horasAvisos", 3)];
		String leerAvisosFormatted = readOptions [prefs.getInt("leerAvisos", 0)];
		
		rootView = inflater.inflate(R.layout.fragment_configuraciones, container, false);

		LinearLayout mFaq = (LinearLayout) rootView.findViewById(R.id.btnFaq);
		mFaq.setOnClickListener(this);

		LinearLayout mSug = (LinearLayout) rootView.findViewById(R.id.btnSugerencias);
		mSug.setOnClickListener(this);

		// Infografia
        LinearLayout mInf = (LinearLayout) rootView.findViewById(R.id.btnInfografia);
        mInf.setOnClickListener(this);

        // Acerca De
        LinearLayout mAbout = (LinearLayout) rootView.findViewById(R.id.btnAcercaDe);
        mAbout.setOnClickListener(this);

		LinearLayout mLegalitas = (LinearLayout) rootView.findViewById(R.id.btnLegalitas);
		mLegalitas.setOnClickListener(this);
		
		LinearLayout mBajaLegalitas = (LinearLayout) rootView.findViewById(R.id.bajaLegalitas);
		mBajaLegalitas.setOnClickListener(this);

        hoursButton = (Button) rootView.findViewById(R.id.btnHorasAvisos);
        hoursButton.setText(horasAvisosFormatted);
        hoursButton.setOnClickListener(this);

		readButton = (Button) rootView.findViewById(R.id.btnLeerAvisos);
		readButton.setText(leerAvisosFormatted);
		readButton.setOnClickListener(this);

		shareButton = (Button) rootView.findViewById(R.id.btnShareApp);
		shareButton.setOnClickListener(this);

		// Terminos
        termsView = rootView.findViewById(R.id.btnTerminos);
        termsView.setOnClickListener(this);

        // Ringtone
        ringtoneButton = (Button) rootView.findViewById(R.id.btnTono);
        ringtoneButton.setText(ringtoneNameFormatted);
        ringtoneButton.setOnClickListener(this);

        travelModeLegend = (TextView) rootView.findViewById(R.id.leyendaModoViaje);

		// Both control types are looked up under the same ids, R.id.toggleNotifications and
		// R.id.toggleModoViaje, so the layout must supply the matching widget type for each API
		// level.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			notificationsToggle = (ToggleButton) rootView.findViewById(R.id.toggleNotifications);
			notificationsToggle.setOnClickListener(this);

			// Notificacion
			String not = prefs.getString("notifications", "1");
			// A missing value counts as on. Any stored value other than "1", compared
			// case-insensitively, shows notifications as off.
			if (not.equalsIgnoreCase("1"))
				notificationsToggle.setChecked(true);
			else
	        	notificationsToggle.setChecked(false);

			travelModeToggle = (ToggleButton) rootView.findViewById(R.id.toggleModoViaje);
			travelModeToggle.setOnClickListener(this);

			// When travel mode is off, the legend keeps its layout text; only the on state sets
			// text and color here.
			if (!isModoViaje()) {
		        travelModeToggle.setChecked(false);
			} else {
		        travelModeToggle.setChecked(true);
		        travelModeLegend.setText(R.string.viaje_despreocupate);
		        int color = ContextCompat.getColor(getActivity(), R.color.modoViaje_texto);
		        travelModeLegend.setTextColor(color);
			}
		} else {
            notificationsSwitch = (SwitchCompat) rootView.findViewById(R.id.toggleNotifications);
            // The click listener is also set on ICS and later, but onClick ignores these two ids
            // there.
            notificationsSwitch.setOnClickListener(this);

            // Notificacion
            String not = prefs.getString("notifications", "1");
            if (not.equalsIgnoreCase("1"))
                notificationsSwitch.setChecked(true);
			else
                notificationsSwitch.setChecked(false);
            // The checked-change listener is attached after the initial setChecked, so restoring
            // the stored state does not run cambiarNotificacion during view creation.
            notificationsSwitch.setOnCheckedChangeListener(this);

            travelModeSwitch = (SwitchCompat) rootView.findViewById(R.id.toggleModoViaje);
            travelModeSwitch.setOnClickListener(this);

            if (!isModoViaje()) {
                travelModeSwitch.setChecked(false);
            } else {
                travelModeSwitch.setChecked(true);
                travelModeLegend.setText(R.string.viaje_despreocupate);
                int color = ContextCompat.getColor(getActivity(), R.color.modoViaje_texto);
                travelModeLegend.setTextColor(color);
            }
            // As with notifications, attached after restoring travel mode so cambiarModoViaje
            // does not run during view creation.
            travelModeSwitch.setOnCheckedChangeListener(this);
		}


        subscriptionEndText = (TextView) rootView.findViewById(R.id.tvEndSusDate);
        // An empty finish date hides the line; otherwise the date is inserted into the
        // premium_time format.
        if (!UtilidadApp.getPurchasesFinishDate(prefs).equals("")) {
			subscriptionEndText.setVisibility(View.VISIBLE);
            subscriptionEndText.setText(String.format(getString(R.string.premium_time), UtilidadApp.getPurchasesFinishDate(prefs)));
        } else {
            subscriptionEndText.setVisibility(View.GONE);
        }

        buyPremiumButton = (Button) rootView.findViewById(R.id.btnBuyPremium);
        // Premium users get the button hidden and never receive a click listener.
        if (UtilidadApp.getIsPremium(prefs)) {
			buyPremiumButton.setVisibility(View.GONE);
        } else {
            buyPremiumButton.setVisibility(View.VISIBLE);
            buyPremiumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
            		// Log GA
            		activityMain.registrarEventoGA("Configuracion", "ComprarPremium", "Click");
					activityMain.subscribePremium();
                }
            });
        }

        userIdText = (TextView) rootView.findViewById(R.id.textUserId);
        // Shows the stored user id, or "0" when none is stored.
        userIdText.setText(String.format(getString(R.string.str_user_id), prefs.getString("usuario", "0")));

		return rootView;
	}

	@Override
	public void onPause() {
		// Pause and resume both request portrait, each guarded against a detached fragment whose
		// getActivity() is null.
		super.onPause();
		if (getActivity()!=null) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
        if (getActivity()!=null) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
	}

	@Override
	public void onStart() {
		// Runs after onCreateView, so rootView is set. The cancellation row label is re-read on
		// every start with the same 4-character policy rule that onClick uses.
		super.onStart();
		iniciaFragmentGa("Tab Configuracion");

        TextView textoBaja = (TextView) rootView.findViewById(R.id.textoBajaLegalitas);
        if (prefs.getString("p_poliza", "").length() < 4) {
			textoBaja.setText(R.string.str_registro);
        } else {
			textoBaja.setText(R.string.str_dar_baja);
        }
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}

	/**
	 * Builds a fresh feedback dialog on each call. Both panels are inflated anew, so nothing typed
	 * in an earlier dialog is kept.
	 */
	public void sugerencias(View view) {

        LayoutInflater inflater;
		// Panels are inflated through this wrapper so they take DialogTheme.
		ContextThemeWrapper ctw = new ContextThemeWrapper( activityMain, R.style.DialogTheme);
        new AlertDialog.Builder(ctw);
        inflater = (LayoutInflater) ctw.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        suggestionView = inflater.inflate(R.layout.sug_sugerencia, null);
        problemView = inflater.inflate(R.layout.sug_problema, null);

        suggestionDialog = new Dialog(activityMain,R.style.DialogTheme);

        suggestionDialog.setContentView(R.layout.sug_alertdialog);
		suggestionDialog.setTitle(R.string.titulo_sugerencia);

        suggestionContainer = (LinearLayout) suggestionDialog.findViewById(R.id.layoutSec);
        suggestionRadio = (RadioButton) suggestionDialog.findViewById(R.id.sugerencia);
        // The dialog opens on the suggestion panel with its radio checked.
        suggestionRadio.setChecked(true);
		suggestionContainer.addView(suggestionView);

        problemRadio = (RadioButton) suggestionDialog.findViewById(R.id.problema);
        sendButton = (Button) suggestionDialog.findViewById(R.id.btnEnviar);
		cancelButton = (Button) suggestionDialog.findViewById(R.id.btnCancelar);
		
		configurarEnvioSugerencia();
		
		suggestionRadio.setOnClickListener( new RadioButton.OnClickListener() {
            public void onClick(View v)
            {
                // Swaps only when the other panel is showing, because adding a view that already
                // has a parent throws IllegalStateException.
                if (suggestionContainer.getChildAt(0) != suggestionView) {
                    suggestionContainer.removeView(problemView);
                    suggestionContainer.addView(suggestionView);
                    configurarEnvioSugerencia();
                }
                // Both radios are set explicitly so that exactly one stays checked after each tap.
                suggestionRadio.setChecked(true);
                problemRadio.setChecked(false);                    
            }
        });
		 problemRadio.setOnClickListener( new RadioButton.OnClickListener() {
	            public void onClick(View v)
	            {
	                if (suggestionContainer.getChildAt(0) != problemView) {
	                    suggestionContainer.removeView(suggestionView);
	                    suggestionContainer.addView(problemView);
	                    configurarEnvioProblema();
	                }
	                suggestionRadio.setChecked(false);
	                problemRadio.setChecked(true);
	            }
	        });

        suggestionDialog.setCancelable(true);

		sendButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The panel at index 0 decides the type: the problem panel sends tipo 2, the
                // suggestion panel tipo 1. The prefs user id, with an empty default here, travels
                // as the email argument.
                if (suggestionContainer.getChildAt(0) == problemView) {
                    EditText editTextEmail = (EditText) problemView.findViewById(R.id.editTextProblema);
                    String txt = editTextEmail.getText().toString();
                    enviarSugerenciaServer(2, prefs.getString("usuario",""), txt);
                }

                if (suggestionContainer.getChildAt(0) == suggestionView) {
                    EditText editTextEmail = (EditText) suggestionView.findViewById(R.id.editTextSugerencia);
                    String txt = editTextEmail.getText().toString();
                    enviarSugerenciaServer(1, prefs.getString("usuario",""), txt);
                }        
                // Dismissed right away, whichever panel was sent; a failure is reported later only
                // by a crouton.
                suggestionDialog.dismiss();
            }
        });
		
		 cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
            	suggestionDialog.dismiss();	
            }
        });

       suggestionDialog.show();        

    }
	
	/**
	 * Saves and shows the travel-mode state read from the active control. On stores "1", the start
	 * time and the relaxed legend; off stores "0" and the battery warning. GPS is switched on only
	 * when the control is on; turning it off does not call updateGpsEnabled. Location updates are
	 * restarted in every case.
	 */
	final void applyTravelMode() {
        SharedPreferences.Editor edit = prefs.edit();

		boolean isChecked;

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			isChecked = travelModeToggle.isChecked();
		} else {
			isChecked = travelModeSwitch.isChecked();
		}

        if (isChecked) {
            // Log GA
            activityMain.registrarEventoGA("Configuracion", "ModoViaje", "ON");

            // Log Firebase
            activityMain.addUserProperty("travel_mode", "on");

            edit.putString("toggleModoViaje", "1");
			travelModeLegend.setText(R.string.viaje_despreocupate);
			int color = ContextCompat.getColor(getActivity(), R.color.modoViaje_texto);
	        travelModeLegend.setTextColor(color);

	        // "TInicio" holds the epoch milliseconds at the moment travel mode was turned on; the
	        // off branch leaves it untouched.
	        edit.putLong("TInicio", System.currentTimeMillis());
	        edit.apply();
        } else {
            // Log GA
            activityMain.registrarEventoGA("Configuracion", "ModoViaje", "OFF");

            // Log Firebase
            activityMain.addUserProperty("travel_mode", "off");

			edit.putString("toggleModoViaje", "0");
			travelModeLegend.setText(R.string.lbl_consumo_bateria);
			int color = ContextCompat.getColor(getActivity(), R.color.advertencia_bateria);
	        travelModeLegend.setTextColor(color);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (travelModeToggle.isChecked()) {
                activityMain.updateGpsEnabled(true);
            }
        } else {
            if (travelModeSwitch.isChecked()) {
                activityMain.updateGpsEnabled(true);
            }
        }

		// This apply also commits the off branch, which has no apply of its own.
		edit.apply();

		// Bar colors are refreshed after prefs are applied.
		activityMain.coloresBarrasModoViaje();

        // Reset location updates
        activityMain.stopLocationUpdates();
        activityMain.iniciarFusedLocationServices();
        activityMain.startLocationUpdates(this);

	}

	/**
	 * The single-choice row layout only draws each option. Taps reach HoursChoiceListener through
	 * setAdapter, and that listener receives this fragment.
	 */
	private void initHoursDialog () {
		hoursDialogBuilder = new AlertDialog.Builder(getActivity());
		ArrayAdapter<String> rgaAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, hoursOptions);
		// Set an Adapter to display the Object programmed at the AlertDialog, this case the Objet is a String, to take his text.
		hoursDialogBuilder.setAdapter(rgaAdapter, new HoursChoiceListener(this));
		hoursDialogBuilder.setNegativeButton(getString(R.string.cancel), new HoursCancelListener(this));
	}

    private void initReadDialog () {
        readDialogBuilder = new AlertDialog.Builder(getActivity());
        ArrayAdapter<String> rgaAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_single_choice, readOptions );
        // Set an Adapter to display the Object programmed at the AlertDialog, this case the Objet is a String, to take his text.
        readDialogBuilder.setAdapter(rgaAdapter, new ReadChoiceListener(this));
        readDialogBuilder.setNegativeButton(getString(R.string.cancel), new ReadCancelListener(this));
    }

    /**
     * Four fixed options; what each index does is decided by RingtoneChoiceListener.
     */
    private void initRingtoneDialog () {
        ringtoneDialogBuilder = new AlertDialog.Builder(getActivity());
        ArrayAdapter<String> rgaAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_single_choice,
            new String[]{"Silencio", "Por defecto","Por defecto + Vibrar",
            "Otro..."});
        // Set an Adapter to display the Object programmed at the AlertDialog, this case the Objet is a String, to take his text.
        ringtoneDialogBuilder.setAdapter(rgaAdapter, new RingtoneChoiceListener(this));
        ringtoneDialogBuilder.setNegativeButton(getString(R.string.cancel), new RingtoneCancelListener(this));
    }

	/**
	 * Constant tab index 4, which cambiarModoViaje checks before switching to tab 0.
	 */
	@Override
	public int estoyEnTab() {
		return 4;
	}

}
