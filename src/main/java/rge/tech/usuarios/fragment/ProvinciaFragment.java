/*
 * Lists the provinces of one community, found by id among the communities that anadirZona holds,
 * and hands the chosen province on to cargarComarca. onCreateView shows a progress bar and starts
 * LoadProvinciasTask once per instance. The task searches off the main thread and builds the
 * static provinciaAdapter; back on the main thread it gives the list to anadirZona, binds the
 * adapter and swaps the progress bar for the list and buttons. A single province is chosen
 * automatically, just as tapping a row does.
 */
package rge.tech.usuarios.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import rge.tech.usuarios.R;
import rge.tech.usuarios.common.BaseListFragment;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;

public class ProvinciaFragment extends BaseListFragment {
	
		private String comunidadName = "";
		private String comunidadId = "";
		/**
		 * Starts empty in onPreExecute and is replaced by the matching community's list, if one is
		 * found.
		 */
		private List<Provincia> provincias;

		private LinearLayout buttonsLayout;
		private ListView listView;
		/**
		 * Static, so it outlives any view of this fragment; the instance that filled it clears it
		 * in onDestroy. A recreated view shows it at once instead of the progress bar.
		 */
		public static ProvinciaAdapter provinciaAdapter;

		private View rootView = null; 
		private ProgressBar progressBar;
		/**
		 * Goes false as soon as the first load starts, so later views reuse the adapter instead of
		 * starting another load.
		 */
		private boolean needsLoad = true;
		private LoadProvinciasTask loadTask = null;

		public static final ProvinciaFragment newInstance(String comunidadName, String comunidadId) {
			ProvinciaFragment f = new ProvinciaFragment();
			Bundle bdl = new Bundle(2);
			bdl.putString("sComunidad", comunidadName);
			bdl.putString("cId", comunidadId);
			f.setArguments(bdl);
			return f;
		}

	 	/**
	 	 * Keeps its own reference to the list so that onDestroy can tell whether this fragment
	 	 * built it.
	 	 */
	 	public class ProvinciaAdapter extends ArrayAdapter<Provincia> {
		    private Context context;
		    private int layoutResId;
		    private List<Provincia> provincias = null;

		    public ProvinciaAdapter(Context context, int layoutResId, List<Provincia> provincias) { 
		        super(context, layoutResId, provincias);
		        this.context = context;
		        this.layoutResId = layoutResId; 
		        this.provincias = provincias; 
		    } 

		    public String getName(int position){
		        return provincias.get(position).getName();
		    }
		
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {
		        View row = convertView;
		        ProvinciaViewHolder provinciaHolder = null;
		
		        // Inflates and looks up views only when there is no recycled row; the tag carries
		        // the holder to later calls.
		        if (row == null) {
		            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
		            row = inflater.inflate(layoutResId, null, false);
		
		            provinciaHolder = new ProvinciaViewHolder();
			        provinciaHolder.imageView = (ImageView) row.findViewById(R.id.imageView1);
			        provinciaHolder.textView = (TextView) row.findViewById(R.id.textView1);
		
		            row.setTag(provinciaHolder);
		        } else {
		        	provinciaHolder = (ProvinciaViewHolder) row.getTag();
		        }
		
		        Provincia provincia = provincias.get(position);
		        provinciaHolder.textView.setText(provincia.getName());
		        return row;
		    } 
		 	
		 	class ProvinciaViewHolder {
		        ImageView imageView;
		        TextView textView;
		    } 
		}	
		 	
		class LoadProvinciasTask extends AsyncTask<String, Void, Void> {
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            // Runs on the main thread; with no matching community the list stays empty rather
	            // than null.
	            provincias = new ArrayList<Provincia>();
	        }
	
	        @Override
	        protected Void doInBackground(String... params) {
	            if(!isAdded())
	                return null;
	            
	            // The loop does not stop early, so if two communities share the id the last one
	            // wins; comunidadId must be numeric or parseInt throws.
	            for (Comunidad com : anadirZona.getListaComGuardados()) {
	            	if(com.getId() == Integer.parseInt(params[0])) {
	            		provincias = com.getProvincias();
	            	}
	            }
	            
	        	// Built from whatever list was found, even an empty one, and published through the
	        	// static field used by later views.
	        	provinciaAdapter = new ProvinciaAdapter(mContext, R.layout.lista_zona1, provincias);

	            return null;
	        }
	 
	        @Override
	        protected void onPostExecute(Void aVoid) {
	            super.onPostExecute(aVoid);
	            // The fragment may have been detached while the background work ran, so nothing is
	            // touched then.
	            if(!isAdded())
	                return;
	            
	            anadirZona.setProvincias(provincias);

	            // With exactly one province there is nothing to choose, so it moves straight on to
	            // that province's comarcas.
	            if (provincias.size() == 1) {
	            	Provincia pprovincia = provinciaAdapter.getItem(0);
	            	cargarComarca(pprovincia);
	            }
	            
	            if (listView != null ) {
	                listView.setAdapter(provinciaAdapter);
	                listView.setVisibility(View.VISIBLE);
	                buttonsLayout.setVisibility(View.VISIBLE);
	                progressBar.setVisibility(View.GONE);
	            }
	        	// Cleared so the in-flight check in onCreateView no longer sees a running task.
	        	loadTask = null;
	        }
	    }
 
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.lista_zona, container, false);
			listView = (ListView) rootView.findViewById(android.R.id.list);
			buttonsLayout = (LinearLayout) rootView.findViewById(R.id.layoutBotones);
			progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_loading);
			listView.setVisibility(View.GONE);
			buttonsLayout.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);

			// Reuses the adapter left by a finished load, so a recreated view skips the progress
			// bar.
			if (!needsLoad && provinciaAdapter !=null) {
		        listView.setAdapter(provinciaAdapter);
		        listView.setVisibility(View.VISIBLE);
		        buttonsLayout.setVisibility(View.VISIBLE);
		        progressBar.setVisibility(View.GONE);
			}
			this.rootView = rootView;
			this.rootView.findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));			
			this.rootView.findViewById(R.id.btnClose).setOnClickListener(new CloseClickListener(this));
			
	    	if (needsLoad && loadTask == null) {
	    		loadTask = new LoadProvinciasTask();
	    		loadTask.execute(comunidadId);
	    		needsLoad = false;
	    	}

			return rootView;
		}
 
		@Override
		public void onAttach(Activity activity) {
		    super.onAttach(activity);
		}

		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        comunidadName = getArguments().getString("sComunidad");
	        comunidadId = getArguments().getString("cId");
		}

		@Override
		public void onDetach() {
			super.onDetach();
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Compares references, so an adapter built by another instance from a different list
			// is left in place.
			if (provinciaAdapter != null && provinciaAdapter.provincias == provincias) {
				provinciaAdapter = null;
			}
		}
		
		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			super.onListItemClick(l, v, position, id);
			cargarComarca((Provincia)l.getItemAtPosition(position));
		}

		@Override
		public void onStart() {
			super.onStart();
		    iniciaFragmentGa("Selecciona Provincia");
		    // Runs on every start, resetting the title that cargarComarca changes.
		    anadirZona.changeTitle(comunidadName);
		}

		public void cargarComarca(Provincia select) {
			anadirZona.changeTitle(select.getName());
			// An IllegalStateException from launching the next screen is ignored; the title has
			// already changed to the province's name.
			try {
				anadirZona.lanzarComarcaFragment(select);
			} catch (IllegalStateException ise) {}
			
		}

		@Override
		public void onStop() {
			super.onStop();
		}
	}
