/*
 * An Aviso with a numeric state and seven extra string fields read from a reply map. caducidad
 * decides whether it has expired: it picks a lifetime in milliseconds from the state and compares
 * it with the time elapsed since the hora timestamp. The state constants chain from one another,
 * so changing one shifts those derived from it.
 */
package rge.tech.usuarios.model;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AvisoEnviado extends Aviso {
    /**
     * Derived values: ESTADO_BORRADOR 1, INSERT_AVISO_MUCHOS 2, INSERT_AVISO_BLOQUEADO 3,
     * INSERT_AVISO_PALABRAS 4, INSERT_AVISO_CONFIANZA 5, RTA_ENVIO_OK 20, RTA_ENVIO_PUBLICADO 200,
     * RTA_FALLO_ENVIO 404, RTA_FALLA_SIN_CLASIFIC 500.
     */
    public static final int ESTADO_BORRADOR = 1;
    public static final int INSERT_AVISO_MUCHOS = ESTADO_BORRADOR + 1;
    public static final int INSERT_AVISO_BLOQUEADO = INSERT_AVISO_MUCHOS + 1;
    public static final int INSERT_AVISO_PALABRAS = INSERT_AVISO_BLOQUEADO + 1;
    public static final int INSERT_AVISO_CONFIANZA = INSERT_AVISO_PALABRAS + 1;
    public static final int RTA_ENVIO_OK = INSERT_AVISO_CONFIANZA + 15;
    public static final int RTA_ENVIO_PUBLICADO = 200;
    public static final int RTA_FALLO_ENVIO = RTA_ENVIO_PUBLICADO + 204;
    public static final int RTA_FALLA_SIN_CLASIFIC = RTA_FALLO_ENVIO + 96;
    /**
     * The chain continues with 501, 502 and 503 for RTA_FALTAN_DATOS, RTA_REPETIDO and
     * RTA_TONTERIA.
     */
    public static final int RTA_FALTAN_DATOS = RTA_FALLA_SIN_CLASIFIC + 1;
    public static final int RTA_REPETIDO = RTA_FALTAN_DATOS + 1;
    public static final int RTA_TONTERIA = RTA_REPETIDO + 1;
    /**
     * RTA_CANCELADO is 505 and RTA_PROHIBIDO 504, so the values stay distinct. The chain then runs
     * from 506 for RTA_NO_RELACIONADO up to 512 for RTA_GUIA_USO. The switch in caducidad needs
     * every case value to be distinct.
     */
    public static final int RTA_CANCELADO = RTA_TONTERIA + 2;
    public static final int RTA_PROHIBIDO = RTA_TONTERIA + 1;
    public static final int RTA_NO_RELACIONADO = RTA_CANCELADO + 1;
    public static final int RTA_NO_HELICOPTERO = RTA_NO_RELACIONADO + 1;
    public static final int RTA_NO_ZONA = RTA_NO_HELICOPTERO + 1;
    public static final int RTA_PEGASUS_ANADIDO = RTA_NO_ZONA + 1;
    public static final int RTA_NO_RUTINARIO = RTA_PEGASUS_ANADIDO + 1;
    public static final int RTA_ESPECIFICAR = RTA_NO_RUTINARIO + 1;
    public static final int RTA_GUIA_USO = RTA_ESPECIFICAR + 1;

    private static final long serialVersionUID = 32164587L;
    /**
     * A new instance starts as ESTADO_BORRADOR, and the constructor does not change it.
     */
    private int estado = ESTADO_BORRADOR;
    private String micro;
    private String autoGps;
    private String po;
    private String pr;
    private String sp;
    private String geo;
    private String el;

    /**
     * reply must not be null, and keys missing from it leave the matching field null.
     */
    public AvisoEnviado(String id, String tipo, String subtipo, String titulo, String texto, String comarca, String provincia, String hora, String verificado, int cantidad_verificaciones, String enlace, HashMap<String, String> reply) {
        super(id, tipo, subtipo, titulo, texto, comarca, provincia, hora, verificado, cantidad_verificaciones, enlace);
        setMicro(reply.get("micro"));
        setAutoGps(reply.get("autogps"));
        setPo(reply.get("po"));
        setPr(reply.get("pr"));
        setSp(reply.get("sp"));
        setGeo(reply.get("geo"));
        setEl(reply.get("el"));
    }

    public boolean caducidad() throws ParseException {
        // por lo visto los valores son milisegundos
        long caducidad;
        // Lifetimes: 7,200,000 ms (two hours) for ESTADO_BORRADOR, INSERT_AVISO_MUCHOS,
        // RTA_ENVIO_OK and any unlisted state; 60,000 for INSERT_AVISO_BLOQUEADO,
        // INSERT_AVISO_CONFIANZA, RTA_ENVIO_PUBLICADO and RTA_PROHIBIDO; 300,000 for the eight
        // codes listed with RTA_REPETIDO; 1,200,000 for RTA_FALLO_ENVIO; 1,800,000 for
        // INSERT_AVISO_PALABRAS and RTA_FALTAN_DATOS; 900,000 for the remaining three.
        switch (getEstado()) {
            case ESTADO_BORRADOR:
            case INSERT_AVISO_MUCHOS:
                caducidad = (3600 * 2) * 1000L;
                break;
            case INSERT_AVISO_BLOQUEADO:
            case INSERT_AVISO_CONFIANZA:
                caducidad = 60 * 1000L;
                break;
            case RTA_REPETIDO:
            case RTA_CANCELADO:
            case RTA_NO_RELACIONADO:
            case RTA_NO_HELICOPTERO:
            case RTA_NO_ZONA:
            case RTA_PEGASUS_ANADIDO:
            case RTA_NO_RUTINARIO:
            case RTA_ESPECIFICAR:
                caducidad = 60 * 5 * 1000L;
                break;
            case RTA_ENVIO_OK:
                caducidad = (3600 * 2) * 1000L;
                break;
            case RTA_ENVIO_PUBLICADO:
                caducidad = 60 * 1000L;
                break;
            case RTA_PROHIBIDO:
                caducidad = 60 * 1000L;
                break;
            case RTA_FALLO_ENVIO:
                caducidad = 60 * 20 * 1000L;
                break;
            case INSERT_AVISO_PALABRAS:
            case RTA_FALTAN_DATOS:
                caducidad = 60 * 30 * 1000L;
                break;
            case RTA_FALLA_SIN_CLASIFIC:
            case RTA_TONTERIA:
            case RTA_GUIA_USO:
                caducidad = 60 * 15 * 1000L;
                break;
            default:
                caducidad = (3600 * 2) * 1000L;
                break;
        }

        String fecha_hora = getHora();

        // hora must match this pattern and is read in the device's default time zone. Text it
        // cannot parse throws ParseException to the caller.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date inicio = df.parse(fecha_hora);
        Date ahora = new Date();

        long milliseconds = ahora.getTime() - inicio.getTime();
        // Example: a hora ten minutes ago with estado RTA_FALLO_ENVIO gives 600,000 ms, which is
        // under 1,200,000, so the result is false. A hora in the future yields a negative
        // difference and also false.
        return milliseconds > caducidad;
    }

    public String getAutoGps() {
        return autoGps;
    }

    public String getEl() {
        return el;
    }

    public int getEstado() {
        return estado;
    }

    public String getGeo() {
        return geo;
    }

    public String getMicro() {
        return micro;
    }

    public String getPo() {
        return po;
    }

    public String getPr() {
        return pr;
    }

    public String getSp() {
        return sp;
    }

    public void setAutoGps(String autoGps) {
        this.autoGps = autoGps;
    }

    public void setEl(String el) {
        this.el = el;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public void setGeo(String geo) {
        this.geo = geo;
    }

    public void setMicro(String micro) {
        this.micro = micro;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }
}
