package app.integrations;

/**
 * Entry point of the application's component; no caller reads a member of it.
 */
public interface IntegrationEntryPoint {
}
