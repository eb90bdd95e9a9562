/*
 * Activity base that requests fused location updates, derives speed from successive fixes and
 * hands each fix to interested fragments. iniciarFusedLocationServices creates the clients and
 * callback, then picks one of three request profiles: travel, from the "toggleModoViaje"
 * preference; send, from the static modoEnvio; or normal. The profile is wrapped in a settings
 * request. startLocationUpdates checks permissions, providers and settings before registering, and
 * onPause and onResume stop and restart updates. Each fix goes through onLocationChanged, which
 * notifies fragmentWaitingGPS and the last fragment and starts at most one background address
 * lookup. Position and enable state persist in prefs under "location" and "pActivated".
 */
package rge.tech.usuarios.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import rge.tech.usuarios.AppController;
import rge.tech.usuarios.Fragment3;
import rge.tech.usuarios.R;
import rge.tech.usuarios.util.UtilidadMapa;

public class BaseLocation extends BaseActivity {

	protected Location mCurrentLocation;
	protected Location mLastLocation;
	LocationRequest locationRequest;
	protected static final long INTERVAL = 15000; // in milliseconds
	/**
	 * 15000 / 3 gives 5000 ms.
	 */
	protected static final long FASTEST_INTERVAL = INTERVAL / 3; // in milliseconds
	protected static final long INTERVAL_ENVIO = 5000; // in milliseconds, modo envio
	/**
	 * 5000 / 5 gives 1000 ms.
	 */
	protected static final long FASTEST_INTERVAL_ENVIO = INTERVAL_ENVIO / 5; // in milliseconds
	protected static final long INTERVAL_MODO_VIAJE = 5000; // in milliseconds, modo viaje
	protected static final long FASTEST_INTERVAL_MODO_VIAJE = 2000; // in milliseconds
	protected static final long DISTANCIA_MINIMA = 100; // 100 m (metros) en modo normal
	protected static final long DISTANCIA_MINIMA_ENVIO = 5; // 5 m (metros) en modo envio
	protected static final long DISTANCIA_MINIMA_VIAJE = 10; // 10 m (metros) en modo viaje
	/**
	 * Static, so it is shared by every instance. It is recomputed by iniciarFusedLocationServices
	 * and overwritten by the reinicio methods, and createLocationRequest reads it only when travel
	 * mode is off.
	 */
	public static boolean modoEnvio = false;

	FusedLocationProviderClient fusedLocationClient;

	private SettingsClient settingsClient;

	LocationCallback locationCallback;
	private LocationSettingsRequest locationSettingsRequest;

	static AlertDialog.Builder dialogBuilder;
	static AlertDialog dialog;

	protected boolean gpsEnabled = false;
	protected boolean networkEnabled = false;
	protected double measuredSpeed = 0;
	/**
	 * measuredDist and tiemposMuertos accumulate since mInitLocation and are reset to zero by
	 * setInitLocation.
	 */
	protected double measuredDist = 0;
	protected double tiemposMuertos = 0;
	protected Location mInitLocation = null;
	/**
	 * Set by startLocationUpdates(BaseFragment); receives fixes, connection failures and
	 * disabled-services notices.
	 */
	protected BaseFragment fragmentWaitingGPS = null; //fragment que espera por GPS
	/**
	 * Non-null while a lookup runs, so at most one geocoding task exists at a time; onPostExecute
	 * clears it.
	 */
	AddressLookupTask addressLookupTask = null;
	/**
	 * Starts true and is set false when the GPS dialog is first built; nothing shown resets it.
	 */
	private boolean dialogShown=true;
	boolean mantieneReconexion = false;
	protected static final int CTE_PERMISSIONS_REQUEST = 200;

	protected boolean pPositionActivated;

