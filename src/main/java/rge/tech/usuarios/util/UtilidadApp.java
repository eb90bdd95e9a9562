/*
 * Keeps app-wide premium and display state in shared preferences: the premium flag and its end
 * date, an anonymous per-install id, and two timers that limit how often the interstitial and the
 * premium dialog appear. checkSuscription opens a Play Billing connection and hands the client and
 * preferences to SubscriptionCheckListener. savePurchaseFinishDate derives the end date from a
 * purchase. avisoAbierto reports an opened notice to the server through the app's Volley request
 * queue.
 */
package rge.tech.usuarios.util;

import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.tasks.CustomVolleyRequest;

public class UtilidadApp {

	/**
	 * 18 hours in milliseconds: 3600000 × 18 = 64,800,000; the l suffix makes the product a long.
	 */
	public static Long PREMIUM_TIME = 3600000 * 18l;

	public static void checkSuscription(final SharedPreferences prefs) {
		// The empty listener ignores purchase updates reported to this client; the check itself
		// runs in the listener passed to startConnection.
		BillingClient billingClient = BillingClient.newBuilder(AppController.getInstance().getApplicationContext())
				.enablePendingPurchases()
				.setListener((billingResult, list) -> { })
				.build();
		billingClient.startConnection(new SubscriptionCheckListener(billingClient, prefs));
	}

	public static boolean getIsPremium(SharedPreferences prefs) {
		return prefs.getBoolean("isPremium", false);
	}

	public static String getPurchasesFinishDate(SharedPreferences prefs) {
		return prefs.getString("finishPremium", "");
	}

	public static void setIsPremium(SharedPreferences prefs, boolean premium) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("isPremium", premium);
		editor.apply();
	}

	public static void savePurchaseFinishDate(SharedPreferences prefs, Purchase purchase) {
		Calendar calendar = Calendar.getInstance();
		// The end date is the purchase time plus one month, six months or one year, chosen by
		// product id; an unknown id stores the purchase day itself, formatted as dd/MM/yyyy.
		calendar.setTimeInMillis(purchase.getPurchaseTime());

		switch (purchase.getSku()) {
			case "1a_mensual": calendar.add(Calendar.MONTH, 1); break;
			case "1b_semestral": calendar.add(Calendar.MONTH, 6); break;
			case "1c_anual": calendar.add(Calendar.YEAR, 1); break;
		}

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("finishPremium", sdf.format(calendar.getTime()));
		editor.apply();
	}

	public void avisoAbierto(String avisoId, SharedPreferences prefs) {
		Map<String, String> params = new HashMap<>();

		// Sends usuario as "0" when no user is stored; the request runs asynchronously and its
		// outcome goes to the two listeners.
		String usuario = prefs.getString("usuario", "0");

		params.put("action", "open");
		params.put("usuario", usuario);
		params.put("aviso_id", "" + avisoId);

		CustomVolleyRequest customVolleyRequest = new CustomVolleyRequest("https://api.trafico-app.example/V4/aviso/sumapush/", params, new AvisoOpenSuccessListener(this), new AvisoOpenErrorListener(this));
		AppController.getInstance().getRequestQueue().add(customVolleyRequest);
	}

	public String getAnnonimUUID(SharedPreferences prefs) {
		SharedPreferences.Editor editor = prefs.edit();
		String id = prefs.getString("usrTrk", "");
		// The id is generated only once and then persisted, so later calls return the same value.
		if (id.length() <= 0) {
			UUID uuid = UUID.randomUUID();
			id = uuid.toString();
			editor.putString("usrTrk", id);
			editor.apply();
		}
		return id;
	}

	/**
	 * Works as a throttle. When the user is not premium, it returns true and stores now +
	 * PREMIUM_TIME as the next allowed time, and returns false until then; e.g. true at time t,
	 * false an hour later, and true again from t + 64,800,000. Premium users always get false, and
	 * the timer is left untouched.
	 */
	public static boolean shouldShowInterestitial(SharedPreferences prefs) {
		if (UtilidadApp.getIsPremium(prefs)) {
			return false;
		}

		SharedPreferences.Editor editor = prefs.edit();
		long interestitial = prefs.getLong("interestitial", 0L);

		if (interestitial > System.currentTimeMillis()) {
			return false;
		} else {
			editor.putLong("interestitial", System.currentTimeMillis() + PREMIUM_TIME);
			editor.apply();
		}

		return true;
	}

	/**
	 * Uses the same throttle under its own key, so the dialog timer and the interstitial timer run
	 * independently.
	 */
	public static boolean shouldShowPremium(SharedPreferences prefs) {
		if (UtilidadApp.getIsPremium(prefs)) {
			return false;
		}

		SharedPreferences.Editor editor = prefs.edit();
		long premiumDialog = prefs.getLong("premiumDialog", 0L);

		if (premiumDialog > System.currentTimeMillis()) {
			return false;
		} else {
			editor.putLong("premiumDialog", System.currentTimeMillis() + PREMIUM_TIME);
			editor.apply();
		}
		return true;
	}
}
