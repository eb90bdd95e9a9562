/*
 * Helpers for the user's zones (comarcas), which are nested in communities and provinces. Polygon
 * boundaries come from a bundled raw JSON resource, and zone selection lives in Comarca flags,
 * either passed in or read from preferences as Gson JSON under "Comunidades". Both boundary
 * readers parse the same layout, {"comunidades":[{"id","polygon"}]}, where polygon is "a b;a
 * b;...". One returns PointXy lists per id for point-in-polygon tests, and the other returns
 * LatLng points for one id. The remaining methods walk communities, provinces and zones in list
 * order and return the first zone, every zone, or their ids as a bracketed list, according to the
 * selected and automatic flags.
 */
package rge.tech.usuarios.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rge.tech.usuarios.R;
import rge.tech.usuarios.common.BaseActivity;
import rge.tech.usuarios.model.Comarca;
import rge.tech.usuarios.model.Comunidad;
import rge.tech.usuarios.model.Provincia;

public class ComarcasUtil {

	/**
	 * Reads the whole resource in one read sized by available() and decodes it with the platform
	 * charset; on any failure it returns "", which the JSON parsers below reject, so callers get
	 * an empty result.
	 */
	private String readCoordenadas(Context context) {
		String json = "";
		try (InputStream is = context.getResources().openRawResource(R.raw.coordenadas)) {
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			json = new String(buffer);
		} catch (Exception ex) { }
		return json;
	}

	/**
	 * Returns the first zone flagged automatic in nesting order, or null for a null list or when
	 * no zone is automatic.
	 */
	public Comarca comarcaActualGps(List<Comunidad> comunidades) {
		if (comunidades != null) {
			for (Comunidad comunidad : comunidades)
				for (Provincia provincia : comunidad.getProvincias())
					for (Comarca comarca : provincia.getComarcas())
						if (comarca.isAuto()) {
							return comarca;
						}
		}
		return null;
	}

