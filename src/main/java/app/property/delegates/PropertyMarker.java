/*
 * Empty generic interface with two type parameters and no members.
 */
package app.property.delegates;

public interface PropertyMarker<P, D> {
}
