/*
 * Loads notice state kept in shared preferences and formats notice timestamps for display. Lists
 * are stored as strings produced by ObjectSerializer and read back with its deserialize. Each
 * loader passes a serialized empty list as the default, so a missing key yields an empty list, and
 * an IOException also yields a fresh empty list. Read-notice ids are capped on load, stored
 * notices without a type are dropped, and deleted-notice ids come from a plain bracketed string.
 */
package rge.tech.usuarios.util;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rge.tech.usuarios.model.Aviso;

public class UtilidadAlmacena {

	/** Recupera el listado de avisos leídos */
	public synchronized ArrayList<String> cargarAvisosLeidos(SharedPreferences preferencias) {
		ArrayList<String> alLeidos;
		try {
			alLeidos = (ArrayList<String>) ObjectSerializer.deserialize(preferencias.getString("avisosLeidos", ObjectSerializer.serialize(new ArrayList<String>())));
			// A list of over 35 entries is cut to 32, taking the sublist from size-33 up to but
			// excluding the last index; e.g. 40 entries keep indices 7 to 38. The trimmed list is
			// only returned, not written back here.
			if (alLeidos.size() > 35) {
				ArrayList<String> nuevaLista = new ArrayList<>();
				nuevaLista.addAll(alLeidos.subList(alLeidos.size() - 33, alLeidos.size() - 1));
				alLeidos.clear();
				alLeidos.addAll(nuevaLista);
			}
		} catch (IOException e) {
			alLeidos = new ArrayList<>();
			e.printStackTrace();
		}
		return alLeidos;
	}

	/** Recupera el listado de ids de mis avisos */
	public ArrayList<String> cargarMisAvisos(SharedPreferences preferencias) {
		ArrayList<String> misAvisos;
		try {
			misAvisos = (ArrayList<String>) ObjectSerializer.deserialize(preferencias.getString("misAvisos", ObjectSerializer.serialize(new ArrayList<String>())));
		} catch (IOException e) {
			misAvisos = new ArrayList<>();
			e.printStackTrace();
		}
		return misAvisos;
	}

	public List<Aviso> cargarUltAvisos(SharedPreferences preferencias) {
		List<Aviso> ultAvisos;
		try {
			// Notices with a null type are collected first and removed afterwards, so the list is
			// not changed while it is being iterated.
			ultAvisos = (ArrayList<Aviso>) ObjectSerializer.deserialize(preferencias.getString("ultAvisosV4", ObjectSerializer.serialize(new ArrayList<Aviso>())));
			List<Aviso> toRemove = new ArrayList<>();
			for (Aviso aviso : ultAvisos) {
				if (aviso.getTipo() == null)
					toRemove.add(aviso);
			}
			ultAvisos.removeAll(toRemove);
		} catch (IOException e) {
			ultAvisos = new ArrayList<>();
			e.printStackTrace();
		}
		return ultAvisos;
	}

	@NonNull
	public String getFechaAvisoFormateada(Aviso aviso) {
		// Expects "year-month-day hour:minute:second" and returns "day Mmm hour:minute" with
		// Spanish month abbreviations, dropping the last three characters of the time. A month
		// outside 1 to 12 adds no month text, and any malformed value returns "".
		try {
			String fecha = aviso.getHora();
			String mes = fecha.split(" ")[0].split("-")[1];

			String fechaDevuelta = fecha.split(" ")[0].split("-")[2];
			switch (Integer.parseInt(mes)) {
				case 1:
					fechaDevuelta = fechaDevuelta + " Ene ";
					break;
				case 2:
					fechaDevuelta = fechaDevuelta + " Feb ";
					break;
				case 3:
					fechaDevuelta = fechaDevuelta + " Mar ";
					break;
				case 4:
					fechaDevuelta = fechaDevuelta + " Abr ";
					break;
				case 5:
					fechaDevuelta = fechaDevuelta + " May ";
					break;
				case 6:
					fechaDevuelta = fechaDevuelta + " Jun ";
					break;
				case 7:
					fechaDevuelta = fechaDevuelta + " Jul ";
					break;
				case 8:
					fechaDevuelta = fechaDevuelta + " Ago ";
					break;
				case 9:
					fechaDevuelta = fechaDevuelta + " Sep ";
					break;
				case 10:
					fechaDevuelta = fechaDevuelta + " Oct ";
					break;
				case 11:
					fechaDevuelta = fechaDevuelta + " Nov ";
					break;
				case 12:
					fechaDevuelta = fechaDevuelta + " Dic ";
					break;
			}
			fechaDevuelta = fechaDevuelta + fecha.split(" ")[1].substring(0, fecha.split(" ")[1].length() - 3);
			return fechaDevuelta;
		} catch (Exception ex) {
			return "";
		}
	}

	/** Recupera los ids de los avisos que ha borrado el usuario */
	public String[] obtenerBorrados(SharedPreferences preferencias) {
		// Parses a bracketed list such as "[12, 7]" by removing brackets and spaces and splitting
		// on commas, giving {"12","7"}; returns null when the key is missing or empty.
		String borrados = preferencias.getString("borrados", "");
		if (borrados != null && borrados.length() > 0) {
			borrados = borrados.replace("[", "");
			borrados = borrados.replace("]", "");
			borrados = borrados.replace(" ", "");
			String[] idsBorrados = borrados.split(",");
			return idsBorrados;
		}
		return null;
	}
}
