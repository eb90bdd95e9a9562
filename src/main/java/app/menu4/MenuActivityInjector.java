package app.menu4;

/**
 * Injector of MenuActivity, which has no injected fields.
 */
public interface MenuActivityInjector {
}