	/**
	 * Below API 23 both checks stay 0, which equals PERMISSION_GRANTED, so the result is true.
	 * Otherwise either coarse or fine permission is enough. When neither is granted and the flag
	 * was on, "pActivated" is persisted as false.
	 */
	public boolean conPermisosDeLocalizacion() {
		int locationCoarsePermissionCheck = 0;
		int locationFinePermissionCheck = 0;
		if (Build.VERSION.SDK_INT >= 23) {
			locationCoarsePermissionCheck = ContextCompat.checkSelfPermission(this,
					Manifest.permission.ACCESS_COARSE_LOCATION);
			locationFinePermissionCheck = ContextCompat.checkSelfPermission(this,
					Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (locationCoarsePermissionCheck != PackageManager.PERMISSION_GRANTED &&
				locationFinePermissionCheck != PackageManager.PERMISSION_GRANTED) {
			if (pPositionActivated) {
				pPositionActivated = false;
				updateGpsEnabled(pPositionActivated);
			}
			return false;
		}
		return true;
	}
	
	/**
	 * True only with permissions and at least one of the GPS or network providers enabled.
	 */
	public boolean conSenalGps() {
		if (!conPermisosDeLocalizacion())
			return false;

		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		boolean gpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);		
		return ((lm != null) && (networkProviderEnabled || gpsProviderEnabled));
	}
	
	/**
	 * Logs when there is no current location
	 */
	private void logCurrentLocation() {
		String lat = "";
		String lng = "";
		if (mCurrentLocation != null) {
			lat = String.valueOf(mCurrentLocation.getLatitude());
			lng = String.valueOf(mCurrentLocation.getLongitude());
		} else {
			Log.d("Location", "location is null ...............");
		}
	}

	/**
	 * The travel-mode argument wins over modoEnvio. For example, argument false and modoEnvio true
	 * gives 5000 ms, a 1000 ms fastest interval, high accuracy and 5 m displacement. Normal mode
	 * uses balanced power with 15000 ms, 5000 ms and 100 m.
	 */
	protected void createLocationRequest(boolean modoActivacionEnvio) {
		locationRequest = new LocationRequest();
		if (modoActivacionEnvio) {  // modo viaje activo
			locationRequest.setInterval(INTERVAL_MODO_VIAJE);
			locationRequest.setFastestInterval(FASTEST_INTERVAL_MODO_VIAJE);
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			locationRequest.setSmallestDisplacement(DISTANCIA_MINIMA_VIAJE);
		} else if (modoEnvio) {
			locationRequest.setInterval(INTERVAL_ENVIO);
			locationRequest.setFastestInterval(FASTEST_INTERVAL_ENVIO);
			locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
			locationRequest.setSmallestDisplacement(DISTANCIA_MINIMA_ENVIO);
		} else { // Sets the desired interval for active location updates
			locationRequest.setInterval(INTERVAL);
			locationRequest.setFastestInterval(FASTEST_INTERVAL);
			locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
			locationRequest.setSmallestDisplacement(DISTANCIA_MINIMA);
		}
	}

	public void onConnectionFailed(ConnectionResult arg0) {
		if (fragmentWaitingGPS != null) {
			fragmentWaitingGPS.onConnectionFailed(arg0);
		}
	}

	/**
	 * Expects the "lat|lng" string written by updateGpsPosition. The stored value "40.41|-3.70"
	 * yields LatLng(40.41, -3.70). A missing key, the text "null" or 6 characters or fewer give
	 * null. A longer value must contain '|' and numeric parts for the split and parse to succeed.
	 */
	public LatLng getLastGpsPosition() {
		if (prefs == null)
			return null;

		String pos = prefs.getString("location", "null");
		LatLng ret = null;
		
		if ((pos != null) && !pos.equalsIgnoreCase("null") && pos.length() > 6) {
			String latlng = pos.split("\\|")[0];
			String deglatlng = pos.split("\\|")[1];
			ret = new LatLng(Double.parseDouble(latlng), Double.parseDouble(deglatlng));
		}
		return ret;
	}

	public double getMeasuredSpeed() {
		return measuredSpeed;
	}

	/**
	 * prefs must already be set. Tab defaults to 0 when no last fragment is attached. Because &&
	 * binds tighter than ||, modoEnvio is true for saved view 3 on tab 0, or for any view on tab
	 * 1. For example, saved view 3 with no fragment gives tab 0 and modoEnvio true.
	 */
	public void iniciarFusedLocationServices() {
		fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		settingsClient = LocationServices.getSettingsClient(this);

		BaseFragment btf = AppController.getInstance().getUltimoFragment();
		int tab = 0;
		if ((btf!=null) && btf.isAdded())
			tab = btf.estoyEnTab();
		modoEnvio=(obtenerVistaGuardada() == 3) && (tab == 0)
				|| (tab == 1);

		createLocationCallback();
		// The request must exist before buildLocationSettings, which wraps the current
		// locationRequest.
		createLocationRequest(prefs.getString("toggleModoViaje", "0").equalsIgnoreCase("1"));
		buildLocationSettings();

	}

	/**
	 * Does nothing unless "pActivated" is set. A fragment tagged with str_zonas takes precedence.
	 * Otherwise the waiting fragment's pending flag is cleared before its updates start.
	 */
	public void onConnected(Bundle connectionHint)  {
		if (!prefs.getBoolean("pActivated", false))
			return;
		String str = getString(R.string.str_zonas);
		Fragment3 zonas = (Fragment3) getSupportFragmentManager().findFragmentByTag(str);
		if (zonas != null) {
			zonas.statusCheck(false);
		} else if ((fragmentWaitingGPS != null) && fragmentWaitingGPS.hasPendingConnection()){
			fragmentWaitingGPS.hasPendingConnection(false);
			startLocationUpdates(fragmentWaitingGPS);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loaded before starting services so a missing permission can reset it through
		// updateGpsEnabled.
		pPositionActivated = prefs.getBoolean("pActivated", false);
		iniciarFusedLocationServices();
	}

	/**
	 * Empty hook, called on the main thread with a non-empty geocoder result list. Subclasses
	 * override it to use the addresses.
	 */
	public void obtuveDireccion(List<Address> addresses) {
	}

	/**
	 * Speed comes from distance over whole seconds, using integer division. For example, fixes
	 * 10000 ms and 100 m apart give 10 m/s, which is kept. A 30 m gap gives 3 m/s, below the 4 to
	 * 55 m/s band, so it becomes 0. Gaps under 2 s add to tiemposMuertos and leave deltaS at 0.
	 */
	public void onLocationChanged(Location location) {
		double speed = 0;
		Log.d("Location", "Firing onLocationChanged..............................................");
		if (mLastLocation != null) {
			long deltaT = (location.getTime() - mLastLocation.getTime()) / 1000; // in seconds
			double deltaS = 0;

			if (deltaT > 1) {
				deltaS = (new UtilidadMapa()).distance_on_geoid(location.getLatitude(), location.getLongitude(),
						mLastLocation.getLatitude(), mLastLocation.getLongitude()); // in meters
				speed = deltaS / deltaT; // in m/s
				if ((speed < 4.0) || (speed > 55.0))
					speed = 0; // descarta velocidades fuera de rango
			}
			else {
				tiemposMuertos += deltaT;
			}

			// Average since the initial fix: 600 m accumulated over 60 s with no dead time gives
			// 10 m/s. Values outside the same 4 to 55 m/s band become 0.
			if (mInitLocation != null) {
				deltaT = (location.getTime() - mInitLocation.getTime()) / 1000;
				if (deltaT > 1) {
					measuredDist += deltaS;
					measuredSpeed = measuredDist / (deltaT - tiemposMuertos);
					if ((measuredSpeed < 4.0) || (measuredSpeed > 55.0)) {
						measuredSpeed = 0; // descarta velocidades fuera de rango
					}
				}
			}
		}
		
		// A provider-reported speed replaces the computed one without the range check.
		if (location.hasSpeed())
			speed = location.getSpeed();
		
		// Both fields now reference this same object, so setSpeed also changes the fix the next
		// delta is measured from.
		mLastLocation=location;
		mCurrentLocation = mLastLocation;
		mCurrentLocation.setSpeed((float) speed);
		logCurrentLocation();

		if (fragmentWaitingGPS != null) {
			fragmentWaitingGPS.onLocationChanged(mCurrentLocation);
		}
		// avisa tambien al fragment del contenedor si esta en una de las tres primeras pestañas
		BaseFragment btf = AppController.getInstance().getUltimoFragment();
		// Skips the last fragment when it is already the waiting one, so it is not notified twice.
		// tab stays -1 unless it is attached, and only tabs 0 to 2 are notified.
		if (btf != fragmentWaitingGPS) {
			int tab = -1;
			if ((btf != null) && btf.isAdded())
				tab = btf.estoyEnTab();
			if ((tab == 0) || (tab == 1) || (tab == 2))
				btf.onLocationChanged(mCurrentLocation);
		}
		// Geocoder.isPresent exists from API 9 on, so the check is skipped on older releases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			if (Geocoder.isPresent() && addressLookupTask == null) {
				addressLookupTask = new AddressLookupTask(this);
				addressLookupTask.execute(mLastLocation);
			}
		} else {
			if (addressLookupTask == null) {
				addressLookupTask = new AddressLookupTask(this);
				addressLookupTask.execute(mLastLocation);
			}
		}
	}

