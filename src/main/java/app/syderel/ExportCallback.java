package app.syderel;

/**
 * Marker interface that declares no methods, so implementing it adds no obligations.
 */
public interface ExportCallback {
}
