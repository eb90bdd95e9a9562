/*
 * Empty subclass of AbstractBase that adds no members or behaviour.
 */
package app.codec2;

public class DerivedSequenceBase extends AbstractBase {
}
