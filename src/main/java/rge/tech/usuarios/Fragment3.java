/*
 * Screen for the user's saved zones, a tree of Comunidad, Provincia and Comarca objects stored as
 * JSON under the "Comunidades" preference, together with a location button. onCreate, and onStart
 * after a stop, launch a ZonasTask with id 101; taskFinished(101) reveals the add bar, parses the
 * preference into listaComGuardados and calls requestZonasComarcas. The location button starts
 * location updates through activityMain and switches the button to a searching state. When there
 * is no signal or the connection fails, the button is reset and the automatically chosen comarca
 * is removed. Ids in pos drive the cancel and delete actions of the list.
 */
package rge.tech.usuarios;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rge.tech.usuarios.common.BaseActivity;
import rge.tech.usuarios.common.BaseFragment;
import rge.tech.usuarios.inter.TaskInterface;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;
import rge.tech.usuarios.tasks.ZonasTask;

public class Fragment3 extends BaseFragment implements View.OnClickListener, TaskInterface {

	private ImageButton		locationButton;
	private Button			cancelButton;
	private Button			addButton;
	/**
	 * addLayout and deleteLayout are shown one at a time; cancel and delete both return to
	 * addLayout.
	 */
	Button					deleteButton;			// BUTTON ELIMINAR ZONAS
	LinearLayout			addLayout;
	LinearLayout			deleteLayout;
	/** Tarea de actualizacion de comunidades */
	private ZonasTask		zonasTask	= null;

	/**
	 * Does nothing without location permission; with no signal it falls back to the disabled
	 * state, otherwise it restarts location services with this fragment as listener.
	 */
	@Override
	public void detectaSenalGps(boolean status)
	{

		// Comprobar si tiene permisos de localizacion
		if (!activityMain.conPermisosDeLocalizacion())
		{
			return;
		}

		// Si no tiene senal deja al usuario seleccionar una zona
		if (!status)
		{
			onLocationServicesDisabled();
		}
		else
		{
			showLocationSearching();
			activityMain.reinicioCompletoLocationServices(this);
		}

	}

