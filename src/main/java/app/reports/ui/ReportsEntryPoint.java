package app.reports.ui;

/**
 * Injector of ReportsListActivity, which has no injected fields.
 */
public interface ReportsEntryPoint {
}
