/*
 * Map screen whose contents come entirely from intent extras. It reads a title, text, an edit
 * flag, a centre point, a zoom level, a list of notices and a current location, and turns the
 * centre string into a LatLng. It styles the action bar title, then adds a MapRealFragment built
 * from those values.
 */
package rge.tech.usuarios;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import rge.tech.usuarios.adapter.TypefaceSpan;
import rge.tech.usuarios.adapter.Utils;
import rge.tech.usuarios.common.BaseActivity;
import rge.tech.usuarios.fragment.MapRealFragment;

public class ActivityMap extends BaseActivity {

    private String centro;
    private String texto;
    private String titulo;
    private int zoom;
    private LatLng centerLatLng;

    public Context mContext = null;
    /**
     * Static, so the value is shared by every instance. Each onCreate overwrites it with the
     * "mCurrentLocation" extra, which is null when that extra is absent.
     */
    protected static Location mCurrentLocation = null;

    /**
     * Stays "0" unless the intent carries a "canEdit" extra.
     */
    private String canEdit = "0";
    /**
     * Static, and reassigned to this activity's support fragment manager on each onCreate.
     */
    public static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zona);

        Utils.activityResumed();

        // getExtras() must be non-null here. Each string extra replaces its field only when
        // present, and centro has no default, so a missing "centro" fails at the contains call.
        if (getIntent().getExtras().getString("titulo") != null)
        {
            titulo = getIntent().getExtras().getString("titulo");
        }
        if (getIntent().getExtras().getString("texto") != null)
        {
            texto = getIntent().getExtras().getString("texto");
        }
        if (getIntent().getExtras().getString("canEdit") != null)
        {
            canEdit = getIntent().getExtras().getString("canEdit");
        }
        if (getIntent().getExtras().getString("centro") != null)
        {
            centro = getIntent().getExtras().getString("centro");
        }
        //Mapas: "lat lon" o "lat,lon"
        if (centro.contains(","))
        {
            centro = centro.replace(",", " ");
        }
        // Example: "40.41,-3.70" becomes "40.41 -3.70" and splits into lat 40.41 and lon -3.70.
        // The two numbers must be separated by exactly one comma or space, or the second token is
        // empty and parseDouble throws.
        String latStr = centro.split(" ")[0];
        String lonStr = centro.split(" ")[1];
        double latDouble = Double.parseDouble(latStr);
        double lonDouble = Double.parseDouble(lonStr);
        centerLatLng = new LatLng(latDouble, lonDouble);

        if (getIntent().getExtras().getString("zoom") != null)
        {
            // Without a "zoom" extra, zoom keeps its default of 0.
            zoom = Integer.parseInt(getIntent().getExtras().getString("zoom"));
        }
        // Without an "avisos" extra, the fragment receives this empty list.
        List avisosLista = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if(extras.containsKey("avisos"))
            {
                avisosLista = (List) extras.getSerializable("avisos");
            }
            mCurrentLocation = extras.getParcelable("mCurrentLocation");
        }

        fragmentManager = getSupportFragmentManager();
        mContext = this;

        String appName = getResources().getString(R.string.app_name);
        SpannableString s = new SpannableString(appName);
        // Both spans cover the whole app name: a custom typeface loaded from the named font file,
        // and opaque white.
        s.setSpan(new TypefaceSpan(this, "Biko_Regular.otf"), 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ActionBar ab = getSupportActionBar();
        ab.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_background));
        ab.setDisplayShowHomeEnabled(true);
        ab.setTitle(s);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing "comunidad" fragment, so adding again would create a duplicate.
        if (savedInstanceState == null) {
            // Add the fragment on initial activity setup

            fragmentManager.beginTransaction()
                    .add(R.id.frameZonas,
                            MapRealFragment.newInstance(titulo, texto, centro, zoom, canEdit, avisosLista, mCurrentLocation),
                            "comunidad").commit();

        }

    }

}
