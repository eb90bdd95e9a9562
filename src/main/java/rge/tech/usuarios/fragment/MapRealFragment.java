/*
 * Shows a map in one of two modes, chosen by the canEdit argument and by the shared Utils.pos. In
 * the view mode, up to 75 avisos are drawn around a central marker at Utils.pos. In the edit mode,
 * taps and drags set Utils.nuevaPosicionMapa. newInstance packs the arguments and onCreate unpacks
 * them; onCreateView binds the buttons, and onActivityCreated finds or adds a SupportMapFragment
 * and requests the map asynchronously. cargarMapaEnPantalla does all the drawing and is called
 * from both onMapReady and onResume; it returns early until the map exists.
 */
package rge.tech.usuarios.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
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

import java.util.ArrayList;
import java.util.List;

import rge.tech.usuarios.ActivityMap;
import rge.tech.usuarios.AppController;
import rge.tech.usuarios.R;
import rge.tech.usuarios.adapter.Utils;
import rge.tech.usuarios.model.Aviso;

/**
 * Acts as its own map-ready, map-click and marker-drag listener, but the click and drag listeners
 * are registered only in the edit branch of cargarMapaEnPantalla.
 */
public class MapRealFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMapClickListener, GoogleMap.OnMarkerDragListener {
	private String title;
	private String text;
	private SupportMapFragment mapFragment;
	/**
	 * Null until onMapReady delivers the map; every method that draws or reacts to the map checks
	 * it first.
	 */
	GoogleMap map;
	/**
	 * Set in onAttach and cleared in onDetach; the cast means attaching to any other activity type
	 * throws ClassCastException.
	 */
	public ActivityMap mapActivity = null;
	private boolean activated = false;
	protected SharedPreferences prefs = null;
	Button cancelButton;
	Button acceptButton;
	/**
	 * 0 means normal tiles with traffic, and any other value means hybrid without traffic; it is
	 * read from preferences in onCreateView.
	 */
	int mapType = 0;

	/**
	 * Arrives as "lat lng" or "lat,lng" and is parsed into centerLatLng in onCreate.
	 */
	private String center;
	Button changeButton;
	Button myPositionButton;
	LatLng centerLatLng;
	int zoomLevel;
	protected Location mCurrentLocation;
	/**
	 * Only the value "1", compared case-insensitively, forces the edit mode.
	 */
	String canEdit;
	private List<Aviso> avisos;
	/**
	 * Filled in drawing order so that a marker's index lines up with its aviso's index, which
	 * updateMarkerIcons relies on.
	 */
	private ArrayList<Marker> markers = new ArrayList<Marker>();
	/**
	 * Written as "lat/lng" by onMapClick; for example 40.5, -3.7 becomes "40.5/-3.7".
	 */
	String selectedPosition;
	
	/**
	 * avisos is cast to ArrayList so it can be stored as Serializable, so callers must pass an
	 * ArrayList or null.
	 */
	public static final MapRealFragment newInstance(String titulo, String texto, String center, int zoomLevel, String canEdit, List<Aviso> avisos, Location currentLocation) {
		MapRealFragment f = new MapRealFragment();
		Bundle bdl = new Bundle(6);
		bdl.putString("titulo", titulo);
		bdl.putString("texto", texto);
		bdl.putString("centro", center);
		bdl.putInt("zoomLt", zoomLevel);
		bdl.putString("canEdit", canEdit);
		bdl.putSerializable("avisos", (ArrayList<Aviso>) avisos);
		bdl.putParcelable("mCurrentLocation", currentLocation);
		f.setArguments(bdl);
		return f;
	}

