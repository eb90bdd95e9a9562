/*
 * Serializable map point record that holds its data as strings, including latitud and longitud.
 * The constructor also parses those two into the lat/lon doubles used for the position. Like
 * Aviso, it keeps a transient LatLng and rebuilds a position from lat/lon when that is absent, and
 * tipoEntidad reports 2. getDescripcionVentana builds a Spanish text from tipo, descripcion,
 * puntokm and velocidad.
 */
package rge.tech.usuarios.model;

import com.google.android.gms.maps.model.LatLng;

public class Radar extends Entidad {
    private static final long serialVersionUID = 123723820L;
    private String id;
    private String tipo;
    private String estado;
    private String latitud;
    private String longitud;
    private String velocidad;
    private String puntokm;
    private String titulo;
    private String descripcion;
    private String fecha;

    private String comarca_id;
    private String sentido;
    double lat;
    double lon;
    /**
     * Transient, so it is lost on serialization, and getPosicion then rebuilds the position from
     * lat and lon.
     */
    private transient LatLng posicion;

    public String getComarca_id() {
        return comarca_id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public String getDescripcionVentana() {
        // tipo must parse as an int, and when it is 1 so must puntokm; a null or decimal value
        // throws NumberFormatException. Example: tipo "1", descripcion "A-7", puntokm "12" and
        // velocidad "100" give "Situado en A-7. Punto Km 12. Velocidad Máxima 100". A puntokm of
        // "0" drops the Punto Km part, and any other tipo gives "En A-7".
        if (Integer.parseInt(tipo) == 1) {
            if(Integer.parseInt(puntokm) <= 0)
                return "Situado en " + descripcion + ". Velocidad Máxima " + velocidad;
            else
                return "Situado en " + descripcion + ". Punto Km " + puntokm + ". Velocidad Máxima " + velocidad;
        } else
            return "En " + descripcion;
    }

    public String getEstado() {
        return estado;
    }

    public String getFecha() {
        return fecha;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public String getLatitud() {
        return latitud;
    }

    public double getLon() {
        return lon;
    }

    public String getLongitud() {
        return longitud;
    }

    public LatLng getMyLatLng() {
        return new LatLng(lat, lon);
    }

    public LatLng getPosicion() {
        // A latitude of exactly 0, including one left by a failed parse in the constructor, gives
        // null.
        if(posicion != null)
            return posicion;
        else if(getLat() != 0)
            return getMyLatLng();
        return null;
    }

    public String getPuntokm() {
        return puntokm;
    }

    public String getSentido() {
        return sentido;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getVelocidad() {
        return velocidad;
    }

    public void setComarca_id(String comarca_id) {
        this.comarca_id = comarca_id;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public void setPosicion(LatLng posicion) {
        // Null is ignored, and the latitud and longitud strings are not updated to match.
        if(posicion != null){
            setLat(posicion.latitude);
            setLon(posicion.longitude);
            this.posicion = posicion;
        }
    }

    public void setPuntokm(String puntokm) {
        this.puntokm = puntokm;
    }

    public void setSentido(String sentido) {
        this.sentido = sentido;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setVelocidad(String velocidad) {
        this.velocidad = velocidad;
    }

    public Radar(String id, String tipo, String titulo, String descripcion, String comarca_id, String fecha, String latitud, String longitud, String sentido, String estado, String velocidad, String puntokm) {
        this.id = id;
        this.tipo = tipo;
        this.titulo = titulo;
        this.descripcion = descripcion;
        this.comarca_id = comarca_id;
        this.fecha = fecha;
        this.latitud = latitud;
        this.longitud = longitud;
        this.sentido = sentido;
        this.estado = estado;
        this.velocidad = velocidad;  // Velocidad máxima
        this.puntokm = puntokm;
        // Parse failures are swallowed. If latitud is bad, both doubles stay 0; if only longitud
        // is bad, lat is set and lon stays 0.
        try {
            setLat(Double.parseDouble(latitud));
            setLon(Double.parseDouble(longitud));
        } catch (Exception e) {
        }
    }

    @Override
    public int tipoEntidad() {
        // Tells this type apart from Aviso, which returns 1.
        return 2;
    }
}
