/*
 * Reads a comunidad, provincia and comarca tree stored as JSON under "Comunidades" in the private
 * "Preferences" SharedPreferences, and derives from it selected comarca ids, display names and the
 * comarcas nearest a point. It also maps notice type codes 1 to 4 to list drawables, map icon
 * resource ids and string labels, and joins id lists into comma-separated text. Every lookup
 * re-reads and re-parses the stored JSON, so changes written to preferences are seen on the next
 * call.
 */
package rge.tech.usuarios.covid;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.google.type.LatLng;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rge.tech.usuarios.R;
import rge.tech.usuarios.model.AvisoCovid;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;

public class RepositoryCovid {

    private SharedPreferences preferences;
    private Context context;

    public RepositoryCovid(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

    }

    /**
     * A missing key yields "", which Gson parses to null, so the caller gets an empty list.
     */
    private List<Comunidad> getComunidades() {
        String comunidadesJson = preferences.getString("Comunidades", "");
        // Gson type for the stored list of comunidades
        Type type = new ComunidadesType(this).getType();
        List<Comunidad> comunidades = new Gson().fromJson(comunidadesJson, type);
        if (comunidades == null)
            comunidades = new ArrayList<>();
        return comunidades;
    }

    /**
     * Walks every comunidad, provincia and comarca and keeps ids of selected comarcas as strings,
     * in stored order.
     */
    private List<String> getSelectedIds() {
        List<Comunidad> comunidades = getComunidades();
        List<String> ids = new ArrayList<>();
        for (Comunidad comunidad : comunidades) {
            for (Provincia provincia : comunidad.getProvincias()) {
                for (Comarca comarca : provincia.getComarcas()) {
                    if (comarca.isSelected()) {
                        ids.add(String.valueOf(comarca.getId()));
                    }
                }
            }
        }
        return ids;
    }

    public List<String> getComunidadIds() {
        return getSelectedIds();
    }

    /**
     * Matches a comarca id and returns "Provincia - Comarca"; the last match wins and "" is
     * returned when none matches.
     */
    public String getComunidadName(int codComunidad) {
        String name = "";
        for (Comarca comarca : getComarcas2()) {
            if (comarca.getId() == codComunidad) {
                name = String.format("%s - %s", comarca.getProvinciaName(), comarca.getName());
            }
        }
        return name;
    }

    /**
     * Returns null for any type outside 1 to 4.
     */
    public Drawable getDrawableIconFromType(int type) {
        switch (type) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.ic_list_food);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.ic_list_bath);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.ic_list_bad_food);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.ic_list_other);
        }
        return null;
    }

    /**
     * Returns a fresh empty map on each call.
     */
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    /**
     * Joins with commas and no trailing separator: ["3","7","9"] gives "3,7,9", ["3"] gives "3",
     * and an empty list skips both steps and gives "".
     */
    public String listToString(List<String> list) {
        StringBuilder str = new StringBuilder();
        int i = 0;
        for (; i < list.size() - 1; i++) {
            str.append(list.get(i)).append(",");
        }
        if (list.size() > i)
            str.append(list.get(i));
        return str.toString();
    }

    /**
     * Label for the notice type; "" for codes outside 1 to 4.
     */
    public String validateType(AvisoCovid covid) {
        String name = "";
        switch (covid.getId_tipo_aviso()) {
            case 1:
                name = context.getResources().getString(R.string.food);
                break;
            case 2:
                name = context.getResources().getString(R.string.toilet);
                break;
            case 3:
                name = context.getResources().getString(R.string.food_toilet);
                break;
            case 4:
                name = context.getResources().getString(R.string.other_messages);
                break;
        }
        return name;
    }

    /**
     * Sorts all comarcas by distance from the point to each centre and returns up to three ids,
     * nearest first; with no stored comarcas the list is empty.
     */
    public List<String> valorateComunidad(LatLng latLng) {
        Location location = new Location("");
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());
        List<Comarca> comarcas = getComarcas2();
        // Centres are re-parsed on every comparison, so a malformed centro throws during the sort.
        Collections.sort(comarcas, (comarca1, comarca2) -> Float.compare(toLocation(comarca1).distanceTo(location),
                toLocation(comarca2).distanceTo(location)));
        List<String> ids = new ArrayList<>();
        if (comarcas.size() > 0) {
            ids.add(String.valueOf(comarcas.get(0).getId()));
        }
        if (comarcas.size() > 1) {
            ids.add(String.valueOf(comarcas.get(1).getId()));
        }
        if (comarcas.size() > 2) {
            ids.add(String.valueOf(comarcas.get(2).getId()));
        }
        return ids;
    }

    /**
     * The centre is "lat lng" split on a single space, e.g. "41.65 -0.88"; parsing goes through
     * float.
     */
    private Location toLocation(Comarca comarca) {
        String centro = comarca.getCentro();
        String[] split = centro.split(" ");
        Location location = new Location("");
        location.setLatitude(Float.parseFloat(split[0]));
        location.setLongitude(Float.parseFloat(split[1]));
        return location;
    }

    /**
     * Builds a new flat list each call, so sorting it in valorateComunidad leaves stored data
     * untouched.
     */
    private List<Comarca> getComarcas2() {
        List<Comunidad> comunidades = getComunidades();
        List<Comarca> comarcas = new ArrayList<>();
        for (Comunidad comunidad : comunidades) {
            for (Provincia provincia : comunidad.getProvincias()) {
                comarcas.addAll(provincia.getComarcas());
            }
        }
        return comarcas;
    }

    /**
     * Map marker icon resource id; 0 for codes outside 1 to 4.
     */
    public int getIdIconFromType(int tipo) {
        int icono = 0;
        switch (tipo) {
            case 1:
                icono = R.drawable.ic_map_food;
                break;
            case 2:
                icono = R.drawable.ic_map_bath;
                break;
            case 3:
                icono = R.drawable.ic_map_bath_food;
                break;
            case 4:
                icono = R.drawable.ic_map_other;
                break;
        }
        return icono;
    }
}