    /**
     * Rebuilds every overlay from scratch, so it can run again after each onResume and after
     * onMapReady without piling up markers.
     */
    protected void cargarMapaEnPantalla() { 

        if (map == null) return;
        // map.clear() removes the Marker objects from the map, so the list is emptied with it to
        // avoid keeping stale handles.
        map.clear();
        markers.clear();
    	        // The view mode needs a shared position and a canEdit other than "1"; every other
    	        // case falls through to the edit mode.
    	        if (Utils.pos != null && !canEdit.equalsIgnoreCase("1")) {
                    cancelButton.setVisibility(View.GONE);
                    if (mapFragment != null) {
			        	// From API 23 the location permission is granted at runtime, so the blue
			        	// dot is enabled only if it is already granted; on older releases it was
			        	// granted at install.
			        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							if (ContextCompat.checkSelfPermission(mapActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
								map.setMyLocationEnabled(true);
							} 
			        	} else {
				        	map.setMyLocationEnabled(true);
			        	}
			        	// The built-in my-location button is hidden; the layout's own
			        	// myPositionButton is shown or hidden in onStart.
			        	map.getUiSettings().setMyLocationButtonEnabled(false);
			        	
			        	LatLng mipos = Utils.pos;


	                    
                        if (mapType == 0) {
                                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        	map.setTrafficEnabled(true);
                        } else {
                                map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                map.setTrafficEnabled(false);
                        }
                        
                        // Index of the aviso whose position equals Utils.pos, or -1 if none
                        // matches.
                        int posicionElegida = -1;

                        // Default icon for the central marker, replaced by the matching aviso's
                        // icon if one is found.
                        BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.location); 
                        
                        if (avisos != null && avisos.size() > 0) {
                            // Caps drawing at the first 75 avisos; with 200 avisos only indices 0
                            // to 74 get markers.
                            for (int i = 0; i < avisos.size() && i < 75; i++) {
                            	//limitar a 75 avisos a pintar
                            	Aviso avisoOst = avisos.get(i);
                            	// The icon size follows the starting zoomLevel; later zoom changes
                            	// swap it through updateMarkerIcons.
                            	BitmapDescriptor icon = getMarkerIcon(avisoOst.getTipo(), zoomLevel, avisoOst.getSubtipo());
                            	if (avisoOst.getPosicion() != null) {
                            		LatLng alertPos = avisoOst.getPosicion();
                                	// LatLng.equals needs identical coordinates; the matching
                                	// aviso gets no marker of its own, and the central marker
                                	// later fills its slot in the list.
                                	if (mipos.equals(alertPos)) {
                                		posicionElegida = i;
                                		bmp = icon;
                                	} else {
		                        		Marker mark;
		                        		String Sverificado = avisoOst.getVerificado();
		                        		// null, "00:00" or an empty string all count as not
		                        		// verified, so the title shows the hour instead.
		                        		if (Sverificado == null || Sverificado.equalsIgnoreCase("00:00") || Sverificado.equalsIgnoreCase("")) {
			                        		String hora = avisoOst.getHora();
			                        		// Expects a value such as "X 10:25:40": dropping the
			                        		// last three characters gives "X 10:25", and the
			                        		// second space-separated token "10:25" becomes the
			                        		// title, so a value with no space cannot be shown.
			                        		hora = hora.substring(0, hora.length() - 3);
			                        		String[] horasTokens = hora.split(" ");
			                        		mark = map.addMarker(new MarkerOptions().position(alertPos).icon(icon).title("Hora: "+ horasTokens[1]).snippet(avisoOst.getTexto()));
		                        		} else {
		                        			mark = map.addMarker(new MarkerOptions().position(alertPos).icon(icon).title("Verificado: "+ Sverificado).snippet(avisoOst.getTexto()));
		                        		}
		                        		markers.add(mark);  

		                        		// Returning false lets the map run its default handling,
		                        		// which opens the info window and moves the camera to the
		                        		// tapped marker.
		                        		map.setOnMarkerClickListener(
		                                      new GoogleMap.OnMarkerClickListener() { 
		                                          public boolean onMarkerClick(Marker marker) {


		                                              return false;
		                                          }
		                         });
		                                                      
                                	}	
                            	} else {
                            		// An aviso without a position is still drawn, at 0,0, so that
                            		// the marker indices stay aligned with the aviso indices.
                            		LatLng alertPos = new LatLng(0.0, 0.0);
                            		Marker mark = map.addMarker(new MarkerOptions().position(alertPos).icon(icon).title("Mapa dummy").snippet(avisoOst.getTexto()));
                            		markers.add(mark);
                            	}
                            	
                            }
                        }
       		        	// The central marker uses the title and text arguments and the icon chosen
       		        	// above.
       		        	MarkerOptions mo = new MarkerOptions().position(mipos).title(title).snippet(text).icon(bmp);
       		        	Marker hamburg = map.addMarker(mo);
                        
                        // List.add(index, e) accepts an index up to size() and throws beyond it,
                        // so a larger index appends instead. If no aviso matched, posicionElegida
                        // is still -1 and the central marker goes last.
                        if (posicionElegida < 0 || posicionElegida > markers.size()) {
                        	markers.add(hamburg);
                        } else {
                        	markers.add(posicionElegida, hamburg);
                        }
                        
                        // The camera centres on Utils.pos at the zoom passed in, and its info
                        // window opens straight away.
                        CameraPosition cp = new CameraPosition.Builder().target(mipos).zoom(zoomLevel).build();
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
                        hamburg.showInfoWindow();
        	            
        	  	        // Zoom is truncated, so 13.9 counts as 13 and keeps the zoomed-out icons
        	  	        // until it reaches 14.
        	  	        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
        	                @Override
        	                public void onCameraChange(CameraPosition position) {
        	                    int zoom = (int) position.zoom;
        	                    updateMarkerIcons(zoom);
        	                }
        	            });
        			}
                    
        		} else {
			        // Accept stays hidden until a position exists; when one is already stored,
			        // Cancel reads "Borrar" and Accept is shown.
			        acceptButton.setVisibility(View.GONE);
	                cancelButton.setVisibility(View.VISIBLE);
                    if (Utils.nuevaPosicionMapa != null) {
				        cancelButton.setText("Borrar");			        	
				        acceptButton.setVisibility(View.VISIBLE);		
                    }
                    // isAdded guards against drawing after the fragment has left its activity,
                    // since mapActivity is needed for the permission check.
                    if (mapFragment != null && isAdded()) {
			        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							if (ContextCompat.checkSelfPermission(mapActivity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
								map.setMyLocationEnabled(true);
							} 
			        	} else {
				        	map.setMyLocationEnabled(true);
			        	}

	                    // Taps and drags update the chosen position only in this mode.
	                    map.setOnMapClickListener(this);
	                    map.setOnMarkerDragListener(this);
	                    map.getUiSettings().setZoomControlsEnabled(true);
	                    map.getUiSettings().setMyLocationButtonEnabled(false);

	                    BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.location);
	                    if (Utils.nuevaPosicionMapa != null) {
				        	// The draggable marker goes at the chosen position,
				        	// Utils.nuevaPosicionMapa.
				        	MarkerOptions mo = new MarkerOptions().position(Utils.nuevaPosicionMapa).draggable(true).icon(bmp);
			        		map.addMarker(mo);
	                    }
	                    
        	            // The camera centres on the centre argument, not on the chosen position.
        	            CameraPosition cp = new CameraPosition.Builder()
        	                .target(centerLatLng)
        	                .zoom(zoomLevel)
        	                .build();
        	            map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
	                }
			}
    }
	        
	/** Metodo para guardar el tipo de mapa mostrado */
	public void guardarMapaNuevaVista(int numeroTipoVisitado) {
		// prefs is only set in onAttach, so calls made before that are ignored.
		if (prefs == null) return;
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("tipoMapa", numeroTipoVisitado);
		editor.apply();
	}

	/**
	 * Sends one screen-view hit with the given screen name; it needs an attached activity whose
	 * application is AppController.
	 */
	public void iniciaFragmentGa(String pantalla) {
	    Tracker t = ((AppController) getActivity().getApplication()).getTracker(
	            AppController.TrackerName.APP_TRACKER);
	    t.setScreenName(pantalla);
	    t.send(new HitBuilders.AppViewBuilder().build());
	}
	/**
	 * Looks for the map fragment in the activity's manager and then in the child manager; if
	 * neither has it, a new one is placed into R.id.location_map through the activity's manager.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// set actual context
		if (mapActivity == null)
			mapActivity = (ActivityMap) getActivity();
		
		FragmentManager fm = mapActivity.getSupportFragmentManager();
		
		mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.location_map);
		
		if (mapFragment == null) {
			mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.location_map);
			if (mapFragment == null) {
				mapFragment = SupportMapFragment.newInstance();
				fm.beginTransaction().replace(R.id.location_map, mapFragment).commit();
			}
		}
		// Runs even though the replace commit has not executed yet; getMapAsync works on the
		// instance and calls back later.
		initMap();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mapActivity = (ActivityMap) activity;
		// The same "Preferences" file holds the map type and the "pActivated" flag read in
		// onStart.
		prefs = activity.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        // Unpacks the keys written by newInstance; the key names must match on both sides.
        title = getArguments().getString("titulo");
        text = getArguments().getString("texto");
        center = getArguments().getString("centro");
        zoomLevel = getArguments().getInt("zoomLt");
        canEdit = getArguments().getString("canEdit");
        avisos = (List<Aviso>) getArguments().getSerializable("avisos");
        mCurrentLocation = getArguments().getParcelable("mCurrentLocation");

        // Turns "40.4,-3.7" into "40.4 -3.7", so exactly one comma or one space must separate the
        // two numbers for the split and parse to work.
        if (center.contains(",")) {
        	center = center.replace(",", " ");
        }
        String lat = center.split(" ")[0];
        String lng = center.split(" ")[1];
        
        centerLatLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.mapa, container, false);

        // A recreated view starts with no marker handles; they are rebuilt when the map is drawn.
        markers.clear();
        cancelButton = (Button) v.findViewById(R.id.btnCancelar);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        acceptButton = (Button) v.findViewById(R.id.btnAceptar);
        acceptButton.setOnClickListener(new AcceptClickListener(this));
        changeButton = (Button) v.findViewById(R.id.btnCambiar);
        myPositionButton = (Button) v.findViewById(R.id.btnMyPosition);

        changeButton.setOnClickListener(new ChangeClickListener(this));
        myPositionButton.setOnClickListener(new MyPositionClickListener(this));

        // Read before the map arrives so that the first draw already uses the saved type.
        mapType = getSavedMapType();
        
		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
		    // Removes the map fragment only while its manager still holds it; any exception is
		    // printed and ignored so view teardown carries on.
		    if (mapFragment != null && getFragmentManager().findFragmentById(mapFragment.getId()) != null) {
	    		FragmentTransaction ft = getFragmentManager().beginTransaction();
	    		ft.remove(mapFragment).commit();
	    		mapFragment = null;
		    }
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping both references keeps them from outliving the activity; onActivityCreated sets
		// them again.
		mapActivity = null;
		mapFragment = null;
	}

	@Override
	public void onMapClick(LatLng latlng) {
		if (map == null) return;
		
		// Clearing first leaves only one draggable marker, at the tapped point.
		map.clear();		
		selectedPosition = latlng.latitude+ "/" + latlng.longitude;	    			    		
		BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.location);  
    	MarkerOptions mo = new MarkerOptions().position(latlng).draggable(true).icon(bmp);
		map.addMarker(mo);
		// The shared position is what the edit mode redraws and what the accept and cancel
		// handlers see.
		Utils.nuevaPosicionMapa = latlng;
		cancelButton.setText("Borrar");
		acceptButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Callback from getMapAsync; it stores the map and draws right away.
		map = googleMap;
		cargarMapaEnPantalla();
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
	    if (map == null) return;
	    
		// Recentres on the dropped marker and stores its final position as the chosen one.
		map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
   		Utils.nuevaPosicionMapa = marker.getPosition();
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}
	
	@Override
	public void onResume() {
		super.onResume();
        // Before the map is ready this returns early, and onMapReady draws later.
        cargarMapaEnPantalla();
	}

	@Override
	public void onStart() {
		super.onStart();
		iniciaFragmentGa("Mapa Google SDK");
		// prefs is already set because onAttach runs before onStart; INVISIBLE hides the button
		// but keeps its space in the layout.
		activated = prefs.getBoolean("pActivated", false);
		if (activated) {
			if (myPositionButton != null) 
				myPositionButton.setVisibility(View.VISIBLE);
		} else {
			if (myPositionButton != null) 
				myPositionButton.setVisibility(View.INVISIBLE);
		}
		
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	/** Metodo para obtener el tipo de mapa mostrado */
	private int getSavedMapType() {
		// With no saved value, 0 selects the normal map with traffic.
		return prefs.getInt("tipoMapa", 0);
	}
	
	/**
     * Requests the map asynchronously if it is not loaded yet
     */
    private void initMap() {
        if (map == null) {
        	// The result arrives in onMapReady; once a map is held, no second request is made.
        	mapFragment.getMapAsync(this);
        }
    }

    /**
     * Updates only up to the smaller of the two list sizes; with 10 markers and 8 avisos, 8 icons
     * are changed, and any exception simply stops the loop.
     */
    final void updateMarkerIcons(int zoom) {
        if (avisos == null) return;
        int s = markers.size();
        if (s > avisos.size()) s = avisos.size();
        for (int i = 0; i < s; i++)
            try {
                Marker marker = markers.get(i);
                Aviso alerta = avisos.get(i);
                marker.setIcon(getMarkerIcon(alerta.getTipo(), zoom, alerta.getSubtipo()));
            } catch (Exception e) {
                break;
            }
    }

	@NonNull
	private BitmapDescriptor getMarkerIcon(String tipo, int zoom, String subtipo) {
		BitmapDescriptor premioIcon = null;
        if (tipo == null) {
        	premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta);
        } else {
	        if (zoom >= 14) {
				premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_radar);
				if (tipo.equalsIgnoreCase("2")) {
					premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_control);
				} else if (tipo.equalsIgnoreCase("3")) {
					premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta);
					if (subtipo.equalsIgnoreCase("301")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_1);
					else if (subtipo.equalsIgnoreCase("302")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_2);
					else if (subtipo.equalsIgnoreCase("303")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_3);
					else if (subtipo.equalsIgnoreCase("304")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_4);
					else if (subtipo.equalsIgnoreCase("305")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta);
					else if (subtipo.equalsIgnoreCase("306")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_6);
					else if (subtipo.equalsIgnoreCase("307")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_7);
					else if (subtipo.equalsIgnoreCase("308")) premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_8);
				} else if (tipo.equalsIgnoreCase("4")) {
					premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_helicoptero);
				}
	        } else {
	        	premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_radar);
	        	if (tipo.equalsIgnoreCase("2")) {
	        		premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_control);
	        	} else if (tipo.equalsIgnoreCase("3")) {
	        		premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_alerta);
				} else if (tipo.equalsIgnoreCase("4")) {
					premioIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_helicoptero);
				}
	        }
        }
		return premioIcon;
	}
}
