package hilttest;

/**
 * Injector of HiltTestActivity, which has no injected fields.
 */
public interface HiltTestActivityInjector {
}
