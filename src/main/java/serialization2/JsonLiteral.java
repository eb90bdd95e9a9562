package serialization2;

/**
 * Marker type with no members of its own.
 */
public interface JsonLiteral extends nd.f_2, nd.d_2 {}
