/*
 * Hilt_AutoStartDetectionService casts its component to this type and calls it once in onCreate.
 */
package nl.talririx.services.autostart;

public interface AutoStartDetectionService_GeneratedInjector {
    void injectAutoStartDetectionService(AutoStartDetectionService service);
}
