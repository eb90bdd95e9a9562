/*
 * Rewrites a free-text message word by word, replacing road and place abbreviations with their
 * full Spanish words so the text reads more clearly. The abbreviation and expansion tables are
 * parallel: the entry at index j of one is replaced by the entry at index j of the other, so both
 * must keep the same length and order. traducir splits the message on spaces and punctuation,
 * tests each token against every abbreviation in table order, and rejoins the tokens with single
 * spaces.
 */
package rge.tech.usuarios.util;

public class Abreviaturas {

	// Listado completo de abreviaturas
	private static String[] abbreviations = new String[]{"Avda.", "Avda", "Avd.", "Avd", "N-", "N", "N.", "-I", "-II", "-III", "-IV", "-V", "-VI", "I",
			"II", "III", "IV", "V", "VI", "km.", "km", "kms.", "kms", "pk.", "pk", "km/h", "c/", "C", "mc", "mc.", "pol.", "Rte", "Vw", "Ppe", "I", "II",
			"III", "X", "XXIII", "1a", "2a", "CG"};

	// Expansión de las abreviaturas
	private static String[] expansions = new String[]{"Avenida", "Avenida", "Avenida", "Avenida", "Nacional", "Nacional", "Nacional", "Primera",
			"Segunda", "Tercera", "Cuarta", "Quinta", "Sexta", "1", "2", "3", "4", "5", "6", "Kilómetro", "Kilómetro", "Kilómetros", "Kilómetros",
			"Kilómetro", "Kilómetro", "Kilómetros por hora", "Calle", "Calle", "Mac", "Mac", "Polígono", "Restaurante", "Volkswagen", "Príncipe",
			"Primero", "Segundo", "Tercero", "Décimo", "Veintitrés", "Primera", "Segunda", "Guardia Civil"};

	private static String[] digits = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9"};

	/** Traduce las palabras del mensaje haciéndolas más comprensibles */
	public static String traducir(String textoMensaje) {
		String unido = "";
		String resultado = "";

		// Spaces, commas, semicolons, quotes, brackets and question or exclamation marks only
		// separate tokens and are dropped from the result; a run of them counts as one separator.
		String[] array = textoMensaje.split("[ ,;?!¡¿'\"\\[\\]]+");

		for (int i = 0; i < array.length; i++) {
			for (int j = 0; j < abbreviations.length; j++) {

				for (int k = 0; k < digits.length; k++) {
					// A token with a digit anywhere but its start is split on that digit, e.g.
					// "N30": splitting on "3" gives "N" and "0", "N" matches, and the token
					// becomes "Nacional 30"; only digits 1 to 9 are checked, so a 0 alone never
					// triggers this.
					if (array[i].contains(digits[k]) && !array[i].startsWith(digits[k])) {
						String[] dis = array[i].split(digits[k]);
						if (dis[0].equalsIgnoreCase(abbreviations[j])) {
							unido = expansions[j] + " " + digits[k] + (dis.length > 1 ? dis[1] : "");
							array[i] = unido;
						}
					}
				}

				// Table order decides which entry wins: "I" first matches index 13 and becomes
				// "1", and the later "I" entry can then no longer match.
				if (array[i].equalsIgnoreCase(abbreviations[j])) {
					array[i] = expansions[j];
				}

				// A dotted token such as "Avda.Mayor" splits into "Avda" and "Mayor"; once the
				// first part matches, every part is looked up again against the whole table and
				// joined with trailing spaces, giving "Avenida Mayor ".
				if (array[i].contains(".") && !array[i].endsWith(".")) {
					String[] dis = array[i].split("\\.");
					if (dis[0].equalsIgnoreCase(abbreviations[j])) {
						dis[0] = expansions[j];
						unido = "";
						for (int di = 0; di < dis.length; di++) {
							for (int jj = 0; jj < expansions.length; jj++) {
								if (dis[di].equalsIgnoreCase(abbreviations[jj])) {
									dis[di] = expansions[jj];
								}
							}
							unido = unido + dis[di] + " ";
						}
						array[i] = unido;
					}
				}

				// Hyphens are handled the same way: "N-VI" splits into "N" and "VI" and becomes
				// "Nacional 6 ".
				if (array[i].contains("-") && !array[i].endsWith("-")) {
					String[] dis = array[i].split("-");
					if (dis[0].equalsIgnoreCase(abbreviations[j])) {
						dis[0] = expansions[j];
						unido = "";
						for (int di = 0; di < dis.length; di++) {
							for (int jj = 0; jj < expansions.length; jj++) {
								if (dis[di].equalsIgnoreCase(abbreviations[jj])) {
									dis[di] = expansions[jj];
								}
							}
							unido = unido + dis[di] + " ";
						}
						array[i] = unido;
					}
				}
			}
			// Every token, including the first, is prefixed by a space, so the result starts with
			// a space; an empty message yields a single space.
			resultado = resultado + " " + array[i];
		}
		return resultado;
	}
}
