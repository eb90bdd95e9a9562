/*
 * Shows the promotions web page filtered by the user's chosen areas. getComarcasSeleccionadas
 * reads the stored community, province and area tree from the inherited prefs and turns it into an
 * id list, and onCreate appends that list to baseUrl and loads it in a JavaScript-enabled WebView.
 * onCreate also sets the "nuevaPromo2" preference to 1 the first time the screen opens. The menu
 * entry and volver both leave the screen.
 */
package rge.tech.usuarios;

import android.app.ActionBar;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import rge.tech.usuarios.common.BaseActivity;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;

public class ActivityPromos extends BaseActivity {

    /**
     * The area id list from getComarcasSeleccionadas is appended directly after "comarcas=", and
     * onCreate then adds the fixed extra query parameters.
     */
    private static String baseUrl = "http://www.promo-host.example/promo/promociones.php?comarcas=";


    /**
     * Builds a comma-separated id list that always starts with "0". For example, selected areas 5
     * and 7 give "0,5,7". An area marked automatic replaces the whole result with its own id
     * alone, so selected 5 followed by automatic 9 gives "9". If there are no preferences, or the
     * stored JSON parses to null (as with the empty default), the result stays "0".
     */
    private String getComarcasSeleccionadas(){
        String comarcas = "0";

        // Supplies the generic Type that Gson needs to rebuild the stored JSON as a List of
        // Comunidad.
        Type ComunidadesTypeToken = new ComunidadesTypeTokenPromos(this).getType();
        Gson mapper = new Gson();
        if (prefs == null)
            return comarcas;

        String jsonZonas = prefs.getString("Comunidades", "");
        List<Comunidad> listaComunidades = mapper.fromJson(jsonZonas, ComunidadesTypeToken);
        if (listaComunidades == null)
            return comarcas;

        // Una comarca automatica sustituye a toda la seleccion
        boolean encontrado = false;
        for (Comunidad com : listaComunidades) {
            for (Provincia prov : com.getProvincias()) {
                for (Comarca comar : prov.getComarcas()) {
                    // The break only leaves the innermost loop, so the province and community
                    // loops check encontrado to stop as well. Areas after the automatic one are
                    // never visited.
                    if (comar.isAuto()) {
                        // Assigning rather than appending discards the leading "0" and any ids
                        // already collected.
                        comarcas = comar.getId() + "";
                        encontrado = true;
                        break;
                    } else {
                        if (comar.isSelected()) {
                            comarcas += "," + comar.getId();
                        }
                    }
                }
                if (encontrado)
                    break;
            }
            if (encontrado)
                break;
        }


        return comarcas;
    }

    final void hideActionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView();


            android.app.ActionBar actionBar = getActionBar();

            if (actionBar != null) {
                actionBar.hide();
            } else {
                android.support.v7.app.ActionBar supportActionBar = getSupportActionBar();
                if (supportActionBar != null){
                    supportActionBar.hide();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promos);

        // Only a value of 0 or less is rewritten, so a higher stored value is never lowered back
        // to 1.
        if(prefs != null){
            int nuevaPromo = prefs.getInt("nuevaPromo2", 0);
            if(nuevaPromo <= 0){
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("nuevaPromo2", 1);
                editor.apply();
            }
        }

        String codComarcas = getComarcasSeleccionadas();

        WebView myWebView = (WebView) findViewById(R.id.webviewPromo);
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The id string goes into the query without encoding, so it must hold only digits and
        // commas.
        myWebView.loadUrl(baseUrl+codComarcas+"&api=89&os=1");

        myWebView.setWebViewClient(new PromosWebViewClient(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_promos, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.menu.menu_activity_promos) {
            return true;
        }

        if(id == R.id.menu_promo_volver){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Backs out through onBackPressed, which has the same effect as the system back button.
     */
    public void volver(View view) {
        onBackPressed();
    }
}
