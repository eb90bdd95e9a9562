/*
 * Plain record of a fine with nine string fields and an integer id. Every value, amount and date
 * included, is stored as text exactly as given, with no parsing or validation, so formatting is up
 * to whoever fills and reads it.
 */
package rge.tech.usuarios.model;

public class Multa {
    /**
     * The constructor does not set this, so it stays 0 until setIdMulta is called.
     */
    private int idMulta;
    private String numero;
    private String importe;
    private String articulo;
    private String expediente;
    private String hecho;
    private String fecha;
    private String dni;
    private String nombre;
    private String matricula;

    /**
     * Each argument goes into the field of the same name, and null is accepted for any of them.
     */
    public Multa(String numero, String importe, String articulo, String expediente, String hecho, String fecha, String dni, String nombre, String matricula){
        this.numero = numero;
        this.importe = importe;
        this.articulo = articulo;
        this.expediente = expediente;
        this.hecho = hecho;
        this.fecha = fecha;
        this.dni = dni;
        this.nombre = nombre;
        this.matricula = matricula;
    }

    public String getArticulo() {
        return articulo;
    }

    public String getDni() {
        return dni;
    }

    public String getExpediente() {
        return expediente;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHecho() {
        return hecho;
    }

    public int getIdMulta() {
        return idMulta;
    }

    public String getImporte() {
        return importe;
    }

    public String getMatricula() {
        return matricula;
    }

    public String getNombre() {
        return nombre;
    }

    public String getNumero() {
        return numero;
    }

    public void setArticulo(String articulo) {
        this.articulo = articulo;
    }

    public void setDni(String dni) {
        this.dni = dni;
    }

    public void setExpediente(String expediente) {
        this.expediente = expediente;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHecho(String hecho) {
        this.hecho = hecho;
    }

    public void setIdMulta(int idMulta) {
        this.idMulta = idMulta;
    }

    public void setImporte(String importe) {
        this.importe = importe;
    }

    public void setMatricula(String matricula) {
        this.matricula = matricula;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }
}
