/*
 * Injection entry point that BaseHiltDialogFragment's onAttach calls for a
 * ReportOnTwoWhatsNewDialog.
 */
package app.dialog6;

public interface HiltFragmentInjector {
    void inject(ReportOnTwoWhatsNewDialog fragment);
}