	/**
	 * Maps each zone id above 8 to its boundary points; ids of 8 and below are parsed but not
	 * stored. If parsing fails midway, the entries already added are kept and returned.
	 */
	public HashMap<Integer, ArrayList<PointXy>> getComarcasYCoordenadas(Context context) {
		HashMap<Integer, ArrayList<PointXy>> comarcas = new HashMap<>();

		// Se obtiene el listado de comarcas con sus coordenadas
		String coordenadas = readCoordenadas(context);

		JSONObject obj = null;
		try {
			obj = new JSONObject(coordenadas);

			JSONArray m_jArry = obj.getJSONArray("comunidades");

			// Procesados cada una de las comarcas con sus coordenadas...
			for (int i = 0; i < m_jArry.length(); i++) {
				JSONObject jo_inside = m_jArry.getJSONObject(i);
				Integer id = jo_inside.getInt("id");

				String[] coord = jo_inside.getString("polygon").split(";");
				ArrayList<PointXy> poligonos = new ArrayList<>();

				for (int j = 0; j < coord.length; j++) {
					// Each vertex must be exactly two non-empty values separated by one whitespace
					// character; e.g. "1.5  2.5" with two spaces splits into three parts and is
					// skipped.
					String[] datos = coord[j].split("\\s");

					if (datos.length == 2 && !datos[0].equalsIgnoreCase("") && !datos[1].equalsIgnoreCase("")) {
						PointXy punto = new PointXy(Double.parseDouble(datos[0]), Double.parseDouble(datos[1]));
						poligonos.add(punto);
					}
				}
				if (id > 8) {
					comarcas.put(id, poligonos);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (StringIndexOutOfBoundsException e) {
		}
		return comarcas;
	}

	/** Devuelve el listado de todas las coordenadas que interesan para la comarca enviada por parámetro */
	public List<LatLng> getCoordenadasDeComarca(int comarcaId, Context context) {
		List<LatLng> listaCoordenadas = new ArrayList<>();

		// Se obtiene el listado de comarcas con sus coordenadas
		String coordenadas = readCoordenadas(context);

		JSONObject obj = null;
		try {
			obj = new JSONObject(coordenadas);

			JSONArray m_jArry = obj.getJSONArray("comunidades");

			// Procesamos cada una de las comarcas con sus coordenadas...
			for (int i = 0; i < m_jArry.length(); i++) {
				JSONObject jo_inside = m_jArry.getJSONObject(i);
				Integer id = jo_inside.getInt("id");

				if (comarcaId == id) {
					String[] coord = jo_inside.getString("polygon").split(";");

					for (int j = 0; j < coord.length; j++) {
						String[] datos = coord[j].split("\\s");

						if (datos.length == 2 && !datos[0].equalsIgnoreCase("") && !datos[1].equalsIgnoreCase("")) {
							// The first number becomes the latitude and the second the longitude,
							// and unlike the map above, any id is accepted; the method stops at
							// the first entry with the requested id and gives an empty list if no
							// entry has it.
							LatLng punto = new LatLng(Double.parseDouble(datos[0]), Double.parseDouble(datos[1]));
							listaCoordenadas.add(punto);
						}
					}
					return listaCoordenadas;
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listaCoordenadas;
	}

	/**
	 * Collects every zone that is either selected or automatic from the stored list; a missing key
	 * gives an empty string, which Gson turns into null, so the empty list is returned.
	 */
	public List<Comarca> getUserZones(SharedPreferences preferencias) {
		List<Comarca> zonas = new ArrayList<>();
		Type typeListaComunidades = new ZonesListTypeToken(this).getType();
		List<Comunidad> comunidades = BaseActivity.getGsonInstance().fromJson(preferencias.getString("Comunidades", ""), typeListaComunidades);
		if (comunidades == null)
			return zonas;
		for (Comunidad comunidad : comunidades) {
			for (Provincia provincia : comunidad.getProvincias()) {
				for (Comarca comarca : provincia.getComarcas()) {
					if (comarca.isSelected() || comarca.isAuto()) {
						zonas.add(comarca);
					}
				}
			}
		}
		return zonas;
	}

	/**
	 * Builds the zone ids as a bracketed, comma-separated string. When medidas or actual is set
	 * and a positive lastComarca is stored, only that id is returned, e.g. "[7]". Otherwise the
	 * ids of selected zones, plus automatic ones when auto is true, are joined in order: 12 then
	 * 40 give "[12", then "[12,40", and finally "[12,40]". No matching zone gives "[]".
	 */
	public String getZoneList(SharedPreferences preferencias, boolean auto, boolean medidas, boolean actual, List<Comunidad> comunidades) {
		if (preferencias == null)
			return null;

		boolean comarcasAsignadas = false;
		String comarcasS = "";
		if (medidas || actual) {
			int lastComarca = preferencias.getInt("lastComarca", 0);
			if (lastComarca > 0)
				return "[" + lastComarca + "]";
		}

		for (Comunidad comunidad : comunidades) {
			for (Provincia provincia : comunidad.getProvincias()) {
				for (Comarca comarca : provincia.getComarcas()) {
					if (comarca.isSelected() || (comarca.isAuto() && auto)) {
						String valor = comarca.getId() + "";
						if (comarcasAsignadas) {
							comarcasS = comarcasS + "," + valor;
						} else {
							comarcasS = "[" + valor;
							comarcasAsignadas = true;
						}
					}
				}
			}
		}
		if (comarcasAsignadas) {
			comarcasS = comarcasS + "]";
		} else {
			comarcasS = "[]";
		}
		return comarcasS;
	}

	/**
	 * Linear search by id; returns "" when the list is null or no zone has that id.
	 */
	public String nombreComarca(List<Comunidad> comunidades, int id){
		if (comunidades != null) {
			for (Comunidad comunidad : comunidades) {
				for (Provincia provincia : comunidad.getProvincias()) {
					for (Comarca comarca : provincia.getComarcas()) {
						if (comarca.getId() == id) {
							return comarca.getName();
						}
					}
				}
			}
		}
		return "";
	}

	/** Busca la primera comarca seleccionada del listado de comunidades enviado por parámetro */
	public Comarca primerComarcaDelListado(List<Comunidad> comunidades) {
		if (comunidades != null && comunidades.size() > 0) {
			for (Comunidad comunidad : comunidades) {
				for (Provincia provincia : comunidad.getProvincias()) {
					for (Comarca comarca : provincia.getComarcas()) {
						// Only the selected flag counts here, so unlike comarcaActualGps an
						// automatic zone is never returned.
						if (comarca.isSelected()) {
							return comarca;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Falls back to the list stored in preferences only when none is passed; returns true at the
	 * first zone that is selected or automatic, and false for no list or no such zone.
	 */
	public boolean tieneSeleccionadaAlmenosUnaZona(SharedPreferences preferencias, List<Comunidad> comunidades) {
		if (comunidades == null) {
			Type type = new ComunidadListTypeToken(this).getType();
			comunidades = BaseActivity.getGsonInstance().fromJson(preferencias.getString("Comunidades", ""), type);
		}

		if (comunidades != null && comunidades.size() > 0) {
			for (Comunidad comunidad : comunidades)
				for (Provincia provincia : comunidad.getProvincias())
					for (Comarca comarca : provincia.getComarcas())
						if (comarca.isSelected() || comarca.isAuto())
							return true;
		}

		return false;
	}

}
