package app.norsavex.ui;

/**
 * Injector of NorsavexActivity, which has no injected fields.
 */
public interface NorsavexActivity_GeneratedInjector {
}
