/*
 * Interface joining Encoder and CompositeEncoder into one type without adding any members.
 */
package serialization2;

public interface JsonLiteral extends kotlinx.serialization.encoding.Encoder, kotlinx.serialization.encoding.CompositeEncoder {}
