/*
 * Serializable alert record with text fields, a verification count and a map position. The
 * position is kept twice: as lat/lon doubles, which serialize, and as a transient LatLng, so
 * getPosicion falls back to the doubles when the LatLng is absent. tipoEntidad reports 1, which
 * tells it apart from Radar's 2.
 */
package rge.tech.usuarios.model;

import com.google.android.gms.maps.model.LatLng;

public class Aviso extends Entidad {
    private static final long serialVersionUID = 12345678L;
    private String id;
    private String tipo;
    private String subtipo;
    private String titulo;
    private String texto;
    private String comarca;
    private String provincia;
    private String hora;
    private String verificado;
    private int cantidad_verificaciones = 0;
    private String enlace;
    double lat;
    double lon;
    /**
     * Not serialized, so it is null after deserialization until setPosicion runs again.
     */
    private transient LatLng posicion;

    public Aviso() {
    }

    public int getCantidad_verificaciones() {
        return cantidad_verificaciones;
    }

    public String getComarca() {
        return comarca;
    }

    public String getEnlace() {
        return enlace;
    }

    public String getHora() {
        return hora;
    }

    public String getId() {
        return id;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public LatLng getMyLatLng() {
        return new LatLng(lat, lon);
    }

    public LatLng getPosicion() {
        // Lookup order is the cached LatLng, then lat/lon, then null. A latitude of exactly 0
        // counts as no position even if the longitude is set.
        if(posicion != null)
            return posicion;
        else if(getLat() != 0)
            return getMyLatLng();
        return null;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getSubtipo() {
        return subtipo;
    }

    public String getTexto() {
        // Trims surrounding whitespace and keeps null as null.
        return texto != null ? texto.trim() : texto;
    }

    /**
     * texto must not be null, and the length counts the untrimmed text. With max 5, "Hola mundo"
     * becomes "Hola ...", and a text of 5 or fewer characters comes back unchanged.
     */
    public String getTextoTruncate(int max) {
        if(texto.length() > max)
            return texto.substring(0, max) + "...";
        else
            return texto;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    /**
     * Tabs, newlines and carriage returns become spaces, then only the first "Zona " is dropped,
     * so "Zona Norte\nA-1" becomes "Norte A-1". A null title gives an empty string.
     */
    public String getTituloUnaLinea(){
        if(getTitulo() != null)
            return getTitulo().replaceAll("[\\t\\n\\r]"," ").replaceFirst("Zona ","");
        else
            return "";
    }

    public String getVerificado() {
        return verificado;
    }

    public void setCantidad_verificaciones(int cantidad_verificaciones) {
        this.cantidad_verificaciones = cantidad_verificaciones;
    }

    public void setComarca(String comarca) {
        this.comarca = comarca;
    }

    public void setEnlace(String enlace) {
        this.enlace = enlace;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPosicion(LatLng posicion) {
        // A null argument is ignored and leaves the previous position and coordinates untouched.
        if(posicion != null){
            setLat(posicion.latitude);
            setLon(posicion.longitude);
            this.posicion = posicion;
        }
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setSubtipo(String subtipo) {
        this.subtipo = subtipo;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setVerificado(String verificado) {
        this.verificado = verificado;
    }

    /**
     * lat and lon are not set here, so getPosicion returns null until setLat or setPosicion is
     * called.
     */
    public Aviso(String id, String tipo, String subtipo, String titulo, String texto, String comarca, String provincia, String hora, String verificado, int cantidad_verificaciones, String enlace) {
        this.id = id;
        this.tipo = tipo;
        this.subtipo = subtipo;
        this.titulo = titulo;
        this.texto = texto;
        this.comarca = comarca;
        this.provincia = provincia;
        this.hora = hora;
        this.verificado = verificado;
        this.cantidad_verificaciones = cantidad_verificaciones;
        this.enlace = enlace;
    }

    @Override
    public int tipoEntidad() {
        return 1;
    }
}
