package app.about;

/**
 * Injector of AboutActivity, which has no injected fields.
 */
public interface AboutEntryPoint {
}
