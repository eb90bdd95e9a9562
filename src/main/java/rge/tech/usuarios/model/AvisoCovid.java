package rge.tech.usuarios.model;

import java.util.List;

/**
 * Data holder for an alert entry with an integer id, comarca and type ids, a coordinate string and
 * a state. Only distance and name change after construction; the other fields come from the
 * seven-argument constructor. RootAvisoCovid wraps a list of these entries under a data field.
 */
public class AvisoCovid {
    private int id;
    private String texto;
    private String hora;
    private int id_tipo_aviso;
    private int id_comarca;
    private float distance;
    private String coordenadas;
    private int estado;
    private String name;

    public AvisoCovid() {
    }

    public String getCoordenadas() {
        return coordenadas;
    }

    /**
     * Autoboxes the primitive, so it returns 0 rather than null when distance was never set.
     */
    public Float getDistance() {
        return distance;
    }

    public int getEstado() {
        return estado;
    }

    public String getHora() {
        return hora;
    }

    public int getId() {
        return id;
    }

    public int getId_comarca() {
        return id_comarca;
    }

    public int getId_tipo_aviso() {
        return id_tipo_aviso;
    }

    public String getName() {
        return name;
    }

    public String getTexto() {
        return texto;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * distance and name are not taken here and stay 0 and null until their setters run.
     */
    public AvisoCovid(int id, String texto, String hora, int id_tipo_aviso, int id_comarca, String coordenadas, int estado) {
        this.id = id;
        this.texto = texto;
        this.hora = hora;
        this.id_tipo_aviso = id_tipo_aviso;
        this.id_comarca = id_comarca;
        this.coordenadas = coordenadas;
        this.estado = estado;
    }

    public static class RootAvisoCovid {
        private List<AvisoCovid> data;

        public RootAvisoCovid() {
        }

        public List<AvisoCovid> getData() {
            return data;
        }

        public RootAvisoCovid(List<AvisoCovid> data) {
            this.data = data;
        }
    }
}
