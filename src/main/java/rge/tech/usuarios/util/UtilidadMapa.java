/*
 * Picks Google Maps marker icons and measures distances between coordinates for the map screens.
 * distance_on_geoid turns two latitude/longitude pairs into straight-line sphere coordinates and
 * returns the arc between them. getAvisoIcono and getRadarIcono both follow the same pattern: a
 * zoom threshold of 14 chooses between a large icon set and a compact icon set, then a string type
 * code picks the drawable inside that set. The class holds no state, so its methods can be called
 * in any order on any instance.
 */
package rge.tech.usuarios.util;

import android.support.annotation.NonNull;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import rge.tech.usuarios.R;

public class UtilidadMapa {

    /**
     * Returns the great-circle distance between two points given in degrees, in the same unit as
     * r. For example, (0,0) and (0,90) give unit vectors with dot product 0, so acos gives π/2,
     * and π/2 × 6378100 ≈ 10018754.
     */
    public double distance_on_geoid(double lat1, double lon1, double lat2, double lon2) {
        // Convert degrees to radians
        lat1 = lat1 * Math.PI / 180.0;
        lon1 = lon1 * Math.PI / 180.0;

        lat2 = lat2 * Math.PI / 180.0;
        lon2 = lon2 * Math.PI / 180.0;

        // Radius of the sphere; the result scales linearly with it.
        double r = 6378100;

        // these are latitude and longitude Cartesian components for ecef location

        double rm = r;

        // Each point becomes a vector of length rm, so the dot product divided by rm² is the
        // cosine of the central angle.
        double x1 = rm * Math.cos(lat1) * Math.cos(lon1);
        double y1 = rm * Math.cos(lat1) * Math.sin(lon1);
        double z1 = rm * Math.sin(lat1);
        double x2 = rm * Math.cos(lat2) * Math.cos(lon2);
        double y2 = rm * Math.cos(lat2) * Math.sin(lon2);
        double z2 = rm * Math.sin(lat2);

        // The cosine is clamped to [-1, 1] because rounding for identical or antipodal points can
        // push it just past the bound, and Math.acos would then return NaN.
        double d = Math.acos(Math.max(-1.0, Math.min(1.0, (x1*x2 + y1*y2 + z1*z2)/Math.pow(rm, 2))));

        // Central angle times radius gives the arc length
        return d * rm;
    }

    /**
     * At zoom 14 or more this returns detailed icons, with tipo "3" refined further by programado;
     * below 14 it returns compact icons by tipo alone. A null or unrecognised tipo falls back to
     * the radar icon of the current set.
     */
    @NonNull
    public BitmapDescriptor getAvisoIcono(String tipo, int zoom, String programado) {
        BitmapDescriptor iconoMapa;

        if (zoom >= 14) {
            iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_radar);
            // A null tipo returns before any equalsIgnoreCase call, so it gets the default radar
            // icon.
            if (tipo == null)
                return iconoMapa;

            if (tipo.equalsIgnoreCase("2")) {
                iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_control);
            } else if (tipo.equalsIgnoreCase("3")) {
                iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta);
                // programado is read only for tipo "3", so it may be null for other types; an
                // unmatched code keeps the generic alert icon set just above.
                if (programado.equalsIgnoreCase("301"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_1);
                else if (programado.equalsIgnoreCase("302"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_2);
                else if (programado.equalsIgnoreCase("303"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_3);
                else if (programado.equalsIgnoreCase("304"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_4);
                else if (programado.equalsIgnoreCase("305"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta);
                else if (programado.equalsIgnoreCase("306"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_6);
                else if (programado.equalsIgnoreCase("307"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_7);
                else if (programado.equalsIgnoreCase("308"))
                    iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_alerta_8);
            } else if (tipo.equalsIgnoreCase("4")) {
                iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_helicoptero);
            }

            return iconoMapa;
        }

        // Zoom below 14: programado is ignored here.
        iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_radar);
        if (tipo == null)
            return iconoMapa;

        if (tipo.equalsIgnoreCase("2")) {
            iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_control);
        } else if (tipo.equalsIgnoreCase("3")) {
            iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_alerta);
        } else if (tipo.equalsIgnoreCase("4")) {
            iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_helicoptero);
        }

        return iconoMapa;
    }

    /**
     * Same zoom split as getAvisoIcono, but each branch returns directly. Null tipo gives the
     * fixed-radar icon, while any other unmatched value gives the end-of-section icon.
     */
    @NonNull
    public BitmapDescriptor getRadarIcono(String tipo, int zoom) {

        BitmapDescriptor iconoMapa;

        if (zoom >= 14) {
            iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_radar_fijo_l);
            if (tipo == null)
                return iconoMapa;

            // "1" repeats the default chosen above; every value other than "1", "2" or "3" falls
            // to the last else.
            if (tipo.equalsIgnoreCase("1"))
                return BitmapDescriptorFactory.fromResource(R.drawable.map_radar_fijo_l);
            else if (tipo.equalsIgnoreCase("2"))
                return BitmapDescriptorFactory.fromResource(R.drawable.map_radar_semaforo_l);
            else if (tipo.equalsIgnoreCase("3"))
                return BitmapDescriptorFactory.fromResource(R.drawable.map_radar_tramo_inicio);
            else
                return BitmapDescriptorFactory.fromResource(R.drawable.map_radar_tramo_fin);
        }

        iconoMapa = BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_fijo);
        if (tipo == null)
            return iconoMapa;

        if (tipo.equalsIgnoreCase("1"))
            return BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_fijo);
        else if (tipo.equalsIgnoreCase("2"))
            return BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_semaforo);
        else if (tipo.equalsIgnoreCase("3"))
            return BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_tramo_inicio);
        else
            return BitmapDescriptorFactory.fromResource(R.drawable.map_zoom_tramo_final);
    }
}
