package rge.tech.usuarios.common;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.broadcast.ShareBroadcastReceiver;
import rge.tech.usuarios.inter.TaskInterface;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.util.ComarcasUtil;
import rge.tech.usuarios.util.UtilidadApp;

/**
 * Base for the app's activities: the shared preferences file, analytics, interstitial ads and the
 * cached list of saved comunidades.
 */
public class BaseActivity extends AppCompatActivity implements TaskInterface {

	static int contadorInicial = 10;

	protected static Gson gsonObj = null;

	protected static int getAppVersion(final Context context) {
		try {
			final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (final PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Obtiene la fecha y actualiza si no existe
	 *
	 * @param key the key
	 * @param defVal the def val
	 * @return the date
	 */
	public static Date getDate(final SharedPreferences prefs, final String key, final Date defVal) {
		// A date is kept as two keys, key_value in epoch millis and key_zone as a zone id. If
		// either is missing, defVal is stored with the default zone and returned, so the first
		// read also seeds it.
		if (!prefs.contains(key + "_value") || !prefs.contains(key + "_zone")) {
			putDate(prefs, key, defVal, TimeZone.getDefault());
			return defVal;
		}

		final Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(prefs.getLong(key + "_value", 0));
		// The zone does not change the instant, so the Date returned is the stored millis whatever
		// the zone.
		calendar.setTimeZone(TimeZone.getTimeZone(prefs.getString(key + "_zone", TimeZone.getDefault().getID())));

		return calendar.getTime();
	}

	public static Gson getGsonInstance(){
		if (gsonObj == null) {
			gsonObj = new Gson();
		}
		return gsonObj;
	}

	int bannerId = 0;
	String interstitialUrl = "http://www.app-backend.example/promo/adserver/interstitial.html";

	/**
	 * Both keys are written in one apply, so getDate never sees only one of them from this call.
	 */
	public static void putDate(final SharedPreferences prefs, final String key, final Date date, final TimeZone timezone) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key + "_value", date.getTime());
		editor.putString(key + "_zone", timezone.getID());
		editor.apply();
	}

	protected FirebaseAnalytics mFirebaseAnalytics;
	public SharedPreferences prefs = null;
	protected List<Comunidad> listaComGuardados = null;

	protected boolean soyEmulador = false;

	/**
	 * Utilidad de comarcas
	 */
	protected ComarcasUtil comUtil = new ComarcasUtil();
	
	/**
	 * Builds one ACTION_SEND intent per installed app whose lowercased package is in
	 * supportedAppsList, so that list must hold lowercase names. If nothing matches, no chooser is
	 * shown.
	 */
	@SuppressLint("DefaultLocale")
	public void Share(List<String> supportedAppsList, String text, String titulo) {
		try {

			List<Intent> targetedShareIntents = new ArrayList<Intent>();
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);

			if (!resInfo.isEmpty()) {
				for (ResolveInfo info : resInfo) {
					Intent targetedShare = new Intent(Intent.ACTION_SEND);
					targetedShare.setType("text/plain");

					if (supportedAppsList.contains(info.activityInfo.packageName.toLowerCase())) {
						targetedShare.putExtra(Intent.EXTRA_TEXT, text);
						targetedShare.putExtra(Intent.EXTRA_SUBJECT, "Aviso de " + titulo);
						targetedShare.setPackage(info.activityInfo.packageName.toLowerCase());
						targetedShareIntents.add(targetedShare);
					}
				}

				if (targetedShareIntents.size() > 0) {
					Intent chooserIntent;

					// From API 22, the chooser reports the picked target to
					// ShareBroadcastReceiver. FLAG_UPDATE_CURRENT with request code 0 replaces the
					// extras of an earlier PendingIntent with the current user and concurso ids.
					if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
						Intent broadcastIntent = new Intent(this, ShareBroadcastReceiver.class);
						broadcastIntent.putExtra("userId", "" + prefs.getString("usuario", "0"));
						broadcastIntent.putExtra("concursoId", prefs.getString("concurso_id", "0"));
						PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, broadcastIntent, PendingIntent.FLAG_UPDATE_CURRENT);
						// The first intent is removed before toArray, so it is not offered twice.
						chooserIntent = Intent.createChooser((Intent)targetedShareIntents.remove(0), "Share", pendingIntent.getIntentSender());
					} else {
						chooserIntent = Intent.createChooser((Intent)targetedShareIntents.remove(0), "Share");
					}
					chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
					startActivity(chooserIntent);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Actualizamos la fecha para correr un interstitial pata el tipo dado
	 * @param keyFecha
	 */
	public void activarFechaInterstitial(final String keyFecha) {
		final Date dNow = new Date(System.currentTimeMillis());
		putDate(prefs, keyFecha, dNow, TimeZone.getDefault());
	}


	public void addUserProperty(String property, String value){
		addUserProperty(property, "", value);
	}

	/**
	 * Creamos evento custom para Firebase Analytics
	 * @param event
	 * @param eventProp
	 * @param value
	 */
	public void firebaseCustomEvent(String event, String eventProp, String value) {
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID, eventProp);
		params.putString(FirebaseAnalytics.Param.ITEM_NAME, value);
		mFirebaseAnalytics.logEvent(event, params);
	}
	public void firebaseShareEvent(String value1, String value2) {
		Bundle params = new Bundle();
		params.putString(FirebaseAnalytics.Param.ITEM_ID, value1);
		params.putString(FirebaseAnalytics.Param.METHOD, value2);
		params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
	}
	
	
	
	/**
	 * Obtiene las comunidades guardadas en las preferencias
	 * @return
	 */
	public List<Comunidad> getListaComGuardados() {
		return getListaComGuardados(false);
	}

	public SharedPreferences getPrefs() {
		if (prefs == null) {
			prefs = getSharedPreferences("Preferences", 0);
		}
		return prefs;
	}

	@Override
	public void taskFinished(int level) {

	}

	/**
	 * Guardamos el tipo de mapa seleccionado para reutilizarlo la próxima vez
	 * @param tipo
	 */
	public void guardarMapaNuevaVista(int tipo) {
		// No se ha inicializado sp
		if (prefs == null) return;

		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tipoMapa", tipo);
		editor.apply();
	}

	/**
	 * Guardamos el tipo de vista seleccionado para reutilizarlo en la próxima sesión.
	 * @param vista
	 */
	public void guardarNuevaVista(int vista) {
		// No se ha inicializado sp
		if (prefs == null) return;

		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("lastView", vista);
		editor.apply();
	}

	/**
	 * Comprobamos si se puede pedir un interstitial según la última vez que se hizo
	 * @param key key
	 * @param timeoutHoras horas a esperar
	 * @return boolean
	 */
	public boolean habilitadoPubli(final String key, final int timeoutHoras) {
		// activado si han pasado más de timeoutHoras desde la última vez que se intentó sacar el interstitial
		final Date dGuardada = getDate(prefs, key, new Date(System.currentTimeMillis() - 48 * 3600 * 1000));
		Date dBefore = new Date(System.currentTimeMillis() - timeoutHoras * 3600 * 1000);
		if (dGuardada.before(dBefore)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Cerramos teclado por código
	 */
	public void hideSoftKeyboard() {
		if (getCurrentFocus() == null) return;
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}

	/**
	 * Función para ver si hay un interstitial que mostrar pendiente ó no deberíamos mostrar
	 * @return
     */
	public boolean isInterstitialPendiente() {
		// False whenever nothing is pending; only a pending ad defers to shouldShowInterestitial.
		if (interstitialPendiente) {
			return UtilidadApp.shouldShowInterestitial(prefs);
		} else if (UtilidadApp.getIsPremium(prefs)) {
			// Para evitar problemas si se volvió a premium cuando estaba pendiente se pasa el interstitial
			mostrarPubliInterstitial(false);
		}
		return false;
	}

	/**
	 * Validamos que se puede mostrar para usuarios no premium
	 */
	public void mostrarInterstitialEnPantalla() {
		// Premium users only have the pending flag cleared. Otherwise the ad is shown only if at
		// least one zone is selected, and a new load is requested afterwards.
		if (UtilidadApp.getIsPremium(prefs)) {
			setInterstitialPendiente(false);
		} else {
			// Called from the UI thread, this runs at once, before the reload below replaces
			// interstitialAd.
			runOnUiThread(() -> {
				if (comUtil.tieneSeleccionadaAlmenosUnaZona(prefs, listaComGuardados)) {
					// Mostramos interstitial
					setInterstitialPendiente(false);
					interstitialAd.show();
				}
			});

			// Pedimos si se deberá cargar ó no
			mostrarPubliInterstitial(false);
		}
	}

	InterstitialAd interstitialAd;
	protected boolean cargaInterstitial = false;

	private boolean interstitialPendiente = false;

	/**
	 * Intentamos pedir e interstitial - llamamos después de presentar al usuario una pantalla interesante
	 */
	public void mostrarPubliInterstitial(final boolean isForced) {
		// Nothing is requested for premium users, nor unless a subclass overrides
		// estoyEnFragmentAptoInterstitial to return true.
		if (UtilidadApp.getIsPremium(prefs)) return;
		if (!estoyEnFragmentAptoInterstitial()) {
			return;
		}

		registrarEventoGA("Avisos","Banner","interstitial");
		

		// These values come from what updateCurrentBanner last stored.
		interstitialUrl = prefs.getString("interstitial_tag", "http://www.app-backend.example/promo/adserver/interstitial.html");
		bannerId = prefs.getInt("banner",0);

		// Each call creates a new ad object and drops the previous one.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(Ctes.GOOGLE_AD_UNIT_INTERSTITIAL);

		try {
			// The listed devices receive test ads instead of live ones.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("F871CDF543CA6981093848CD5DF3901E")
					.addTestDevice("B3CA92E8480CCD4BFB514FDC19B5C052")
					.addTestDevice("37A5742870FA31B4B9DA71B3E5B4DD9A")
					.addTestDevice("520A11D4A4B00F106FCF23E5C2BAA4BA")
					.addTestDevice("F871CDF543CA6981093848CD5DF3901E")
					.addTestDevice("911ABA6A00506D8B61881F2915B2ABD9")
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {

		}

		interstitialAd.setAdListener(new InterstitialAdListener(this, isForced));
	}

	/**
	 * Only over fragments accessible include Ad
	 * @return boolean
	 */
	public boolean estoyEnFragmentAptoInterstitial() {
		// Returns false here, which keeps mostrarPubliInterstitial from loading anything; screens
		// that allow ads override it.
		return false;
	}


	/**
	 * Obtenemos el tipo de vista que había seleccionado el usuario
	 * @return int
	 */
	public int obtenerVistaGuardada() {
		return prefs.getInt("lastView", 0);
	}

	/**
	 * Obtenemos el tipo de mapa que había seleccionado el usuario
	 * @return int
	 */
	public int obtenerVistaMapaGuardada() {
		return prefs.getInt("tipoMapa", 0);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// prefs is set before super.onCreate, so code that runs during the superclass setup can
		// already read it.
		prefs = getSharedPreferences("Preferences", 0);
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
			// Entrada y salida sobre la barra de estado
			Window w = getWindow();
			w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		}

		// Treated as an emulator when the build fingerprint starts with "generic" or the product
		// is "google_sdk".
		soyEmulador = Build.FINGERPRINT.startsWith("generic");
		if (!soyEmulador) {
			soyEmulador = "google_sdk".equals(Build.PRODUCT);
		}

		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
	}

	@Override
	protected void onDestroy() {
		cargaInterstitial = false;
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Sends a screen view named after this activity's local class name each time it starts.
		if (prefs == null) prefs = getSharedPreferences("Preferences", 0);

		Tracker t = ((AppController) getApplication()).getTracker(AppController.TrackerName.APP_TRACKER);
		t.setScreenName(getLocalClassName());
		t.send(new HitBuilders.AppViewBuilder().build());
	}


	public void registrarEventoGA(String categoria, String etiqueta, String etiqueta2) {
		Tracker t = ((AppController) getApplication()).getTracker(AppController.TrackerName.APP_TRACKER);

		t.send(new HitBuilders.EventBuilder().setCategory(categoria).setAction(etiqueta).setLabel(etiqueta2).build());
		
		// There is one Crashlytics key per category, so only the latest event of each category is
		// kept.
		Crashlytics.setString("evento_" + categoria, etiqueta + "_" + etiqueta2);
		
	}
 
	/**
	 * Reset borrados
	 * @param nuevaFecha 
	 */
	public void resetBorrados(long nuevaFecha) {
		// No se ha inicializado sp
		if (prefs == null) return;
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("borrados", "");
		editor.putLong("expTime", nuevaFecha);
		editor.apply();
	}

	/**
	 * @param val
	 */
	public void setInterstitialPendiente(boolean val) {
		interstitialPendiente = val;
	}

	/**
	 * Nos pone el userId para Firebase
	 * @param userId
	 */
	public void setUserId(String userId) {
		mFirebaseAnalytics.setUserId(userId);
	}

	public boolean soyEmulador() {
		return soyEmulador;
	}

	/**
	 * Guardamos los avisos leídos
	 * @param avisosLeidos
	 */
	public void updateAvisosLeidos(String avisosLeidos) {
		// No se ha inicializado sp
		if (prefs == null) return;

		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("avisosLeidos", avisosLeidos);
		editor.apply();

	}

	/**
	 * mostrarPubliInterstitial later reads "banner" and "interstitial_tag" from these.
	 */
	public void updateCurrentBanner(int idBanner, String tag, String tagInterstitial, String url) {
		// No se ha inicializado sp
		if (prefs == null) return;

		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("banner", idBanner);
		editor.putString("banner_tag", tag);
		editor.putString("interstitial_tag", tagInterstitial);
		editor.putString("current_banner_url", url);
		editor.apply();
	}

	/**
	 * Guardamos la lista de comunidades
	 * @param listaCom lista de comunidades
	 */
	public synchronized void updateListaComunidades(List<Comunidad> listaCom) {
		// Nothing is saved before prefs is set.
		if (prefs == null) return;

		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("Comunidades", getGsonInstance().toJson(listaCom));
		editor.apply();

		// The cache is dropped and read again. apply updates the in-memory prefs at once, so the
		// reread sees the new JSON.
		listaComGuardados = null;
		getListaComGuardados();
	}

	/**
	 * Guarda la nueva lista de ofresIds para avisos a los que se debería suscribir el usuario
	 * @param ofertasSuscritas
	 */
	public void updateMisAvisos(String ofertasSuscritas) {
		// No se ha inicializado sp
		if (prefs == null) return;

		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("misAvisos", ofertasSuscritas);
		editor.apply();

	}

	/**
	 * Actualizamos las coordenadas en background 
	 * @param cPosicion el string "lat,lon"
	 */
	public void updatePosicion(String cPosicion) {
		// Reads the same "Preferences" file through a local, so this works even when the field is
		// still null.
		final SharedPreferences prefs = getSharedPreferences("Preferences", 0);

		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("position", cPosicion);
		editor.apply();

	}

	/**
	 * @param property Propiedad que se guarda
	 * @param edad Qué edad se asigna
	 * @param value Valor de la edad ó null para borrar campo
	 */
	public void addUserProperty(String property, String edad, String value) {
		// The OneSignal tag is named property+edad, while Firebase and Crashlytics use property
		// with the value edad+value. For example ("p","a","v") gives tag "pa"="v" and property
		// "p"="av". A null value deletes only the OneSignal tag.
		if (value != null) {
			OneSignal.sendTag(property + edad, value);
			mFirebaseAnalytics.setUserProperty(property, edad + value);
			Crashlytics.setString(property, edad + value);
		} else {
			OneSignal.deleteTag(property + edad);							
		}
	}

	/**
	 * Obtiene las comunidades guardadas en las preferencias
	 * @param fromPrefs forzar que vuelva a pedirlo de las preferencias
	 * @return lista de Comunidad
	 */
	public synchronized List<Comunidad> getListaComGuardados(boolean fromPrefs) {
		// Served from the cache unless it is empty or fromPrefs is set. A missing or empty stored
		// string yields null, so callers must handle null.
		if (listaComGuardados == null || fromPrefs) {
			Type typeList  = new CommunidadListType(this).getType();
			Gson gsonObj = getGsonInstance();
			String jsonStr  = prefs.getString("Comunidades", "");
			if (jsonStr!=null && !jsonStr.equalsIgnoreCase("")) {
				listaComGuardados = gsonObj.fromJson(jsonStr,typeList);	
			} else listaComGuardados = null;
		}
		return listaComGuardados;
	}

	public void seCerroInterstitial() {

	}
	
}