	@Override
	public void onClick(View v)
	{
		boolean isGpsEnabled;
		switch (v.getId())
		{
			case R.id.btnLocation:
				activityMain.registrarEventoGA("Zonas", "Localizacion", "Activar");
				activityMain.addUserProperty("location_service", "user_allow");
				// Without permission it opens the GPS notice screen and returns before
				// pPositionActivated is set, so the flag keeps its old value.
				isGpsEnabled = activityMain.conPermisosDeLocalizacion();
				if (!isGpsEnabled)
				{
					Intent intent = new Intent().setClass(activityMain, ActivityAvisoGps.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(intent);
					return;
				}
				else
				{
					// statusCheck always returns true, so the searching state is always shown once
					// updates start.
					if (statusCheck(true))
					{
						showLocationSearching();
					}
				}
				pPositionActivated = true;
				activityMain.updateGpsEnabled(pPositionActivated);
				break;
			case R.id.btnCancelar:
				// CAMBIA EL LAYOUT QUE SE VEA EN PANTALLA
				addLayout.setVisibility(View.VISIBLE);
				deleteLayout.setVisibility(View.GONE);

				// VACIA LA LISTA Y REFRESCA EL ADAPTER PARA QUITAR EL CHECK DE LA LOCALIDAD
				pos = new ArrayList<Integer>();
				if (comarcaAdapter != null)
					comarcaAdapter.notifyDataSetChanged();
				break;
			case R.id.btnAdd:
				// Location updates are stopped before leaving for the add-zone screen.
				stopLocalizationFragment();
				startActivity(new Intent(getActivity(), AnadirZona.class));
				break;
			case R.id.btnDelete:
				/* Desmarcar las zonas seleccionadas y actualizar las zonas */
				for (int i = 0; i < pos.size(); i++)
				{
					for (Comunidad comunidad : listaComGuardados)
					{
						for (Provincia provincia : comunidad.getProvincias())
						{
							for (Comarca comarca : provincia.getComarcas())
							{
								if (comarca.getId() == pos.get(i))
								{
									comarca.setAuto(false);
									comarca.setSelected(false);
									// Registramos la zona deseleccionada en las propiedades de usuario
									activityMain.addUserProperty("comarca_id_", "" + comarca.getId(), null);
								}
							}
						}
					}
				}

				String com = prefs.getString("Comunidades", "");
				// Zones are requested again only when a saved comunidad list exists.
				if (com != null && !com.equalsIgnoreCase(""))
				{
					requestZonasComarcas();
				}

				// CAMBIA EL LAYOUT QUE SE VEA EN PANTALLA
				addLayout.setVisibility(View.VISIBLE);
				deleteLayout.setVisibility(View.GONE);
				// VACIA LA LISTA
				pos = new ArrayList<Integer>();
				break;
			default:
				break;
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult result)
	{
		safeCrouton(getActivity(), "Fallo al inicializar GPS", Style.ALERT);
		// A failed connection is handled like having no GPS signal.
		onLocationServicesDisabled();
	}

	@Override
	public void onConnectionSuspended(int cause)
	{
		// A suspension only shows an alert and leaves the location state as it is.
		safeCrouton(getActivity(), "Fallo GPS Suspendido", Style.ALERT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

		// pos is created here, before onCreateView, so the click handlers never see it null.
		pos = new ArrayList<Integer>();

		zonasTask = new ZonasTask();
		// Id 101 is the value matched in taskFinished to handle the end of this task.
		zonasTask.inicializar(prefs, (BaseActivity) getActivity(), 101);
		zonasTask.execute();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		menu.findItem(R.id.status_service_icon).setVisible(false);
		menu.findItem(R.id.plus_icon).setVisible(false);
		menu.findItem(R.id.info_icon).setVisible(false);
		activityMain.changeTitle(getString(R.string.str_zonas));
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View view = inflater.inflate(R.layout.fragment_zonas, container, false);

		// The delete bar starts hidden; the list switches to it through its item click listener.
		deleteLayout = (LinearLayout) view.findViewById(R.id.layoutBorrar);
		deleteLayout.setVisibility(View.GONE);

		addLayout = (LinearLayout) view.findViewById(R.id.layoutAnadir);

		locationButton = (ImageButton) view.findViewById(R.id.btnLocation);
		locationButton.setOnClickListener(this);

		cancelButton = (Button) view.findViewById(R.id.btnCancelar);
		cancelButton.setOnClickListener(this);

		addButton = (Button) view.findViewById(R.id.btnAdd);
		addButton.setOnClickListener(this);

		deleteButton = (Button) view.findViewById(R.id.btnDelete);
		deleteButton.setOnClickListener(this);

		lv = (ListView) view.findViewById(R.id.list);
		lv.setSelector(R.drawable.list_selector);
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		lv.setOnItemClickListener(new ZonaItemClickListener(this));

		String com = prefs.getString("Comunidades", "");

		// With no saved comunidades the add bar stays hidden until taskFinished(101) shows it.
		if (com == null || com.equalsIgnoreCase("")) {
			addLayout.setVisibility(View.GONE);
		}

		return view;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		super.onLocationChanged(location);
	}

	@Override
	public void onLocationServicesDisabled()
	{
		// Mantenemos el mismo estado de localizacion
		pPositionActivated = activityMain.conPermisosDeLocalizacion();

		// Guards against a call that arrives before the view exists or after the fragment is
		// detached.
		if (isAdded() && locationButton != null)
		{

			if (comarcaAdapter != null)
			{
				quitarComarcaGpsAutomatico();
				comarcaAdapter.notifyDataSetChanged();
			}

			locationButton.setBackgroundResource(R.drawable.btn_bg4_off);
			locationButton.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Portrait is requested again on every resume.
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Enviamos la estadistica
		iniciaFragmentGa("Tab Zonas");

		// Lanzar la tarea de zonas si no esta en curso
		if (zonasTask == null)
		{
			zonasTask = new ZonasTask();
			zonasTask.inicializar(prefs, (BaseActivity) getActivity(), 101);
			zonasTask.execute();
		}

		Gson gson = BaseActivity.getGsonInstance();
		// Cargo las comunidades del usuario
		String com = loadComunidades(prefs, gson, true);
		if (com != null && !com.equalsIgnoreCase(""))
		{
			requestZonasComarcas();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		if (zonasTask != null)
		{
			// Cancels with interruption and drops the reference so onStart can start a new task.
			zonasTask.cancel(true);
			zonasTask = null;
		}
	}

	public boolean statusCheck(boolean showToast)
	{
		// The toast choice is stored in mostrarCartelito before updates start.
		mostrarCartelito = showToast;
		if (showToast)
		{
			safeCrouton(getActivity(), "Localizando...", Style.INFO);
		}
		activityMain.startLocationUpdates(this);

		return true;
	}

	public void stopLocalizationFragment()
	{
		activityMain.stopLocationUpdates();
	}

	@Override
	public void taskFinished(int idTarea)
	{
		Gson gson = BaseActivity.getGsonInstance();
		String com;
		// Id 101 reloads the list and clears the task; ids 106 and 107 only release their task
		// references; any other id refreshes without parsing again or restarting GPS.
		if (idTarea == 101)
		{
			addLayout.setVisibility(View.VISIBLE);
			// Cargo las comunidades del usuario
			com = loadComunidades(prefs, gson, true);
			zonasTask = null;
			if (com != null && !com.equalsIgnoreCase(""))
			{
				requestZonasComarcas();
			}
		}
		else if (idTarea == 106)
		{
			userConfAsyncTask = null;
		}
		else if (idTarea == 107)
		{
			zonasComarcasTaks = null;
		}
		else
		{
			// Cargo las comunidades del usuario
			com = refreshComunidades(prefs, gson, false, false);
			if (comarcaLocation != null)
			{
				// A pending location result is read once for its zone-change flag and then
				// discarded.
				cambioDeComarcaGPS = comarcaLocation.getCambioDeComarcaGPS();
				if (cambioDeComarcaGPS)
				{
					locationButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_location_found));
				}
				comarcaLocation = null;
			}
			if (com != null && !com.equalsIgnoreCase(""))
			{

				requestZonasComarcas();
			}
		}

	}

	/**
	 * Always refreshes with GPS reactivation, unlike the refresh for other task ids.
	 */
	private String loadComunidades(SharedPreferences pref, Gson gson, boolean load)
	{
		String com = refreshComunidades(pref, gson, load, true);
		return com;
	}

	private void showLocationSearching()
	{
		locationButton.setBackgroundResource(R.drawable.btn_bg4_on);
		locationButton
				.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_location_searching));
		// INVISIBLE hides the button but keeps its space in the layout.
		locationButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Returns the raw preference string, which is "" when nothing is saved, and parses it into
	 * listaComGuardados only when load is true. When position is active and reactiveGps is true,
	 * updates restart without a toast and comarcaLocation is cleared. When position is inactive,
	 * the automatic comarca is removed and the button is shown again.
	 */
	private String refreshComunidades(SharedPreferences pref, Gson gson, boolean load, boolean reactiveGps)
	{
		// Gson needs the full generic type to build a typed list from the JSON.
		Type listaComType = new ComunidadListTypeToken(this).getType();
		String com = pref.getString("Comunidades", "");

		if (load)
		{
			listaComGuardados = gson.fromJson(com, listaComType);
		}

		if (pPositionActivated)
		{

			boolean isEnableStatus = false;
			if (reactiveGps)
			{
				isEnableStatus = statusCheck(false);
			}
			if (isEnableStatus)
			{
				if (reactiveGps)
				{
					comarcaLocation = null;
				}
				activityMain.updateGpsEnabled(pPositionActivated);
			}

			if (activityMain.conSenalGps())
			{
				showLocationSearching();
			}
		}
		else
		{

			if (comarcaAdapter != null)
			{
				quitarComarcaGpsAutomatico();
				comarcaAdapter.notifyDataSetChanged();
			}

			locationButton.setVisibility(View.VISIBLE);
		}
		return com;
	}

	@Override
	public int estoyEnTab()
	{
		return 2;
	}

}
