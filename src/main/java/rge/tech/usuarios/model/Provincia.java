/*
 * Province entry that Gson maps from the id, name and comarcas keys, nesting a list of Comarca
 * objects.
 */
package rge.tech.usuarios.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Provincia {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("comarcas")
    private List<Comarca> comarcas;

    public Provincia() {
    }

    public List<Comarca> getComarcas() {
        return comarcas;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setComarcas(List<Comarca> comarcas) {
        this.comarcas = comarcas;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * comarcas stays null after this constructor until setComarcas is called.
     */
    public Provincia(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
