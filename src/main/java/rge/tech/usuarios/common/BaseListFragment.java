/*
 * A list fragment base that casts its host activity to AnadirZona, shares the most recent host as
 * a static context, and can report a screen view to the application's analytics tracker.
 */
package rge.tech.usuarios.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import rge.tech.usuarios.AnadirZona;
import rge.tech.usuarios.AppController;

public class BaseListFragment extends ListFragment {
	
	/**
	 * Static, so it holds the most recently attached activity for every instance until a fragment
	 * attached to that activity detaches.
	 */
	public static Context mContext = null;
	public AnadirZona anadirZona=null;
	
	public BaseListFragment() {		
	}

	/**
	 * Needs the fragment to be attached, since getActivity() supplies the application that owns
	 * the tracker. The screen name is set before sending so the hit carries it.
	 */
	public void iniciaFragmentGa(String nombreFragment) {
		AppController application = (AppController) getActivity().getApplication();
		Tracker mTracker = application.getTracker(AppController.TrackerName.APP_TRACKER);
		mTracker.setScreenName(nombreFragment);
		mTracker.send(new HitBuilders.AppViewBuilder().build());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity is not an AnadirZona, so every host must
		// be one.
		anadirZona = (AnadirZona) activity;
		mContext = activity;		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Clears the shared context only if it still points at this fragment's host, so a newer
		// activity stored by another fragment is kept.
		if (mContext == anadirZona) {
			mContext = null;
		}
		anadirZona = null;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
}
