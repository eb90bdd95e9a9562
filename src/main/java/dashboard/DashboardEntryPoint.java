package dashboard;

/**
 * Injector of DashboardFragment, which has no injected fields.
 */
public interface DashboardEntryPoint {
}
