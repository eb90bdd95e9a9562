/*
 * Zone selection screen that moves through three fragment levels: communities, then provinces,
 * then areas. It starts with ComunidadFragment in frameZonas. The lanzar methods replace that
 * frame and push each step onto the back stack, so back returns one level. The saved zone tree is
 * read lazily from the "Comunidades" preference and cached in listaComGuardados.
 * updateListaComunidades writes it back and refreshes the cache. The static active flag shows
 * whether the activity is between onStart and onStop.
 */
package rge.tech.usuarios;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;

import java.lang.reflect.Type;
import java.util.List;

import rge.tech.usuarios.adapter.TypefaceSpan;
import rge.tech.usuarios.adapter.Utils;
import rge.tech.usuarios.common.BaseActivity;
import rge.tech.usuarios.fragment.ComarcaFragment;
import rge.tech.usuarios.fragment.ComunidadFragment;
import rge.tech.usuarios.fragment.ProvinciaFragment;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;

public class AnadirZona extends BaseActivity {

    /**
     * Set in onCreateOptionsMenu, so changeTitle has no effect until the menu has been created.
     */
    public MenuItem menuItem;
    /**
     * Static, so other code can check whether this screen is visible without holding a reference
     * to it.
     */
    public static boolean active = false;
    /**
     * A null or empty list here means "reload from preferences on next access".
     */
    List<Comunidad> listaComGuardados = null;

    private List<Provincia> provincias;

    public void changeTitle(String title){
        if(menuItem != null){
            menuItem.setTitle(title);
        }
    }

    @Override
    public List<Comunidad> getListaComGuardados() {

        // An empty list also triggers a reload, so a saved but empty selection is parsed again on
        // every call.
        if(listaComGuardados == null || listaComGuardados.size() <= 0) {
            SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            //Obtenemos las zonas ya guardadas
            Type comunidadesTypeToken = new ComunidadesTypeToken(this).getType();
            listaComGuardados = getGsonInstance().fromJson(prefs.getString("Comunidades",""), comunidadesTypeToken);
        }

        return listaComGuardados;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zona);

        Utils.activityResumed();

        SpannableString spannableString  = new SpannableString(getResources().getString(R.string.app_name));
        // Both spans cover the whole app name, from 0 to its length, so the title is drawn
        // entirely in the custom font and in white.
        spannableString.setSpan( new TypefaceSpan(this, "Biko_Regular.otf"), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan( new ForegroundColorSpan(Color.WHITE), 0, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ActionBar bar = getSupportActionBar();
        bar.setBackgroundDrawable(getResources().getDrawable(R.drawable.splash_background));
        bar.setDisplayShowHomeEnabled(true);
        bar.setTitle(spannableString);

        // The community fragment is added only on first creation. After recreation, the fragment
        // manager restores the existing fragment, and adding it again would stack a duplicate.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction().add(R.id.frameZonas, ComunidadFragment.newInstance("my title", "Oh noes an error occured!"), "comunidad").commit();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.zona, menu);
        menuItem = menu.findItem(R.id.status_service);

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
        // The activity finishes whenever it stops, so leaving it always discards the navigation
        // state. Coming back starts again at the community list.
        finish();
    }

    /**
     * Serialises the whole list with Gson and stores it under "Comunidades". apply updates the
     * in-memory preferences at once, so the reload that follows already reads the new JSON.
     */
    @Override
    public void updateListaComunidades(List<Comunidad> cms) {
        SharedPreferences prefs = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String jsonZonas = getGsonInstance().toJson(cms);
        editor.putString("Comunidades", jsonZonas);
        editor.apply();
        // Clearing the cache first forces getListaComGuardados to parse the stored JSON again
        // instead of returning the stale list.
        listaComGuardados = null;
        getListaComGuardados();
    }

    public List<Provincia> getProvincias() {
        return provincias;
    }

    public void setProvincias(List<Provincia> prov) {
        provincias = prov;
    }

    public void lanzarComarcaFragment(Provincia prov){
        // The province id is turned into a String with "" +. commitAllowingStateLoss lets the
        // replace go through even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameZonas, ComarcaFragment.newInstance("" + prov.getId())).addToBackStack("1").commitAllowingStateLoss();
        // Runs the transaction at once, so the new fragment is attached before this method
        // returns.
        getSupportFragmentManager().executePendingTransactions();
    }

    public void lanzarProvinciaFragment(String idC, String title){
        getSupportFragmentManager().beginTransaction().replace(R.id.frameZonas, ProvinciaFragment.newInstance(idC, title)).addToBackStack("1").commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }
}
