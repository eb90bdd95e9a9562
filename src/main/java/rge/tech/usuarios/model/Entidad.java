package rge.tech.usuarios.model;

import java.io.Serializable;

/**
 * Aviso and its subclasses return 1, and Radar returns 2.
 */
public abstract class Entidad implements Serializable {

    /**
     * Indica el tipo de la subclase de Entidad
     * @return el tipo de la subclase de Entidad
     */
    public abstract int tipoEntidad();
}
