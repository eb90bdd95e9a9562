/*
 * Sends an early warning together with its optional report, notification, text, enabled flag and
 * callback.
 */
package app.overlay;

import kotlin.jvm.functions.Function0;

import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;

public interface EarlyWarningDispatcher {
    // Applies default arguments for the parameters whose bits are set in the mask
    static void dispatchDefault(EarlyWarningDispatcher instance, EarlyWarningTypeEnum type,
                                EarlyWarningNotification notification, String text, Function0 callback, int defaultsMask) {
        // The report is always null here. Example: mask 36 (4|32) nulls the notification and sets
        // enabled to false, while text and callback pass through. Bit 16 nulls the text and bit 64
        // nulls the callback.
        instance.dispatch(type, null, (defaultsMask & 4) != 0 ? null : notification,
                (defaultsMask & 16) != 0 ? null : text, (defaultsMask & 32) == 0, (defaultsMask & 64) != 0 ? null : callback);
    }

    void dispatch(EarlyWarningTypeEnum earlyWarningTypeEnum, EarlyWarningReport earlyWarningReport,
                  EarlyWarningNotification earlyWarningNotification, String text, boolean enabled, Function0 callback);
}
