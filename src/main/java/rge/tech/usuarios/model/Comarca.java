/*
 * Area entry mapped from JSON by Gson. The annotations bind the id, name, provincia, centro and
 * zoom keys, with provincia landing in provinciaName. selected and auto carry no annotation, so
 * Gson matches them by field name, and callers toggle them through their setters.
 */
package rge.tech.usuarios.model;

import com.google.gson.annotations.SerializedName;

public class Comarca {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("provincia")
    private String provinciaName;
    @SerializedName("centro")
    private String centro;
    @SerializedName("zoom")
    private int zoom;
    private boolean selected;
    private boolean auto;

    public Comarca() {
    }

    public String getCentro() {
        return centro;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvinciaName() {
        return provinciaName;
    }

    public int getZoom() {
        return zoom;
    }

    public boolean isAuto() {
        return auto;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setCentro(String centro) {
        this.centro = centro;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvinciaName(String provincia) {
        this.provinciaName = provincia;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    /**
     * Leaves provinciaName and centro null and zoom 0; only id, name and the selection flag are
     * set.
     */
    public Comarca(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }
}
