/*
 * Text helpers for user-entered report comments and names. autodetectarTipo lowercases and strips
 * accents from the comment text, then runs it through stringContainsItemFromList against keyword
 * arrays. It selects the matching category button, logs an event through ActivityMain, and returns
 * a type code from 0 to 4. The other methods stand alone: one flags emoji-like characters, and one
 * counts whitespace-separated words.
 */
package rge.tech.usuarios.util;

import android.widget.EditText;
import android.widget.ImageButton;

import java.text.Normalizer;

import rge.tech.usuarios.ActivityMain;

public class UtilidadTexto {

    /**
     * Returns 1 radar, 2 control, 3 alerta, 4 helicoptero, or 0 when no keyword matches. Buttons
     * and the logged event change only when a category matches.
     */
    public int autodetectarTipo(EditText txtComentarios, int btnTipo, ImageButton btnRadar, ImageButton btnControl, ImageButton btnAlerta, ImageButton btnHelicoptero, ActivityMain rContext) {
        String comentarios = ("" + txtComentarios.getText()).toLowerCase();
        // NFD splits accented letters into a base letter plus combining marks, and the next line
        // removes the non-ASCII marks. For example, "policía" becomes "policia", which matches the
        // unaccented keyword.
        comentarios = Normalizer.normalize(comentarios, Normalizer.Form.NFD);
        comentarios = comentarios.replaceAll("[^\\p{ASCII}]", "");

        String[] palabras_radar = {"radar", "tripode", "velocidad"};
        String[] palabras_control = {"control", "guardia", "trafico", "policia", "documentacion", "pesando"};
        // Several keywords are word stems, and matching is by substring, so "accident" matches
        // "accidente" and "lluvi" matches "lluvia".
        String[] palabras_alerta = {"alerta", "accident", "retencion", "animal", "ardiendo", "lluvi", "graniz", "tormenta", "multa",
                "cortad", "averia", "obra", "jabali", "aceite", "viento", "incendio", "mantenimiento", "atropel"};
        String[] palabras_helicoptero = {"helicoptero", "pegasus", "pajaro", "sobrevolando", "pegaso"};

        boolean radar;
        boolean control;
        boolean alerta;
        boolean helicoptero;

        UtilidadTexto utilidades_texto = new UtilidadTexto();

        radar = utilidades_texto.stringContainsItemFromList(comentarios, palabras_radar);
        control = utilidades_texto.stringContainsItemFromList(comentarios, palabras_control);
        alerta = utilidades_texto.stringContainsItemFromList(comentarios, palabras_alerta);
        helicoptero = utilidades_texto.stringContainsItemFromList(comentarios, palabras_helicoptero);

        // Categories are checked in a fixed priority order. For example, "control de velocidad"
        // matches both radar and control, but returns 1 because radar is tested first.
        if (radar) {
            btnRadar.setSelected(true);
            btnControl.setSelected(false);
            btnAlerta.setSelected(false);
            btnHelicoptero.setSelected(false);
            rContext.registrarEventoGA("Enviar", "Autodetectar", "Radar");
            return 1;
        } else if (control) {
            btnRadar.setSelected(false);
            btnControl.setSelected(true);
            btnAlerta.setSelected(false);
            btnHelicoptero.setSelected(false);
            rContext.registrarEventoGA("Enviar", "Autodetectar", "Control");
            return 2;
        } else if (alerta) {
            btnRadar.setSelected(false);
            btnControl.setSelected(false);
            btnAlerta.setSelected(true);
            btnHelicoptero.setSelected(false);
            rContext.registrarEventoGA("Enviar", "Autodetectar", "Alerta");
            return 3;
        } else if (helicoptero) {
            btnRadar.setSelected(false);
            btnControl.setSelected(false);
            btnAlerta.setSelected(false);
            btnHelicoptero.setSelected(true);
            rContext.registrarEventoGA("Enviar", "Autodetectar", "Helicoptero");
            return 4;
        }

        // No match leaves every button's selected state unchanged and logs nothing.
        return 0;
    }

    // Detects emoji and pictographic symbol characters
    public boolean containsIllegalCharacters(String displayName) {
        int length = displayName.length();
        for (int offset = 0; offset < length; offset++) {
            char current = displayName.charAt(offset);
            // A high surrogate is combined with the following char. For example, 0xD83D followed
            // by 0xDE00 gives (0x3D × 0x400) + 0x200 + 0x10000 = 0x1F600, which falls inside the
            // flagged range.
            if (0xd800 <= current && current <= 0xdbff) {
                // combine the surrogate pair into a code point
                int codePoint = ((current - 0xd800) * 0x400) + (displayName.charAt(offset + 1) - 0xdc00) + 0x10000;
                if (0x1d000 <= codePoint && codePoint <= 0x1f77f) {
                    return true;
                }
            } else if (offset + 1 < length && displayName.charAt(offset + 1) == 0x20e3) {
                return true;
            } else {
                // The remaining checks test single BMP chars against fixed ranges and values; the
                // first hit returns true.
                if (0x2100 <= current && current <= 0x27ff) {
                    return true;
                }
                if (0x2b05 <= current && current <= 0x2b07) {
                    return true;
                }
                if (0x2934 <= current && current <= 0x2935) {
                    return true;
                }
                if (0x3297 <= current && current <= 0x3299) {
                    return true;
                }
                if (current == 0xa9 || current == 0xae || current == 0x303d || current == 0x3030
                        || current == 0x2b55 || current == 0x2b1c || current == 0x2b1b || current == 0x2b50) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts runs of non-whitespace. For example, "  a  b " is trimmed to "a  b", and splitting on
     * \s+ gives 2.
     */
    public int contar_palabras(String linea){
        linea = linea.trim();

        // This check is needed because splitting an empty string yields one empty element, which
        // would count as 1.
        if (linea.isEmpty()) {
            return 0;
        }

        String[] palabras = linea.split("\\s+");

        return palabras.length;
    }

    /**
     * Case-sensitive substring test that returns true on the first item found; an empty items
     * array returns false.
     */
    public boolean stringContainsItemFromList(String inputStr, String[] items) {
        for(int i =0; i < items.length; i++) {
            if(inputStr.contains(items[i])) {
                return true;
            }
        }
        return false;
    }
}
