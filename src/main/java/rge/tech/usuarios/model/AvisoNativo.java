/*
 * Subclass of Aviso that adds no fields or behaviour of its own.
 */
package rge.tech.usuarios.model;

public class AvisoNativo extends Aviso {
    private static final long serialVersionUID = 32152187L;

    public AvisoNativo() {
        super();
    }
}