	public void onLocationServicesDisabled() {
		if (fragmentWaitingGPS != null) {
			fragmentWaitingGPS.onLocationServicesDisabled();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops delivery while paused. onResume restarts it for fragmentWaitingGPS, which does
		// nothing until some fragment has asked.
		stopLocationUpdates();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startLocationUpdates(fragmentWaitingGPS);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Clearing the static fields lets a later instance build the GPS dialog again.
		if (dialog != null)
			dialog.dismiss();
		dialog = null;
		dialogBuilder = null;
		super.onDestroy();
	}
	
	/**
	 * Hook run when the request from the BaseLocation overload completes, whether or not it
	 * succeeded.
	 */
	protected void pendingResultSuccessfull(){	}

	public void reinicioCompletoLocationServices(BaseFragment initiator) {
		reinicioCompletoLocationServices(initiator, false);
	}

	/**
	 * Stops first so removal uses the current client and callback before they are replaced.
	 * tryReconnectLocation rebuilds them again before the mode is applied.
	 */
	public void reinicioCompletoLocationServices(BaseFragment initiator, boolean modoViaje) {
		stopLocationUpdates();

		iniciarFusedLocationServices();
		tryReconnectLocation();
		// Stored after rebuilding, since iniciarFusedLocationServices recomputes modoEnvio from
		// the tab and saved view; the request is then rebuilt for the requested mode.
		modoEnvio = modoViaje;
		createLocationRequest(prefs.getString("toggleModoViaje", "0").equalsIgnoreCase("1"));
		buildLocationSettings();
		startLocationUpdates(initiator);
	}

	/**
	 * The clients and callback are rebuilt by tryReconnectLocation whether or not the mode
	 * changed.
	 */
	public void reinicioSoftLocationServices(BaseFragment initiator, boolean modoViaje) {
		stopLocationUpdates();
		if (modoEnvio != modoViaje){
			modoEnvio = modoViaje;
			iniciarFusedLocationServices();
		}

		tryReconnectLocation();
		// As in reinicioCompletoLocationServices, the requested mode is stored after the rebuild
		// recomputes modoEnvio, and the request is rebuilt for it.
		modoEnvio = modoViaje;
		createLocationRequest(prefs.getString("toggleModoViaje", "0").equalsIgnoreCase("1"));
		buildLocationSettings();
		startLocationUpdates(initiator);
	}

	/**
	 * Rebuilds clients, callback and request, and always returns true.
	 */
	public boolean tryReconnectLocation(){
		iniciarFusedLocationServices();
		return true;
	}
	
	/**
	 * Starts a new averaging window, so measuredSpeed reads 0 until the next fix more than 1 s
	 * after l.
	 */
	public void setInitLocation(Location l){
		mInitLocation = l;
		measuredSpeed = 0;
		measuredDist = 0;
		tiemposMuertos = 0;
	}
	
	/**
	 * Activity-initiated variant. It leaves fragmentWaitingGPS unchanged and shows the dialog with
	 * initiator, so "No" notifies that activity. True means only that the settings check was
	 * issued; updates start asynchronously.
	 */
	public boolean startLocationUpdates(BaseLocation initiator) {
		if (initiator == null)
			return false;

		if (!conPermisosDeLocalizacion()) {
			return false;
		}

		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if ((lm == null) || (!gpsEnabled && !networkEnabled)) {
			showGpsDialog(null, initiator);
			return false;
		}
		if (initiator != null) {
			settingsClient.checkLocationSettings(locationSettingsRequest)
					.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
						@SuppressLint("MissingPermission") //pedido de permisos arriba
						@Override
						public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
							Log.i("Location", "All location settings are satisfied.");
							fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
									getMainLooper())
									.addOnCompleteListener(BaseLocation.this, new OnCompleteListener<Void>() {
										@Override
										public void onComplete(@NonNull Task<Void> task) {
											pendingResultSuccessfull();
										}
									});
						}
					})
					.addOnFailureListener(this, new OnFailureListener() {
						@Override
						public void onFailure(@NonNull Exception e) {
							// The cast assumes the failure is an ApiException. Status codes other
							// than the two listed are ignored.
							int statusCode = ((ApiException) e).getStatusCode();
							switch (statusCode) {
								case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
								case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
									if (fragmentWaitingGPS != null)
										onLocationServicesDisabled(); // comunica al fragment que ha fallado
							}
						}
					});
			return true;
		}
		return false;
	}

	/**
	 * Fragment-initiated variant. bf is stored as fragmentWaitingGPS before the asynchronous
	 * settings check, so its failure listener and later fixes reach bf. True means only that the
	 * check was issued.
	 */
	public boolean startLocationUpdates(BaseFragment bf) {
		if (bf == null)
			return false;

		if (!conPermisosDeLocalizacion()) {
			return false;
		}

		LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean networkProviderEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if ((lm == null) || (!gpsProviderEnabled && !networkProviderEnabled)) {
			// The fragment is notified before the dialog, and the dialog gets no initiator, so
			// "No" adds no further notice.
			bf.onLocationServicesDisabled(); // comunica al fragment que ha fallado...
			showGpsDialog(bf, null); // en esta llamada se ejecuta el dialog GPS
			return false;
		}
		if (bf != null) {
			Log.d("Location", "Location update started ..............: ");
			fragmentWaitingGPS = bf;
			settingsClient.checkLocationSettings(locationSettingsRequest)
					.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
						@SuppressLint("MissingPermission") //comprobado arriba
						@Override
						public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
							// Todos los ajustes de ubicación están satisfechos.
							Log.i("Location", "All location settings are satisfied.");
							fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, getMainLooper())
									.addOnCompleteListener(BaseLocation.this, new OnCompleteListener<Void>() {
										@Override
										public void onComplete(@NonNull Task<Void> task) {
										}
									});
						}
					})
					.addOnFailureListener(this, new OnFailureListener() {
						@Override
						public void onFailure(@NonNull Exception e) {
							int statusCode = ((ApiException) e).getStatusCode();
							switch (statusCode) {
								case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
								case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
									if (fragmentWaitingGPS != null)
										fragmentWaitingGPS.onLocationServicesDisabled(); // comunica al fragment que ha fallado
							}
						}
					});
		} else if (bf != null) { // para que coja la configuracion y la devuelva con la conexion
			bf.hasPendingConnection(true);
			fragmentWaitingGPS = bf;
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Does nothing before the client exists. Removal is keyed on the current callback, so it must
	 * run before createLocationCallback replaces it.
	 */
	public void stopLocationUpdates() {
		if (fusedLocationClient != null) {
			fusedLocationClient.removeLocationUpdates(locationCallback).addOnCompleteListener(this,
					new OnCompleteListener<Void>() {
						@Override
						public void onComplete(@NonNull Task<Void> task) {
						}
					});
		}
		Log.d("Location", "Location update stopped .......................");
	}

	/**
	 * Persists the value even when unchanged. apply() writes asynchronously.
	 */
	public void updateGpsEnabled(boolean valor) {
		if (prefs == null)
			return;
		if (valor != pPositionActivated) {
			pPositionActivated = valor;
		}		
		SharedPreferences.Editor ed = prefs.edit();
		ed.putBoolean("pActivated", valor);
		ed.apply();
	}

	public void updateGpsPosition(String latlngPositions) {
		if (prefs == null)
			return;		
		SharedPreferences.Editor ed = prefs.edit();
		// Callers should pass "lat|lng", the format getLastGpsPosition parses.
		ed.putString("location", latlngPositions);
		ed.apply();
	}

	/**
	 * Reverse-geocodes one fix off the main thread and reports the addresses back on it.
	 */
	private class AddressLookupTask extends AsyncTask<Location, Void, Boolean> {
		Context context;

		public AddressLookupTask(Context mContext) {
			this.context = mContext;
		}

		private List<Address> addresses = null;

		@Override
		protected Boolean doInBackground(Location... params) {
			Log.d(AddressLookupTask.class.getSimpleName(), "ExtractLocationTask.onPreExecute()");
			Boolean addressLookUped = false;
			try {
				Geocoder geocoder = new Geocoder(context, Locale.getDefault());
				Geocoder usGeocoder = new Geocoder(context, Locale.ENGLISH);
				// Asks for up to 10 addresses. An IOException leaves the result false, so
				// obtuveDireccion is not called.
				addresses = geocoder.getFromLocation(params[0].getLatitude(), params[0].getLongitude(), 10);
				if (addresses != null && addresses.size() > 0) {
					addressLookUped = true;
				}
			} catch (IOException e) {
				Log.e(AddressLookupTask.class.getSimpleName(), "Exception: ", e);
			}

			return addressLookUped;
		}

		@Override
		protected void onPostExecute(Boolean addressLookUped) {
			Log.d(AddressLookupTask.class.getSimpleName(), "ExtractLocationTask.onPostExecute()");
			if (addressLookUped) {
				obtuveDireccion(addresses);
			}
			// Cleared on success or failure so the next fix can start a new lookup.
			addressLookupTask = null;
		}
	}

	/**
	 * Snapshots the current locationRequest, so it must be rebuilt after every
	 * createLocationRequest.
	 */
	private void buildLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
		builder.addLocationRequest(locationRequest);
		locationSettingsRequest = builder.build();
	}

	private void createLocationCallback() {
		locationCallback = new LocationCallback() {
			@Override
			public void onLocationResult(LocationResult locationResult) {
				super.onLocationResult(locationResult);

				// Only the newest location of a batched result is processed.
				mCurrentLocation = locationResult.getLastLocation();
				onLocationChanged(mCurrentLocation);
			}
		};
	}

	private void showGpsDialog(BaseFragment bf, final BaseLocation initiator) {
		// dialogBuilder is static and cleared only in onDestroy, so the dialog is built at most
		// once per activity instance.
		if (dialogBuilder != null)
			return;
		// Needs an activity parent to host the dialog, no dialog already present and the
		// first-time flag still set.
		if ((dialog == null) && (getParent() != null) && dialogShown) {
			dialogShown = false;
			dialogBuilder = new AlertDialog.Builder(getParent());
			dialogBuilder.setMessage(getString(R.string.msg_info5))
					.setCancelable(false)
					.setPositiveButton("Si", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialogInterface, int id) {
							// Clears dialog but not dialogBuilder, so no new dialog appears until
							// onDestroy.
							dialog = null;
							Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivity(settingsIntent);
						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialogInterface, int id) {
							dialog = null;
							// Records in prefs that the user declined enabling location.
							prefs.edit().putBoolean("solicitoGps", true).apply();
							if (initiator != null)
								initiator.onLocationServicesDisabled(); // comunica al fragment que se desconecto localizacion
						}
					});
			dialog = dialogBuilder.create();
			dialog.show();
		}
	}
}
