/*
 * Marker interface with no members; implementers gain no behaviour from it.
 */
package app.listeners;

public interface Tag {
}
