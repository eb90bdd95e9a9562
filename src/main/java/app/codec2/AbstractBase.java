/*
 * Adds no members to AbstractStringBase; it only adds a level to the class hierarchy.
 */
package app.codec2;

public class AbstractBase extends AbstractStringBase {
}
